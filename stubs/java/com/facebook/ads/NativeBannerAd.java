/* Stand-in for the Audience Network SDK (not served here): NativeBannerAd, a native ad carrying plain text, loaded without any network. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    public final String placementId;
    /**
     * These are fixed texts, whereas the Audience Network SDK returns the values of the ad it
     * served.
     */
    private final String advertiserName = "Test Advertiser";
    private final String callToAction = "Install Now";
    private final String socialContext = "Free on Google Play";
    private final String sponsored = "Sponsored";

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /** Fills unless the placement id is empty. */
    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener l = config.listener;
        if (l == null) return;
        final boolean fill = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                l.onAdLoaded(this);
            } else {
                l.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public void unregisterView() {
    }

    /**
     * This is empty here; the Audience Network SDK registers these views for clicks and
     * impressions.
     */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getSponsoredTranslation() {
        return sponsored;
    }

    /** The load config and its builder. */
    public static class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
