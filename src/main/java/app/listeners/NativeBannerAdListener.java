/*
 * Builds the native banner on Love_MainActivity once its Audience Network native banner ad has
 * loaded. onAdLoaded checks that the loaded ad is the one the activity holds, inflates
 * native_banner_ad_layout into native_banner_ad_container, adds the ad options view, fills the
 * title, social context, sponsored label and call-to-action from the ad, and registers views for
 * clicks. The activity's facebookBannerAd, facebookNativeAdLayout and bannerContainer fields are
 * the shared state; the last two are set here. Errors, clicks, impressions and media downloads are
 * ignored.
 */
package app.listeners;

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

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.R;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAdListener implements NativeAdListener
{
    public final Love_MainActivity activity;

    public NativeBannerAdListener(Love_MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final Ad ad)
    {
        // Loads for any other ad object, or after the activity has dropped its ad, return early so
        // a stale callback cannot fill the banner.
        if (activity.facebookBannerAd == null || activity.facebookBannerAd != ad)
            return;

        final NativeBannerAd nativeBannerAd = activity.facebookBannerAd;
        // Clears views registered by an earlier load before new ones are registered below.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the Ad Container.
        activity.facebookNativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        activity.bannerContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.facebookNativeAdLayout, false);
        activity.facebookNativeAdLayout.addView(activity.bannerContainer);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = (RelativeLayout) activity.bannerContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), nativeBannerAd, activity.facebookNativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the options view first in its container, which was emptied just before.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.bannerContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the button are clickable; the icon view is passed separately as the
        // ad's icon.
        nativeBannerAd.registerViewForInteraction(activity.bannerContainer, nativeAdIconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
