/* Stand-in for the AdMob SDK (not served here): turns an ad request into what the loader takes. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzvq {
    public static zzzk zza(Context context, zzzk request) {
        return request;
    }
}
