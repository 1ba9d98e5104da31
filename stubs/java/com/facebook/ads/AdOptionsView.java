/* Stand-in for the Audience Network SDK (not served here): AdOptionsView, the AdChoices mark; an empty view. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
