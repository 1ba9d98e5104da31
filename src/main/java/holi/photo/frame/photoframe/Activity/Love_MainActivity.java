/*
 * Sets up the main screen: the frames and album buttons go through openTab, which shows a loaded
 * interstitial or starts the screen at once. In onCreate the first entry of the splash screen's ad
 * configs decides the qureka button's visibility, which native ad loads (AdMob, Audience Network,
 * or the qureka card), and which interstitial network loads. With no configs nothing ad-related
 * loads and both tabs open directly.
 */
package holi.photo.frame.photoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.InterstitialAd;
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
import app.listeners.AdCloseListener;
import app.listeners.ChromeTabClickListener;
import app.listeners.LoveAdListener;
import app.listeners.LoveInterstitialListener;
import app.listeners.NativeBannerAdListener;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

/**
 * Main screen: frames (tab 1) and album (tab 2), each behind the main interstitial when one is
 * loaded. Ads follow the first entry of the splash screen's ad configs.
 */
public class Love_MainActivity extends AppCompatActivity {
    /**
     * Set by openTab before any ad shows, so the choice is still there once an interstitial
     * closes.
     */
    public int selectedTab;
    /**
     * At most one of the two interstitials is created, because the checkadmaininter switch picks a
     * single case.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public InterstitialAd facebookInterstitial;
    public NativeBannerAd facebookBannerAd;
    public NativeAdLayout facebookNativeAdLayout;
    public LinearLayout bannerContainer;
    public CardView qBanner;
    public CardView qurekaBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_main);
        qBanner = (CardView) findViewById(R.id.q_banner);
        qurekaBanner = (CardView) findViewById(R.id.qureka_banner);

        findViewById(R.id.frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTab(1);
            }
        });
        findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTab(2);
            }
        });
        // Set even when there are no configs. Its visibility is decided below.
        qBanner.setOnClickListener(new ChromeTabClickListener(this));

        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            AdConfig config = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0);
            // Values other than "on" and "off" leave the visibility from the layout.
            if (config.quarekaBtn.equals("on")) {
                qBanner.setVisibility(View.VISIBLE);
            } else if (config.quarekaBtn.equals("off")) {
                qBanner.setVisibility(View.GONE);
            }

            switch (config.checkadnative) {
                case "admob":
                    // Loads one AdMob native ad for config.admobNative with a LoveAdListener bound
                    // to this activity.
                    zzxi builder = zzwr.zzqo().zzb(this, config.admobNative, new zzanf());
                    try {
                        builder.zza(new zzahh(new LoveAdListener(this)));
                        AdLoader adLoader = new AdLoader(this, builder.zzqz());
                        adLoader.b.zzb(zzvq.zza(adLoader.a, new zzzk(new zzzj())));
                    } catch (RemoteException e) {
                        zzazk.zzc("Failed to load ad.", e);
                    }
                    break;
                case "fb":
                    // Uses the third Audience Network native banner placement;
                    // NativeBannerAdListener gets this activity.
                    facebookBannerAd = new NativeBannerAd(this, config.fbNativebanner3);
                    facebookBannerAd.loadAd(facebookBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(this)).build());
                    break;
                case "qureka":
                    qurekaBanner.setVisibility(View.VISIBLE);
                    qurekaBanner.setOnClickListener(new ChromeTabClickListener(this));
                    break;
            }

            // The interstitial is only loaded here; a tab shows it when it has loaded by then.
            switch (config.checkadmaininter) {
                case "admob":
                    admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                    // The unit id and listener are set before loadAdmobInterstitial, which needs
                    // admobInterstitial to exist.
                    admobInterstitial.a.setAdUnitId(config.admobInter);
                    admobInterstitial.setAdListener(new AdCloseListener(this));
                    loadAdmobInterstitial();
                    break;
                case "fb":
                    // Uses the fourth Audience Network interstitial placement.
                    facebookInterstitial = new InterstitialAd(this, config.fbInter4);
                    facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new LoveInterstitialListener(this)).build());
                    break;
            }
        }
    }

    /**
     * Shows the loaded interstitial, whose close opens the tab's screen, or opens it at once.
     */
    public void openTab(int tab) {
        selectedTab = tab;
        // An interstitial still loading counts as absent, and the tab opens at once.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.a.show();
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else {
            // Tab 1 opens CategoryDataActivity, and any other value opens AlbumActivity; for
            // example, openTab(2) with no loaded ad starts AlbumActivity.
            startActivity(new Intent(this, tab == 1 ? CategoryDataActivity.class : AlbumActivity.class));
        }
    }

    /**
     * Starts a new AdMob interstitial load and requires admobInterstitial to be non-null.
     */
    public final void loadAdmobInterstitial() {
        zzzj requestBuilder = new zzzj();
        requestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
        admobInterstitial.a.zza(new zzzk(requestBuilder));
    }
}
