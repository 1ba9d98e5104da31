/*
 * Feeds media items to an image slider. Each slide inflates slide_item, loads the item's icon URL
 * with Picasso and shows its title. A tap goes to a MarketLinkClickListener that holds this
 * adapter and the slide position. That listener uses the adapter's context to open the store entry
 * it looks up.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_MyApplication;
import holi.photo.frame.photoframe.R;

import java.util.ArrayList;
import java.util.List;

public class LocalAppsAdapter extends SliderViewAdapter<LocalAppsAdapter.LocalAppViewHolder> {

    public Context context;

    public List<Holi_Photo_Frame_MyApplication.MediaItem> items = new ArrayList<>();

    public LocalAppsAdapter(Context context, ArrayList<Holi_Photo_Frame_MyApplication.MediaItem> data) {
        this.context = context;
        // Replaces the default empty list; a null data list makes getCount() throw NullPointerException.
        items = data;
    }

    @Override
    public int getCount() {
        // The slider builds as many slides as this returns, so it follows the caller's list as it
        // stands.
        return items.size();
    }

    @Override
    public LocalAppViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_item, parent, false);
        return new LocalAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocalAppViewHolder viewHolder, int position) {
        // Picasso fetches asynchronously and fills the icon later. position must be below
        // getCount().
        Picasso.get().load(items.get(position).iconUrl).into(viewHolder.icon);
        viewHolder.name.setText(items.get(position).title);
        // A fresh listener is made on each bind, so a recycled slide always carries its current
        // position.
        viewHolder.itemView.setOnClickListener(new MarketLinkClickListener(this, position));
    }

    public class LocalAppViewHolder extends SliderViewAdapter.ViewHolder {

        public TextView name;
        public ImageView icon;
        public View itemView;

        public LocalAppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.local_img);
            name = itemView.findViewById(R.id.local_app_name);

        }
    }

}
