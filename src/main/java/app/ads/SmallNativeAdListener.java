/*
 * When an AdMob unified native ad loads, it is shown in the start activity's small template view:
 * the template is made visible first and then given the ad.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;
import holi.photo.frame.photoframe.R;

public class SmallNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Holi_Photo_Frame_StartActivity activity;

    public SmallNativeAdListener(Holi_Photo_Frame_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // The same id is looked up twice. The view must exist in the start activity's layout and
        // be a TemplateView for the cast below.
        activity.findViewById(R.id.admobsmallnative).setVisibility(View.VISIBLE);
        TemplateView template = activity.findViewById(R.id.admobsmallnative);
        template.setNativeAd(unifiedNativeAd);
    }
}
