package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;

/**
 * Opens the store page for the entry at position in the start activity's static mediaItems, not
 * in the adapter's own items.
 */
public class MarketLinkClickListener implements View.OnClickListener {
    public final int position;
    public final LocalAppsAdapter adapter;


    public MarketLinkClickListener(LocalAppsAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String packageName = Holi_Photo_Frame_StartActivity.mediaItems.get(position).packageName;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // NEW_TASK lets startActivity work when the adapter's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web page
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }

}
