/*
 * Shows a saved image from the app folder on external storage and offers share, delete, home and
 * album actions, plus an ad banner picked from entry 0 of the splash activity's static adConfigs
 * list. onCreate stores the fileName and redirectPage extras in fields. onClickDelete and
 * onClickShare later rebuild the same file path from fileName, so both rely on onCreate having
 * stored it. homeRedirect only decides where the activity goes after a successful delete.
 */
package holi.photo.frame.photoframe.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.internal.ads.zzzj;
import com.google.android.gms.internal.ads.zzzk;

import app.ads.ColorHelper;
import app.listeners.SharePhotoChromeListener;
import customtabs.IntentExtras;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

import java.io.File;

public class SharePhotoActivity extends Activity {
    /**
     * Image name inside the app folder; set in onCreate only when the fileName extra is present,
     * otherwise it stays null.
     */
    public String fileName;
    public CardView qBanner;
    public CardView banner;
    /**
     * True sends the user to Love_MainActivity after a delete, false to AlbumActivity; stays false
     * when no redirectPage extra is given.
     */
    public boolean homeRedirect = false;

    /**
     * Asks for confirmation first. One listener serves both buttons; the negative button (-2)
     * matches nothing, so the dialog simply dismisses.
     */
    public void onClickDelete(View view) {
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(DialogInterface dialog, int which) {
            // only the positive button deletes
            if (which == -1) {
                File fileWithinMyDir = new File(Environment.getExternalStorageDirectory() + File.separator + SharePhotoActivity.this.getResources().getString(R.string.app_folder) + "/" + SharePhotoActivity.this.fileName);
                // If the delete fails, for example because the file is already gone, a toast is
                // shown and the screen stays, with no rescan and no navigation.
                if (!fileWithinMyDir.delete()) {
                    Toast.makeText(SharePhotoActivity.this, "Check your storage!", 0).show();
                    return;
                }
                // Rescans the removed path so the media store drops its entry; null MIME types let
                // the scanner decide, and the callback is empty, so navigation below does not wait
                // for the scan.
                MediaScannerConnection.scanFile(SharePhotoActivity.this, new String[]{fileWithinMyDir.getAbsolutePath()}, (String[]) null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String str, Uri uri) {
                    }
                });
                Toast.makeText(SharePhotoActivity.this, "file deleted!", 0).show();
                Intent intent;
                if (SharePhotoActivity.this.homeRedirect) {
                    intent = new Intent(SharePhotoActivity.this, Love_MainActivity.class);
                } else {
                    intent = new Intent(SharePhotoActivity.this, AlbumActivity.class);
                }
                SharePhotoActivity.this.startActivity(intent);
                // Finishing keeps back navigation from returning to a preview of the deleted file.
                SharePhotoActivity.this.finish();
            }
        }
    };
    AlertDialog.Builder title = new AlertDialog.Builder(this);
    title.setMessage("Are you sure want to delete?");
    title.setPositiveButton("Yes", onClickListener);
    title.setNegativeButton("No", onClickListener);
    title.create().show();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_photo);
        qBanner = (CardView) findViewById(R.id.q_banner);
        banner = (CardView) findViewById(R.id.banner);
        Bundle extras = getIntent().getExtras();
        // Without a fileName extra no preview is loaded.
        if (extras.getString("fileName") != null) {
            fileName = extras.getString("fileName");
            File fileWithinMyDir = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_folder) + "/" + fileName);
            ImageView imageView = (ImageView) findViewById(R.id.share_image);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int heightPixels = displayMetrics.heightPixels;
            int widthPixels = displayMetrics.widthPixels;
            // Minimum size is the full display in pixels, for example 1080 by 2340, so the preview
            // covers at least the screen.
            imageView.setMinimumHeight(heightPixels);
            imageView.setMinimumWidth(widthPixels);
            try {
                // load the saved image into the preview
                RequestManager requestManager = Glide.with(getApplicationContext());
                // Glide loads asynchronously with the application context; the catch only covers
                // errors raised while the request is set up.
                RequestBuilder<Drawable> requestBuilder = requestManager.load(fileWithinMyDir);
                requestBuilder.into(imageView);
            } catch (Exception ignored) {
            }
        }
        // Any value other than "home" sets homeRedirect to false, and a missing extra keeps the
        // default false.
        if (extras.getString("redirectPage") != null) {
            if (extras.getString("redirectPage").equals("home")) {
                homeRedirect = true;
            } else {
                homeRedirect = false;
            }
        }
        // Ad setup runs only after the splash activity has loaded at least one config. Values
        // other than "on" or "off" leave qBanner's layout visibility unchanged.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("on")) {
                qBanner.setVisibility(View.VISIBLE);
            } else if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("off")) {
                qBanner.setVisibility(View.GONE);
            }
            String network = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadbanner;
            // 0 = qureka, 1 = fb, 2 = admob, -1 = none
            int bannerType = -1;
            // Any other network string keeps bannerType at -1, so no banner is added.
            switch (network) {
                case "qureka":
                    bannerType = 0;
                    break;
                case "fb":
                    bannerType = 1;
                    break;
                case "admob":
                    bannerType = 2;
                    break;
            }
            // Outcome of the nested checks: 0 shows the banner card, 1 the Audience Network
            // banner, 2 the Google banner, and -1 shows nothing.
            if (bannerType != 0) {
                if (bannerType != 1) {
                    if (bannerType == 2) {
                        try {
                            // Built with the application context and placed in l_adview. Any
                            // exception during setup leaves the container empty without a message.
                            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                            zzzj adRequestBuilder = new zzzj();
                            adRequestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
                            zzzk adRequest = new zzzk(adRequestBuilder);
                            adView.setAdUnitId(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobBanner);
                            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                            adView.b.zza(adRequest);
                            ((LinearLayout) findViewById(R.id.l_adview)).addView(adView);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    try {
                        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adViewContainer);
                        // Uses the fbBanner2 placement id at 320x50. The view is added to its
                        // container before loadAd so the ad can render there once loaded.
                        AdView adView2 = new AdView(this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbBanner2, AdSize.BANNER_320_50);
                        relativeLayout.addView(adView2);
                        adView2.loadAd();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                banner.setVisibility(View.VISIBLE);
                // The banner card only becomes visible and clickable in this branch.
                banner.setOnClickListener(new SharePhotoChromeListener(this));
            }
        }
        // Attached whatever the config says. On click it opens the URL from config entry 0 in a
        // custom tab, with a null session binder, the primary colour as toolbar colour, and the
        // intent pinned to one browser package.
        qBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                IntentExtras.putBinder("android.support.customtabs.extra.SESSION", null, intent);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(SharePhotoActivity.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                startActivity(intent, null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the main screen and finishes this activity, whatever homeRedirect
        // holds.
        startActivity(new Intent(this, Love_MainActivity.class));
        finish();
    }

    public void onClickHome(View view) {
        // Unlike back, this does not finish, so the share screen stays on the stack.
        startActivity(new Intent(this, Love_MainActivity.class));
    }

    public void onClickAlbum(View view) {
        startActivity(new Intent(this, AlbumActivity.class));
    }

    @SuppressLint("WrongConstant")
    public void onClickShare(View view) {
        Toast.makeText(this, "Choose app to share", 0).show();
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_folder) + "/" + fileName);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/jpg");
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share using"));
    }
}
