/*
 * Moves on from the main screen once its Audience Network interstitial is dismissed, choosing the
 * next screen from the activity's selectedTab: 1 opens the category screen and 2 opens the album
 * screen.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import holi.photo.frame.photoframe.Activity.AlbumActivity;
import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.Love_MainActivity;

public class LoveInterstitialListener implements InterstitialAdListener {

    public final Love_MainActivity activity;

    public LoveInterstitialListener(Love_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // For any other selectedTab value the user stays on the main screen; the other callbacks
        // are empty, so a failed load leads to no navigation from here.
        if (activity.selectedTab == 1) {
            Intent intent = new Intent(activity, CategoryDataActivity.class);
            activity.startActivity(intent);
        }

        if (activity.selectedTab == 2) {
            Intent intent = new Intent(activity, AlbumActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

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
