/*
 * Fills the category screen's Audience Network native banner once the activity's banner ad
 * finishes loading. onAdLoaded inflates the banner layout into the container, adds the AdChoices
 * view, copies the ad's texts into the layout and registers the views for clicks. It writes the
 * views it builds back into the activity's nativeAdLayout and adContainer fields. The activity
 * must therefore store the ad it requested in nativeBannerAd before the load completes. The other
 * four callbacks are empty.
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
import com.facebook.ads.NativeAdListener;

import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryNativeAdListener implements NativeAdListener {

    public final CategoryDataActivity activity;

    public CategoryNativeAdListener(CategoryDataActivity activity) {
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
        // Ignores callbacks when the activity holds no ad, or for any ad other than the one it
        // currently holds, such as an earlier request that finished late.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Unregister last ad
        activity.nativeBannerAd.unregisterView();

        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Add the Ad view into the ad container.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        // The layout is inflated with attachToRoot false so the container's layout params still
        // apply, then attached here; each load that passes the check adds one more child to the
        // container.
        activity.nativeAdLayout.addView(activity.adContainer);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = activity.adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeBannerAd, activity.nativeAdLayout);
        // The slot is cleared first so it holds exactly one options view, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The icon view goes in as its own argument, separate from the clickable list, so only the
        // title and the button are registered for clicks.
        activity.nativeBannerAd.registerViewForInteraction(activity.adContainer, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
