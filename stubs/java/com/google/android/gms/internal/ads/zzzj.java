/* Stand-in for the AdMob SDK (not served here): the ad request builder. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzzj {
    public final List<String> testDevices = new ArrayList<>();

    /** Adds a test device id. */
    public void zzcg(String deviceId) {
        testDevices.add(deviceId);
    }
}
