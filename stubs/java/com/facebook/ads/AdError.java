/* Stand-in for the Audience Network SDK (not served here): AdError, why a load did not fill. */
package com.facebook.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
