/*
 * Shows a fixed grid of eighteen drawable thumbnails in three columns, together with promo and
 * native ad slots driven by the first entry of the splash activity's static adConfigs. onCreate
 * can open a promotional page in a custom tab before setting the layout. It then sets the q_banner
 * card's visibility, and either requests a native ad for the configured network or reveals the
 * qureka banner. Finally it wires a q_banner click to the same page and binds the thumbnails to
 * CategoryAdapter. Back returns to Love_MainActivity and finishes this screen.
 */
package holi.photo.frame.photoframe.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzazk;
import com.google.android.gms.internal.ads.zzvq;
import com.google.android.gms.internal.ads.zzwr;
import com.google.android.gms.internal.ads.zzxi;
import com.google.android.gms.internal.ads.zzzj;
import com.google.android.gms.internal.ads.zzzk;

import app.adapters.CategoryAdapter;
import app.ads.ColorHelper;
import app.listeners.CategoryAdListener;
import app.listeners.CategoryLinkClickListener;
import app.listeners.CategoryNativeAdListener;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

public class CategoryDataActivity extends AppCompatActivity {

    /**
     * Opens the promo page through the inline listener set in onCreate; its visibility follows
     * quarekaBtn.
     */
    public CardView qBanner;
    public LinearLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    /**
     * Made visible only when checkadnative is qureka, and then clicks go to
     * CategoryLinkClickListener.
     */
    public CardView qurekaBanner;

    /**
     * Passed to CategoryAdapter as is: the six drawables ending in n come first, then l1 through
     * l12, eighteen in all.
     */
    public Integer[] thumbnailIds = {
            R.drawable.l2n, R.drawable.l1n,
            R.drawable.l3n, R.drawable.l4n,
            R.drawable.l5n, R.drawable.l6n,
            R.drawable.l1, R.drawable.l2,
            R.drawable.l3, R.drawable.l4,
            R.drawable.l5, R.drawable.l6,
            R.drawable.l7, R.drawable.l8,
            R.drawable.l9, R.drawable.l10,
            R.drawable.l11, R.drawable.l12,
    };

    public CategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle bundle) {


        // Uses the same null-or-empty gate as later in onCreate. It fires before super.onCreate,
        // so it only starts the custom tab and touches no views.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs!=null&&Holi_Photo_Frame_Splace_Activity.adConfigs.size()>0){
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkaditeminter.equals("qureka")){

                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

                intentBuilder.setToolbarColor(ColorHelper.getColor(this, R.color.colorPrimary));

                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                startActivity(customTabsIntent.intent, null);
            }
        }

        super.onCreate(bundle);
        setContentView(R.layout.activity_category_data);



                qurekaBanner=(CardView) findViewById(R.id.qureka_banner);


        // Looked up before the config check, because its click listener is attached even when no
        // config is present.
        this.qBanner=(CardView) findViewById(R.id.q_banner);
        if (Holi_Photo_Frame_Splace_Activity.adConfigs!=null&&Holi_Photo_Frame_Splace_Activity.adConfigs.size()>0){
            // Any value other than "on" or "off" leaves qBanner at the visibility set in the
            // layout.
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("on")){
             qBanner.setVisibility(View.VISIBLE);
            }
            else if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("off")){
               qBanner.setVisibility(View.GONE);
            }
            // Only fb, admob and qureka are handled; any other value leaves both ad slots as the
            // layout set them.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadnative){
                case "fb":
                    // Uses the fbNativebanner4 placement id, and the listener is given this
                    // activity.
                    nativeBannerAd=new NativeBannerAd(CategoryDataActivity.this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbNativebanner4);
                    // Request an ad
                    nativeBannerAd.loadAd(
                            nativeBannerAd.buildLoadAdConfig()
                                    .withAdListener(new CategoryNativeAdListener(CategoryDataActivity.this))
                                    .build());

                    break;
                case "admob":
                    // On success, the break inside the try ends the case. An Exception anywhere in
                    // the block is caught and ignored and then reaches the outer break, so the
                    // screen continues without an ad.
                    try {
                        String admobId = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobNative;
                        Preconditions.checkNotNull(CategoryDataActivity.this, "context cannot be null");
                        zzxi builder = zzwr.zzqo().zzb(CategoryDataActivity.this, admobId, new zzanf());
                        try {
                            builder.zza(new zzahh(new CategoryAdListener(CategoryDataActivity.this)));
                        } catch (RemoteException e) {
                            zzazk.zzd("Failed to add google native ad listener", e);
                        }

                        AdLoader adLoader = null;
                        try {
                            adLoader = new AdLoader(CategoryDataActivity.this, builder.zzqz());
                        } catch (RemoteException e3) {
                            zzazk.zzc("Failed to build AdLoader.", e3);
                        }

                        zzzj requestBuilder = new zzzj();
                        requestBuilder.zzcg("YOUR_TEST_DEVICE_ID");
                        zzzk adRequest = new zzzk(requestBuilder);

                        try {
                            adLoader.b.zzb(zzvq.zza(adLoader.a, adRequest));
                        } catch (RemoteException e) {
                            zzazk.zzc("Failed to load ad.", e);
                        }

                        break;
                    } catch (Exception e) {

                    }
                    break;
                case "qureka":
                   // Here the qureka banner gets its own link listener, separate from the qBanner
                   // listener set below.
                   qurekaBanner.setVisibility(View.VISIBLE);
                   qurekaBanner.setOnClickListener(new CategoryLinkClickListener(CategoryDataActivity.this));
                    break;
            }
        }

        // Attached even when adConfigs is null or empty. The listener reads adConfigs.get(0) at
        // click time, so a click relies on the list holding an entry then.
        qBanner.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

                intentBuilder.setToolbarColor(ColorHelper.getColor(CategoryDataActivity.this, R.color.colorPrimary));

                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                CategoryDataActivity.this.startActivity(customTabsIntent.intent, null);
            }
        });

        RecyclerView catData = (RecyclerView) findViewById(R.id.catDataRlview);
        // Three thumbnails per row, drawn from thumbnailIds by the adapter.
        catData.setLayoutManager(new GridLayoutManager(this, 3));
        categoryAdapter=new CategoryAdapter(this, thumbnailIds);
        catData.setAdapter(categoryAdapter);

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Always returns to the main screen and finishes this one, instead of relying on the
        // default back behaviour.
        Intent intent = new Intent(CategoryDataActivity.this, Love_MainActivity.class);
        startActivity(intent);
        finish();
    }
}
