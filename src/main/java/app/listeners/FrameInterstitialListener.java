/*
 * Audience Network counterpart for the frame screen's interstitial. When the ad is dismissed, a
 * currentAction of 1 opens the category screen and 2 runs a new SaveImageTask. It reads
 * currentAction, not pendingAction, and requests no new ad afterwards; the other callbacks are
 * empty.
 */
package app.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.FrameView;

public class FrameInterstitialListener implements InterstitialAdListener {

    public final FrameView frameView;

    public FrameInterstitialListener(FrameView view) {
        this.frameView = view;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The two checks are separate ifs, but since they test one field, at most one branch runs;
        // other values do nothing.
        if (frameView.currentAction == 1) {
            frameView.startActivity(new Intent(frameView, CategoryDataActivity.class));
        }

        if (frameView.currentAction == 2) {
            frameView.new SaveImageTask().execute();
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
