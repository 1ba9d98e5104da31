/*
 * Fills the tap-to-start screen's native banner container once the activity's Audience Network
 * native banner ad loads. The activity owns the ad and the layout fields, and this listener writes
 * into them. The container is empty until onAdLoaded runs, because the other callbacks do nothing,
 * including onError.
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
import com.facebook.ads.NativeAdListener;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;
import holi.photo.frame.photoframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the native banner ad into the tap-to-start screen's container once the Audience Network
 * ad loads; the other callbacks do nothing.
 */
public class FacebookNativeBannerListener implements NativeAdListener {
    public final Holi_Photo_Frame_TapToStartActivity activity;

    public FacebookNativeBannerListener(Holi_Photo_Frame_TapToStartActivity activity) {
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
        // Drops callbacks for any ad other than the one the activity currently holds, and drops
        // all callbacks when it holds none.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Detaches the ad from any views it was bound to before, so that it can be registered
        // again below.
        activity.nativeBannerAd.unregisterView();

        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflated without attaching so the container's layout params apply, then added explicitly
        // on the next line.
        activity.contentLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.contentLayout);

        RelativeLayout adChoicesContainer = activity.contentLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeBannerAd, activity.nativeAdLayout);
        // Cleared first so the container holds a single AdChoices view, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.contentLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.contentLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.contentLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.contentLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.contentLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row's layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Only the title and the button take clicks. The icon is passed separately as the ad's
        // media view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registering the content layout ties the ad's click handling and impressions to these
        // views.
        activity.nativeBannerAd.registerViewForInteraction(activity.contentLayout, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
