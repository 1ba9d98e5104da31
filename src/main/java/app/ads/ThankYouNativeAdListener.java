/*
 * Shows a loaded native ad in the admobsmallnative template view of Holi_Photo_Frame_Thanku,
 * making that view visible only once an ad has arrived.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Thanku;
import holi.photo.frame.photoframe.R;

public class ThankYouNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    public final Holi_Photo_Frame_Thanku activity;

    public ThankYouNativeAdListener(Holi_Photo_Frame_Thanku activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd)
    {
        activity.findViewById(R.id.admobsmallnative).setVisibility(View.VISIBLE);
        TemplateView tv = activity.findViewById(R.id.admobsmallnative);
        // The view is looked up by id on each load, so repeated loads reuse the same template.
        tv.setNativeAd(nativeAd);
    }
}
