/* Stand-in for the AdMob SDK (not served here): InterstitialAd, a full-screen ad that loads and shows without any network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzzk;

public class InterstitialAd {
    public final Impl a = new Impl();

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return a.loaded;
    }

    public void setAdListener(AdListener listener) {
        a.listener = listener;
    }

    /** Loads and shows; every answer goes to the listener on the main looper. */
    public static class Impl {
        public String adUnitId;
        public AdListener listener;
        public boolean loaded;

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Fills unless the ad unit id is empty. */
        public void zza(zzzk request) {
            final boolean fill = adUnitId != null && !adUnitId.isEmpty();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fill) {
                    loaded = true;
                    if (listener != null) listener.onAdLoaded();
                } else if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
                }
            });
        }

        public void show() {
            if (!loaded) return;
            loaded = false;
            // Unlike AdMob, no full-screen ad appears; the listener just gets an impression, then
            // a close.
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> { if (listener != null) listener.onAdImpression(); });
            main.post(() -> { if (listener != null) listener.onAdClosed(); });
        }
    }
}
