/*
 * Holds the icon and name views of one RecyclerView row, found once when the holder is built, so
 * binding only has to set them.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.photoframe.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView image;

    public AppViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.appicon);
        title = itemView.findViewById(R.id.appname);

        RelativeLayout r=(RelativeLayout)itemView.findViewById(R.id.ll_adl);
    }
}
