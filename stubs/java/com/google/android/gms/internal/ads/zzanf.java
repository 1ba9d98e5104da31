/* Stand-in for the AdMob SDK (not served here): the mediation adapter creator; none is used. */
package com.google.android.gms.internal.ads;

public class zzanf {
}
