/* Stand-in for the AdMob SDK (not served here): the native ad loader, answering on the main looper without any network. */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class zzxi {
    public final String adUnitId;
    public zzahh listener;

    public zzxi(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener that gets the loaded ad. */
    public void zza(zzahh listener) throws RemoteException {
        this.listener = listener;
    }

    /** Builds the loader that AdLoader holds: this one. */
    public zzxi zzqz() throws RemoteException {
        return this;
    }

    /** Loads a native ad; fills unless the ad unit id is empty. */
    public void zzb(zzzk request) throws RemoteException {
        final zzahh l = listener;
        if (adUnitId == null || adUnitId.isEmpty() || l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> l.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd()));
    }
}
