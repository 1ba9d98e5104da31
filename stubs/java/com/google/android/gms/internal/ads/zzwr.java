/* Stand-in for the AdMob SDK (not served here): the factory of native ad loaders. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzwr {
    private static final zzwr INSTANCE = new zzwr();

    public static zzwr zzqo() {
        return INSTANCE;
    }

    public zzxi zzb(Context context, String adUnitId, zzanf adapter) {
        return new zzxi(adUnitId);
    }
}
