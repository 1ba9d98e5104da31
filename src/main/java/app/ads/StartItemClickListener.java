package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;

public class StartItemClickListener implements RecyclerItemClickSupport.ItemClickCallback {

    public final Holi_Photo_Frame_StartActivity activity;

    public StartItemClickListener(Holi_Photo_Frame_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View view) {
        // position indexes the static mediaItems directly, so that list must be in the order the
        // RecyclerView shows.
        activity.openPlayStore(Holi_Photo_Frame_StartActivity.mediaItems.get(position).packageName);
    }
}
