/*
 * Opens quarekaUrl from the first ad configuration when a view on Holi_Photo_Frame_Thanku is
 * clicked, using a view intent with custom-tab extras aimed at the Chrome package; no dialog is
 * closed afterwards.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Thanku;
import holi.photo.frame.photoframe.R;

public class ThankYouChromeListener implements View.OnClickListener
{
    public final Holi_Photo_Frame_Thanku activity;

    public ThankYouChromeListener(Holi_Photo_Frame_Thanku activity)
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
        // get(0) needs adConfigs to hold at least one entry, and startActivity throws if
        // com.android.chrome is not installed.
        intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
        activity.startActivity(intent, null);
    }
}
