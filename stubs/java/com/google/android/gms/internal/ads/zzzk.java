/* Stand-in for the AdMob SDK (not served here): the ad request. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzzk {
    public final List<String> testDevices;

    public zzzk(zzzj builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }
}
