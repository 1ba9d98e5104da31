package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_MyApplication;
import holi.photo.frame.photoframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the MediaItem list it is given; the caller's list is kept by reference, so later changes
 * to it show up here.
 */
public class LocalAppsAdapter extends c.e.a.g_2<LocalAppsAdapter.LocalAppViewHolder> {

    public Context context;

    public List<Holi_Photo_Frame_MyApplication.MediaItem> items = new ArrayList<>();

    public LocalAppsAdapter(Context context, ArrayList<Holi_Photo_Frame_MyApplication.MediaItem> data) {
        this.context = context;
        // Replaces the default empty list; a null data list makes c() throw NullPointerException.
        items = data;
    }

    @Override
    public int c() {
        return items.size();
    }

    public class LocalAppViewHolder extends c.e.a.g_2.a_2 {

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
