/* Stand-in for the AdMob SDK (not served here): LoadAdError, why a load did not fill. */
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
