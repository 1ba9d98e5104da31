/*
 * Opens the first ad config's quarekaUrl in Chrome as a Custom Tab with the app's primary colour
 * as the toolbar colour.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

/**
 * Opens the first ad config's URL in a Custom Tab from the qureka banner of the start and
 * tap-to-start screens.
 */
public class QurekaClickListener implements View.OnClickListener
{
    public final Activity activity;

    public QurekaClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The Custom Tabs session key has to be present, even holding null, for the intent to open
        // as a Custom Tab and not as a plain view.
        intent.putExtra(CustomTabsIntent.EXTRA_SESSION, (Bundle) null);
        intent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, ColorHelper.getColor(activity, R.color.colorPrimary));
        intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
        intent.setPackage("com.android.chrome");
        // Needs adConfigs to be loaded and to hold at least one entry.
        intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
        activity.startActivity(intent, null);
    }
}
