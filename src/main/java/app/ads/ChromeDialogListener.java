/*
 * On click, builds a view intent for the first ad configuration's quarekaUrl, adds custom-tab
 * extras with the colorPrimary toolbar and instant apps enabled, targets com.android.chrome,
 * starts it and dismisses the dialog in DialogHandlerHolder.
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

public final class ChromeDialogListener implements View.OnClickListener
{
    public final Activity activity;

    public ChromeDialogListener(Activity activity)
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
        // With a fixed package the intent cannot fall back to another browser; startActivity
        // throws when that package is missing and the dismiss below is skipped.
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
        activity.startActivity(intent, null);
        DialogHandlerHolder.dialog.dismiss();
    }
}
