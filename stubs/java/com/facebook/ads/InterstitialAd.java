/* Stand-in for the Audience Network SDK (not served here): InterstitialAd, a full-screen ad that loads and shows without any network. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public final String placementId;
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    /** Loads with the listener already given; fills unless the placement id is empty. */
    public void loadAd() {
        final InterstitialAdListener l = listener;
        // Fill hinges only on a non-empty id, with no network.
        final boolean fill = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
                if (l != null) l.onAdLoaded(this);
            } else if (l != null) {
                l.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        final InterstitialAdListener l = listener;
        if (l == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            l.onInterstitialDisplayed(this);
            l.onLoggingImpression(this);
        });
        // Dismisses at once; the SDK waits for the user.
        main.post(() -> l.onInterstitialDismissed(this));
    }

    /** The load config and its builder. */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
