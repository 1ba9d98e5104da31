/*
 * Shows the images saved in the app's folder on external storage as a three-column grid, newest
 * first, next to an ad slot chosen by shared configuration. Settings come from the first entry of
 * the splash activity's static adConfigs list. When that list is null or empty, the ad and promo
 * steps in onCreate are skipped. onCreate may open a promotional page before the layout is set,
 * then sets the banner card's visibility, requests a native ad from the configured network, lists
 * and sorts the files, and returns to Love_MainActivity when nothing is saved. Back goes to
 * Love_MainActivity and closes this screen.
 */
package holi.photo.frame.photoframe.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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

import app.ads.ColorHelper;
import app.adapters.PhotoFileAdapter;
import app.listeners.AlbumAdListener;
import app.listeners.AlbumNativeAdListener;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

public class AlbumActivity extends AppCompatActivity {
    public PhotoFileAdapter albumAdapter;
    public LinearLayout adContainer;
    public CardView bannerCard;

    /**
     * Assigned only in the fb branch of onCreate; it stays null for every other configuration.
     */
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so it only launches the custom tab and touches no views; the
        // activity still builds its own screen behind that tab.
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

        File[] imagesFile;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        getSupportActionBar().setTitle("Album");
        bannerCard = (CardView) findViewById(R.id.banner);

        if (Holi_Photo_Frame_Splace_Activity.adConfigs!=null&&Holi_Photo_Frame_Splace_Activity.adConfigs.size()>0){
            // Any value other than "on" or "off" leaves the banner card at the visibility set in
            // the layout.
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("on")){
                bannerCard.setVisibility(View.VISIBLE);
            }
            else if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("off")){
                bannerCard.setVisibility(View.GONE);
            }
            // Only fb, admob and qureka are handled; any other value shows no native ad.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadnative){
                case "fb":
                    // Uses the fbBanner1 placement id, and the listener is given this activity.
                    nativeBannerAd=new NativeBannerAd(AlbumActivity.this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbBanner1);
                    // Request an ad
                    nativeBannerAd.loadAd(
                            nativeBannerAd.buildLoadAdConfig()
                                    .withAdListener(new AlbumNativeAdListener(AlbumActivity.this))
                                    .build());

                    break;
                case "admob":
                    // Any Exception thrown anywhere in this block is caught and ignored, so the
                    // screen carries on without a native ad.
                    try {
                        String admobId = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobNative;
                        Preconditions.checkNotNull(AlbumActivity.this, "context cannot be null");
                        zzxi builder = zzwr.zzqo().zzb(AlbumActivity.this, admobId, new zzanf());
                        try {
                            builder.zza(new zzahh(new AlbumAdListener(AlbumActivity.this)));
                        } catch (RemoteException e) {
                            zzazk.zzd("Failed to add google native ad listener", e);
                        }

                        AdLoader adLoader = null;
                        try {
                            adLoader = new AdLoader(AlbumActivity.this, builder.zzqz());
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

                    }
                    catch (Exception e){

                    }
                    break;
                case "qureka":
                    findViewById(R.id.qureka_banner).setVisibility(View.VISIBLE);
                    break;
            }
        }
        // One listener serves both the banner card and the qureka banner. It reads
        // adConfigs.get(0) at click time, so it relies on the list still holding an entry then.
        View.OnClickListener qurekaClick = new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

                intentBuilder.setToolbarColor(ColorHelper.getColor(AlbumActivity.this, R.color.colorPrimary));

                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                AlbumActivity.this.startActivity(customTabsIntent.intent, null);
            }
        };
        bannerCard.setOnClickListener(qurekaClick);
        findViewById(R.id.qureka_banner).setOnClickListener(qurekaClick);

        boolean ret = true;
        // The folder is app_folder under the external storage root. Creation is tried only when it
        // is missing, so ret stays true for an existing folder.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_folder));
        if (!folder.exists()) {
            ret = folder.mkdirs();
        }
        // This branch does not finish the activity, so execution continues to the listing, where a
        // missing folder ends up as an empty array.
        if (!ret){
            Toast.makeText(AlbumActivity.this, "Check your storage!",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(AlbumActivity.this, Love_MainActivity.class);
            startActivity(intent);
        }

        // Extensions are matched case-sensitively, so photo.png is listed but photo.PNG is not.
        imagesFile = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif");
            }
        });
        // listFiles returns null when the folder is absent or cannot be read; an empty array lets
        // the later length checks and the adapter run normally.
        if (imagesFile == null) {
            imagesFile = new File[0];
        }

        // Newest files first.
        if (imagesFile!=null && imagesFile.length>1){
            // Sorts by lastModified in descending order: times 200 and 100 compare as -1, which
            // puts the 200 file first. Equal times keep their listed order because object sorting
            // with Arrays.sort is stable.
            Arrays.sort(imagesFile, new Comparator<File>() {
                public int compare(File obj, File obj2) {
                    if (obj.lastModified() > obj2.lastModified()) {
                        return -1;
                    }
                    if (obj.lastModified() < obj2.lastModified()) {
                        return 1;
                    }
                    return 0;
                }
            });
        }

        // After this redirect, the adapter below is still bound with the empty array while the
        // screen finishes.
        if (imagesFile.length == 0) {
            Toast toast= Toast.makeText(AlbumActivity.this,
                    "You have not saved any images.",
                    Toast.LENGTH_SHORT);
            toast.show();
            Intent intent = new Intent(AlbumActivity.this, Love_MainActivity.class);
            startActivity(intent);
            finish();
        }

        RecyclerView rlview = (RecyclerView) findViewById(R.id.albums);
        // Lays the images out three per row.
        rlview.setLayoutManager(new GridLayoutManager(this, 3));
        albumAdapter = new PhotoFileAdapter(this, imagesFile);
        rlview.setAdapter(albumAdapter);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Always goes back to the main screen and ends this one, instead of relying on the default
        // back behaviour.
        Intent intent = new Intent(AlbumActivity.this, Love_MainActivity.class);
        startActivity(intent);
        finish();
    }
}
