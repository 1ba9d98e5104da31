/*
 * Resumes the frame screen's pending step once its AdMob interstitial closes. A pendingAction of 1
 * opens the category screen and 2 runs a new SaveImageTask, and each branch then calls
 * loadAdRequest so another ad is requested.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.FrameView;

public class FrameAdCloseListener extends AdListener {

    public final FrameView frameView;

    public FrameAdCloseListener(FrameView view) {
        this.frameView = view;
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        // For any other pendingAction value, closing the ad does nothing and no new ad is
        // requested.
        if (frameView.pendingAction == 1) {
            frameView.startActivity(new Intent(frameView, CategoryDataActivity.class));
            frameView.loadAdRequest();
        }

        if (frameView.pendingAction == 2) {
            frameView.new SaveImageTask().execute();
            frameView.loadAdRequest();
        }
    }

}
