/* Stand-in for the AdMob SDK (not served here): AdView, a banner that shows "Ad" once filled, without any network. */
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzzk;

public class i_2 extends TextView {
    public final Loader b = new Loader();
    public String adUnitId;
    public g_2 adSize;

    public i_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public class Loader {
        /** Fills unless the ad unit id is empty. */
        public void zza(zzzk request) {
            if (adUnitId == null || adUnitId.isEmpty()) return;
            new Handler(Looper.getMainLooper()).post(() -> setText("Ad"));
        }
    }
}
