/* Stand-in for the Audience Network SDK (not served here): AdOptionsView, the AdChoices mark; an empty view. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        // This stub's view stays empty; the SDK's shows the AdChoices icon.
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}
