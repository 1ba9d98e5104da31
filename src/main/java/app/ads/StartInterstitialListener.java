/*
 * Reacts to a Facebook Audience Network interstitial on the start activity, where only dismissal
 * has an effect. Dismissal opens the tap-to-start activity in a new, cleared task and then loads
 * the activity's next Facebook interstitial. The displayed, error, loaded, clicked and impression
 * callbacks have empty bodies.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;

public class StartInterstitialListener implements InterstitialAdListener {
    public final Holi_Photo_Frame_StartActivity activity;

    public StartInterstitialListener(Holi_Photo_Frame_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity, Holi_Photo_Frame_TapToStartActivity.class);
        // These are the same flags as in StartAdMobListener.onAdClosed, so both ad networks leave
        // the start screen the same way.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Starts loading the next interstitial straight away, while the flags clear the start
        // activity's task.
        activity.facebookInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
