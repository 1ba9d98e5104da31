/* Stand-in for the AdMob SDK (not served here): AdLoader, which loads a native ad. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzxi;

public class AdLoader {
    public final Context a;
    public final zzxi b;

    public AdLoader(Context context, zzxi loader) {
        a = context;
        b = loader;
    }
}
