/* Stand-in for the AdMob SDK (not served here): UnifiedNativeAd, a native ad carrying plain text. */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /**
     * These texts are fixed here, whereas the AdMob native ad returns those of the ad it loaded.
     */
    private final String headline = "Test Ad";
    private final String body = "A sample ad for this app.";
    private final String callToAction = "Install";

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
