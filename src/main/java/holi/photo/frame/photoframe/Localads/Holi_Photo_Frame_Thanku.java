/*
 * Builds the thank-you screen from the first entry of the splash screen's ad config list. The
 * entry's quarekaBtn flag shows or hides the quote banner. Its checkadnative value then picks one
 * path: load an AdMob native ad, load a Facebook native banner, or reveal a second banner. Both
 * banners open their link through ThankYouChromeListener.
 */
package holi.photo.frame.photoframe.Localads;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzazk;
import com.google.android.gms.internal.ads.zzvq;
import com.google.android.gms.internal.ads.zzwr;
import com.google.android.gms.internal.ads.zzxi;
import com.google.android.gms.internal.ads.zzzj;
import com.google.android.gms.internal.ads.zzzk;

import app.ads.AdConfig;
import app.ads.ThankYouChromeListener;
import app.ads.ThankYouNativeAdListener;
import app.ads.ThankYouNativeBannerListener;

import holi.photo.frame.photoframe.R;

/**
 * Thank-you screen shown on the way out of the app; back leaves the app.
 */
public class Holi_Photo_Frame_Thanku extends AppCompatActivity {
    /**
     * Holds the banner started in the "fb" case; stays null for the other networks.
     */
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public CardView qBanner;
    public CardView qurekaBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanku);
        qBanner = (CardView) findViewById(R.id.q_banner);
        qurekaBanner = (CardView) findViewById(R.id.qureka_banner);
        // Set before the config is checked, so the quote banner takes clicks even when no config
        // entry exists.
        qBanner.setOnClickListener(new ThankYouChromeListener(this));

        // With a null or empty list none of the ad steps run, and both banners keep the visibility
        // the layout gives them.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            AdConfig config = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0);
            // A value other than "on" or "off" leaves the banner as the layout sets it.
            if (config.quarekaBtn.equals("on")) {
                qBanner.setVisibility(View.VISIBLE);
            } else if (config.quarekaBtn.equals("off")) {
                qBanner.setVisibility(View.GONE);
            }

            // An unknown network name matches no case, so no ad is requested.
            switch (config.checkadnative) {
                case "admob":
                    // The loader is built for the ad unit in config.admobNative, and its listener
                    // receives this activity.
                    zzxi builder = zzwr.zzqo().zzb(this, config.admobNative, new zzanf());
                    try {
                        builder.zza(new zzahh(new ThankYouNativeAdListener(this)));
                        AdLoader adLoader = new AdLoader(this, builder.zzqz());
                        adLoader.b.zzb(zzvq.zza(adLoader.a, new zzzk(new zzzj())));
                    } catch (RemoteException e) {
                        zzazk.zzc("Failed to load ad.", e);
                    }
                    break;
                case "fb":
                    // Uses the fbNativebanner5 placement, and the banner listener receives this
                    // activity.
                    nativeBannerAd = new NativeBannerAd(this, config.fbNativebanner5);
                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new ThankYouNativeBannerListener(this)).build());
                    break;
                case "qureka":
                    // Only this case reveals the second banner, and it gets the same link listener
                    // as the quote banner.
                    qurekaBanner.setVisibility(View.VISIBLE);
                    qurekaBanner.setOnClickListener(new ThankYouChromeListener(this));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes every screen of the app, not only this one.
        finishAffinity();
    }
}
