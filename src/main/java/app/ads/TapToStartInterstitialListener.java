/*
 * Listens to an Audience Network interstitial on Holi_Photo_Frame_TapToStartActivity; only
 * dismissal does anything, starting Love_MainActivity, while display, error, load, click and
 * impression events are ignored.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;

public class TapToStartInterstitialListener implements InterstitialAdListener
{
    public final Holi_Photo_Frame_TapToStartActivity activity;

    public TapToStartInterstitialListener(Holi_Photo_Frame_TapToStartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    { }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        // Unlike TapToStartAdListener, no next ad is loaded here, and an error does not move the
        // user on through this listener.
        activity.startActivity(new Intent(activity, Love_MainActivity.class));
    }

    @Override
    public void onError(Ad ad, AdError adError)
    { }

    @Override
    public void onAdLoaded(Ad ad)
    { }

    @Override
    public void onAdClicked(Ad ad)
    { }

    @Override
    public void onLoggingImpression(Ad ad)
    { }
}
