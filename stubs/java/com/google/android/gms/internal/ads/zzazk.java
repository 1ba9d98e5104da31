/* Stand-in for the AdMob SDK (not served here): the SDK's log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzazk {
    public static void zzc(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzd(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
