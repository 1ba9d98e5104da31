/*
 * Shows an AdMob native ad on the main screen as soon as it loads, by making the template view
 * with id admobsmallnative visible and handing it the ad.
 */
package app.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.R;

public class LoveAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Love_MainActivity activity;

    public LoveAdListener(Love_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setVisibility(View.VISIBLE);

        template.setNativeAd(nativeAd);
    }
}
