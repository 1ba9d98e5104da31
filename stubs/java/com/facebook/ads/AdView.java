/* Stand-in for the Audience Network SDK (not served here): AdView, a banner that shows "Ad" once filled, without any network. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setGravity(Gravity.CENTER);
    }

    /** Fills unless the placement id is empty. */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) return;
        // No network here, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> setText("Ad"));
    }
}
