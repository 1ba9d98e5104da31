package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;

public class TapToStartItemClickListener implements RecyclerItemClickSupport.ItemClickCallback
{
    public final Holi_Photo_Frame_TapToStartActivity activity;

    public TapToStartItemClickListener(Holi_Photo_Frame_TapToStartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int i, View view)
    {
        // Row index i is used directly in mediaItems, so the list order must match the adapter's
        // rows.
        activity.openPlayStore(Holi_Photo_Frame_StartActivity.mediaItems.get(i).packageName);
    }
}
