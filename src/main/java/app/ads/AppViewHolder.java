package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.photoframe.R;

/**
 * Holds the icon and name views of one app row, looked up once when the row view is created.
 */
public class AppViewHolder extends RecyclerView.a0 {
    public TextView name;
    public ImageView icon;

    public AppViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.appicon);
        name = itemView.findViewById(R.id.appname);

        RelativeLayout r=(RelativeLayout)itemView.findViewById(R.id.ll_adl);
    }
}
