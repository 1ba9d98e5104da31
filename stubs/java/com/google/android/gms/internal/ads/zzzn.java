/* Stand-in for the AdMob SDK (not served here): the SDK initialiser; there is nothing to set up. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzzn {
    private static final zzzn INSTANCE = new zzzn();

    public static zzzn zzrs() {
        return INSTANCE;
    }

    public void zza(Context context, String appId, Object listener) {
    }
}
