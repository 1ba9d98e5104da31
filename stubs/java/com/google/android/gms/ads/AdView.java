/* Stand-in for the AdMob SDK (not served here): AdView, a banner that shows "Ad" once filled, without any network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzzk;

/**
 * A TextView here, whereas the AdMob AdView is a ViewGroup that holds the fetched ad.
 */
public class AdView extends TextView {
    public final Loader b = new Loader();
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public class Loader {
        /** Fills unless the ad unit id is empty. */
        public void zza(zzzk request) {
            if (adUnitId == null || adUnitId.isEmpty()) return;
            new Handler(Looper.getMainLooper()).post(() -> setText("Ad"));
        }
    }
}
