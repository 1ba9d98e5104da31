/*
 * Opens quarekaUrl from the first entry of Holi_Photo_Frame_Splace_Activity.adConfigs when a view
 * on SharePhotoActivity is clicked, as a view intent with custom-tab extras aimed at the Chrome
 * package.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.ColorHelper;

import holi.photo.frame.photoframe.Activity.SharePhotoActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

public class SharePhotoChromeListener implements View.OnClickListener
{
    public final SharePhotoActivity activity;

    public SharePhotoChromeListener(SharePhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra(CustomTabsIntent.EXTRA_SESSION, (Bundle) null);
        intent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, ColorHelper.getColor(activity, R.color.colorPrimary));
        intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
        // startActivity throws ActivityNotFoundException if com.android.chrome is absent, and
        // get(0) above throws if adConfigs is empty.
        activity.startActivity(intent, null);
    }
}
