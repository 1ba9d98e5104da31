/*
 * Shows an AdMob native ad in the tap-to-start screen's small template view once the ad loads.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;
import holi.photo.frame.photoframe.R;

public class GoogleNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Holi_Photo_Frame_TapToStartActivity activity;

    public GoogleNativeAdListener(Holi_Photo_Frame_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The template stays hidden until an ad arrives.
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setVisibility(View.VISIBLE);
        // The template needs the activity's layout to contain R.id.admobsmallnative, or
        // findViewById returns null.
        template.setNativeAd(nativeAd);
    }
}
