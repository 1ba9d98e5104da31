/*
 * Builds the thank-you activity's Facebook native banner view when the banner held in its
 * nativeBannerAd field finishes loading. The steps are: ignore other ads, unregister old views,
 * inflate native_banner_ad_layout, add it to native_banner_ad_container, add an AdOptionsView,
 * fill the text from the ad, and register the title and call-to-action as click targets. The
 * inflated view and its container are stored on the activity's adView and nativeAdLayout fields.
 * The error, media, click and impression callbacks do nothing.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Thanku;
import holi.photo.frame.photoframe.R;

import java.util.ArrayList;
import java.util.List;

public class ThankYouNativeBannerListener implements NativeAdListener {
    public final Holi_Photo_Frame_Thanku activity;

    public ThankYouNativeBannerListener(Holi_Photo_Frame_Thanku activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compares identities, so a load event for any banner other than the one the activity
        // currently holds is dropped.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad)
            return;
        else {
            // Clears earlier view registrations on this ad so only the new view is tracked.
            activity.nativeBannerAd.unregisterView();

            // Add the Ad view into the ad container.
            activity. nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
            LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
            // Inflate the Ad view.
            activity. adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity. nativeAdLayout, false);
            // The view was inflated with attachToRoot false, which makes the LinearLayout cast
            // valid; it is attached to the container here.
            activity. nativeAdLayout.addView(activity.adView);

            // Create a AdOptionsView
            RelativeLayout adChoicesContainer = activity.adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeBannerAd, activity.nativeAdLayout);
            // The container is emptied so the single options view ends up at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIconView = activity.adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
            // When the ad has no call to action, the button hides but still keeps its layout
            // space.
            nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            // Taps on the title and the call-to-action button count as ad clicks, and the other
            // text views are left out.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Registers the inflated view, with the MediaView as the icon and the two listed views
            // as click targets.
            activity.nativeBannerAd.registerViewForInteraction(activity.adView, nativeAdIconView, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
