/*
 * Click handler for the frame screen that builds a custom tabs intent by hand, styled with the
 * app's primary colour, and starts it from the frame activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.ColorHelper;
import customtabs.IntentExtras;

import holi.photo.frame.photoframe.Activity.FrameView;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

public class FrameLinkClickListener implements View.OnClickListener {

    public final FrameView frameView;

    public FrameLinkClickListener(FrameView view) {
        this.frameView = view;
    }

    // Opens the first ad link in a Chrome custom tab.
    @Override
    public void onClick(View view) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        // The session extra must be present, even with a null binder, for the intent to count as a
        // custom tab request; the toolbar colour and instant-apps extras then style it.
        IntentExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(frameView, R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinning the package to Chrome means startActivity throws ActivityNotFoundException on a
        // device without Chrome.
        customTabsIntent.setPackage("com.android.chrome");
        // get(0) requires adConfigs to hold at least one entry when the click happens.
        customTabsIntent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
        frameView.startActivity(customTabsIntent, null);
    }

}
