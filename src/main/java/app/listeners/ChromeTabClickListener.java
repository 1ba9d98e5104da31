/*
 * Opens the first ad configuration's quarekaUrl from Love_MainActivity when clicked, sending a
 * view intent that carries custom-tab extras and is limited to the com.android.chrome package.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.ColorHelper;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

public class ChromeTabClickListener implements View.OnClickListener
{
    public final Love_MainActivity activity;

    public ChromeTabClickListener(Love_MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The session key is added with a null value because a custom tab is recognised by that
        // key's presence; the toolbar takes colorPrimary.
        intent.putExtra(CustomTabsIntent.EXTRA_SESSION, (Bundle) null);
        intent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, ColorHelper.getColor(activity, R.color.colorPrimary));
        intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
        activity.startActivity(intent, null);
    }
}
