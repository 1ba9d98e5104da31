/*
 * Splash screen that waits 4.5 seconds and checks storage permissions. It then posts the app's
 * package name to a remote ad-config service and parses the returned entries into the shared
 * static adConfigs list. The first entry's chaeck_ad_splash value picks a splash interstitial from
 * AdMob or Facebook Audience Network, an immediate move on, or a 2-second showing of adLayout. Its
 * taptostart value picks the next screen: Holi_Photo_Frame_StartActivity or Love_MainActivity. A
 * SplashTimerTask is scheduled 2 seconds after each fetch starts, and the response handler can
 * cancel it. The Facebook dismiss and error callbacks and the network failure path each start the
 * next screen and finish this activity.
 */
package holi.photo.frame.photoframe.Localads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.internal.ads.zzzj;
import com.google.android.gms.internal.ads.zzzk;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.ads.AdConfig;
import app.ads.AdmobListener;
import app.ads.SplashTimerTask;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.R;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Holi_Photo_Frame_Splace_Activity extends AppCompatActivity {

    /**
     * Static, so parsed entries outlive this activity instance. The list is cleared and refilled
     * on each response whose success field is 1, and every decision in this class reads only index
     * 0.
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    public Context context;
    /**
     * Holds the SplashTimerTask scheduled 2000 ms after a fetch starts. The response handler
     * cancels it on network failure or after a status-1 response is fully parsed, so the task runs
     * only if neither has happened by then.
     */
    public Timer timer;
    /**
     * Checked before a splash interstitial is requested and reset to false in onCreate and
     * onResume.
     */
    public boolean isAdShown;
    public InterstitialAd facebookInterstitial;
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Last value of the response's success field. Only 1 leads to parsing and navigation in
     * onSuccess.
     */
    public int serverStatus = 0;
    /**
     * The showingAd view. It is made visible while a splash delay or Facebook ad countdown runs,
     * and hidden again before navigating or showing the ad.
     */
    public LinearLayout adLayout;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the requestPermissions call in onCreate, so grantResults[0] and
        // [1] follow that request's order: READ then WRITE external storage. Both must be granted
        // to continue; otherwise the activity finishes without fetching anything.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                fetchAdConfig();
                // Same start sequence as the already-granted path in onCreate: the fetch begins,
                // and the timer task is due 2000 ms later unless the response handler cancels it
                // first.
                SplashTimerTask timerTask = new SplashTimerTask(this);
                timer = new Timer();
                timer.schedule(timerTask, 2000);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only hides adLayout when it is showing. super is not called, so back never closes
        // the splash; the pending navigation still runs.
        if (adLayout.getVisibility() == View.VISIBLE) {
            adLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace__screen);
        context = this;
        isAdShown = false;

        adLayout = findViewById(R.id.showingAd);


        // The whole start sequence is deferred 4500 ms, so with permissions already granted the
        // fetch begins about 4.5 s after creation and the timer task is due at about 6.5 s.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    // Strictly greater than LOLLIPOP (API 21), so API 22 and above take the
                    // runtime check. Below API 23, checkSelfPermission reports the install-time
                    // grant, so on 22 this normally goes straight to the granted branch.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                        int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                        int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        if (readPermission == PackageManager.PERMISSION_GRANTED
                                && writePermission == PackageManager.PERMISSION_GRANTED) {
                            fetchAdConfig();
                            SplashTimerTask timerTask = new SplashTimerTask(Holi_Photo_Frame_Splace_Activity.this);
                            timer = new Timer();
                            timer.schedule(timerTask, 2000);
                        } else {
                            // The answer arrives in onRequestPermissionsResult with request code
                            // 1, which repeats the fetch-and-timer start on success.
                            ActivityCompat.requestPermissions(Holi_Photo_Frame_Splace_Activity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    } else {
                        // Storage is granted at install time on these versions.
                        fetchAdConfig();
                        timer = new Timer();
                        timer.schedule(new SplashTimerTask(Holi_Photo_Frame_Splace_Activity.this), 2000);
                    }
                } catch (Exception e) {

                }
            }
        }, 4500);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag each time the activity returns to the foreground, so a later status-1
        // response can still request a splash ad.
        isAdShown = false;
    }

    /**
     * Posts packagename as a form parameter. On success it rebuilds adConfigs from the data array,
     * cancels the timer and branches on the first entry. On failure it cancels the timer and
     * navigates straight away.
     */
    public final void fetchAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        httpClient.post("http://ads-config.example/adservice/get_photo_video_entertainment.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response_add", response.toString());
                JSONArray jsonArray;

                try {
                    // Re-parses the response's string form into a separate JSONObject, so the
                    // fields below are read from that copy.
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(response));
                    serverStatus = jsonObject1.getInt("success");

                    // For any other value nothing further happens in this handler: adConfigs keeps
                    // its old entries and the timer stays scheduled.
                    if (serverStatus == 1) {
                        jsonArray = jsonObject1.getJSONArray("data");
                        // Cleared before refilling so repeated fetches replace entries instead of
                        // appending to them.
                        adConfigs.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            Log.i("ARRAY : ", "" + jsonObject);

                            // getString and getBoolean throw JSONException when a key is missing,
                            // which jumps to the catch below. Entries parsed before that point
                            // stay in the list, and the timer is not cancelled.
                            boolean checkNative = jsonObject.getBoolean("check_native");
                            String nativeUrl = jsonObject.getString("native_url");
                            String packageName = jsonObject.getString("packagename");
                            String quarekaImage = jsonObject.getString("qureka_image_url");
                            String quarekaPopup = jsonObject.getString("check_qureka_popup");
                            // The value is read as a string and must be a decimal integer; for
                            // example "5" becomes 5, and the close value is parsed the same way.
                            Integer openPopupSec = Integer.valueOf(jsonObject.getString("set_open_popup_sec"));
                            Integer closePopupSec = Integer.valueOf(jsonObject.getString("set_close_popup_sec"));
                            String tapToStart = jsonObject.getString("taptostart");
                            String admobApp = jsonObject.getString("admob_appid");
                            String admobsplash = jsonObject.getString("admob_splash_interid");
                            String admobInter = jsonObject.getString("admob_interid");
                            String admobNative = jsonObject.getString("admob_nativeid");
                            String admobBanner = jsonObject.getString("admob_bannerid");

                            String quarekaUrl = jsonObject.getString("qureka_url");
                            String quarekaBtn = jsonObject.getString("check_qureka_btn");

                            String checkadbanner = jsonObject.getString("check_ad_banner");
                            String checkadnative = jsonObject.getString("check_ad_native");
                            String checkadsplash = jsonObject.getString("chaeck_ad_splash");
                            String checkadstartinter = jsonObject.getString("check_ad_start_inter");
                            String checkadtaptostartinter = jsonObject.getString("check_ad_taptostart_inter");
                            String checkadmaininter = jsonObject.getString("check_ad_main_inter");
                            String checkaditeminter = jsonObject.getString("check_ad_item_inter");
                            String checkadframeinter = jsonObject.getString("check_ad_frame_inter");
                            String fb_inter1 = jsonObject.getString("fb_inter1");
                            String fb_inter2 = jsonObject.getString("fb_inter2");
                            String fb_inter3 = jsonObject.getString("fb_inter3");
                            String fb_inter4 = jsonObject.getString("fb_inter4");
                            String fb_inter5 = jsonObject.getString("fb_inter5");
                            String fb_inter6 = jsonObject.getString("fb_inter6");
                            String fb_native_banner1 = jsonObject.getString("fb_native_banner1");
                            String fb_native_banner2 = jsonObject.getString("fb_native_banner2");
                            String fb_native_banner3 = jsonObject.getString("fb_native_banner3");
                            String fb_native_banner4 = jsonObject.getString("fb_native_banner4");
                            String fb_native_banner5 = jsonObject.getString("fb_native_banner5");
                            String fb_native_banner6 = jsonObject.getString("fb_native_banner6");
                            String fb_banner1 = jsonObject.getString("fb_banner1");
                            String fb_banner2 = jsonObject.getString("fb_banner2");

                            AdConfig adConfig = new AdConfig();
                            adConfig.checkNative = checkNative;
                            adConfig.nativeUrl = nativeUrl;
                            adConfig.packageName = packageName;
                            adConfig.quarekaImage = quarekaImage;
                            adConfig.quarekaPopup = quarekaPopup;
                            adConfig.openPopupSec = openPopupSec;
                            adConfig.closePopupSec = closePopupSec;
                            adConfig.tapToStart = tapToStart;
                            adConfig.admobApp = admobApp;
                            adConfig.admobsplash = admobsplash;
                            adConfig.admobInter = admobInter;
                            adConfig.admobNative = admobNative;
                            adConfig.admobBanner = admobBanner;
                            adConfig.quarekaUrl = quarekaUrl;
                            adConfig.quarekaBtn = quarekaBtn;
                            adConfig.checkadbanner = checkadbanner;
                            adConfig.checkadnative = checkadnative;
                            adConfig.checkadsplash = checkadsplash;
                            adConfig.checkadstartinter = checkadstartinter;
                            adConfig.checkadtaptostartinter = checkadtaptostartinter;
                            adConfig.checkadmaininter = checkadmaininter;
                            adConfig.checkaditeminter = checkaditeminter;
                            adConfig.checkadframeinter = checkadframeinter;
                            adConfig.fbInter1 = fb_inter1;
                            adConfig.fbInter2 = fb_inter2;
                            adConfig.fbInter3 = fb_inter3;
                            adConfig.fbInter4 = fb_inter4;
                            adConfig.fbInter6 = fb_inter6;
                            adConfig.fbNativebanner1 = fb_native_banner1;
                            adConfig.fbNativebanner2 = fb_native_banner2;
                            adConfig.fbNativebanner3 = fb_native_banner3;
                            adConfig.fbNativebanner4 = fb_native_banner4;
                            adConfig.fbNativebanner5 = fb_native_banner5;
                            adConfig.fbNativebanner6 = fb_native_banner6;
                            adConfig.fbBanner1 = fb_banner1;
                            adConfig.fbBanner2 = fb_banner2;
                            adConfigs.add(adConfig);
                        }

                        // Cancelling here stops the SplashTimerTask from firing now that the
                        // response drives navigation. purge drops the cancelled task from the
                        // timer's queue.
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                        }
                        // The splash ad network is chosen by the server: "admob", "fb", "off" or anything else
                        if (adConfigs.get(0).checkadsplash.equals("admob")) {


                            // The ad is requested only while isAdShown is false; the AdmobListener
                            // attached in loadAdmobInterstitial receives this activity.
                            if (!isAdShown) {
                                loadAdmobInterstitial(Holi_Photo_Frame_Splace_Activity.this);
                            }


                        } else if (adConfigs.get(0).checkadsplash.equalsIgnoreCase("fb")) {

                            if (!isAdShown) {
                                showFacebookInterstitial();
                            }


                        } else if (adConfigs.get(0).checkadsplash.equalsIgnoreCase("off")) {


                            {
                                Intent intent;
                                // Navigation rule used throughout: tapToStart equal to "on" in any
                                // letter case opens Holi_Photo_Frame_StartActivity, and anything
                                // else opens Love_MainActivity. NO_ANIMATION suppresses the
                                // transition, and finish removes the splash from the back stack.
                                if (adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {
                                    intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Holi_Photo_Frame_StartActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Love_MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            // Reached for any other value, such as an empty string or "ADMOB",
                            // because the admob test uses case-sensitive equals while fb and off
                            // ignore case. adLayout is shown for 2000 ms before the same
                            // tapToStart rule picks the next screen.
                            if (adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {

                                final Intent intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Holi_Photo_Frame_StartActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                adLayout.setVisibility(View.VISIBLE);
                                // The posted runnable does not depend on adLayout still being
                                // visible. If back hides the layout during the 2000 ms, navigation
                                // still happens when the delay ends.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adLayout.setVisibility(View.GONE);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                final Intent intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Love_MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                adLayout.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adLayout.setVisibility(View.GONE);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 2000);
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // A network or HTTP failure also cancels the timer, so navigation below replaces
                // the SplashTimerTask.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                Intent intent;
                // adConfigs is static, so it may still hold entries from an earlier successful
                // fetch. When it is empty, the isEmpty check short-circuits and the user lands on
                // Love_MainActivity.
                if (!adConfigs.isEmpty() && adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {
                    intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Holi_Photo_Frame_StartActivity.class);

                } else {
                    intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Love_MainActivity.class);

                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                Log.e("Response : ", String.valueOf(responseString));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Routes JSON-typed failures into the string overload above. String.valueOf turns
                // a null errorResponse into "null", so both failure kinds take the same
                // cancel-and-navigate path.
                onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void showFacebookInterstitial() {
        // The placement id is fbInter1 from the first config entry, so adConfigs must be non-empty
        // when this is called.
        this.facebookInterstitial = new InterstitialAd(this, adConfigs.get(0).fbInter1);
        facebookInterstitial.loadAd();

        try {

            InterstitialAdListener intad = new InterstitialAdListener() {

                // Nothing happens on display; navigation waits for dismissal.
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }


                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // When the user closes the ad, the tapToStart rule picks the next screen and
                    // the splash finishes.
                    Intent intent;
                    if (adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {
                        intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Holi_Photo_Frame_StartActivity.class);

                    } else {
                        intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Love_MainActivity.class);

                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }


                @Override
                public void onError(Ad ad, AdError adError) {

                    // A load or show error falls through to the same navigation as a dismissal, so
                    // the user is not left on the splash.
                    Intent intent;
                    if (adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {
                        intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Holi_Photo_Frame_StartActivity.class);

                    } else {
                        intent = new Intent(Holi_Photo_Frame_Splace_Activity.this, Love_MainActivity.class);

                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();

                }


                @Override
                public void onAdLoaded(Ad ad) {
                    // After loading, adLayout shows for 5000 ms, then it is hidden and the
                    // interstitial is shown. Its dismissal then triggers onInterstitialDismissed.
                    adLayout.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            adLayout.setVisibility(View.GONE);
                            facebookInterstitial.show();
                        }

                    }, 5000);

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // The listener is attached only through this load config, so the callbacks above fire
            // for the load started here.
            facebookInterstitial.loadAd(
                    facebookInterstitial.buildLoadAdConfig()
                            .withAdListener(intad)
                            .build());

        } catch (Exception e) {
        }
    }

    /**
     * Set by loadAdmobInterstitial; the public field keeps the ad object reachable from the
     * activity.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Static, taking the activity explicitly. It creates the interstitial for that activity, sets
     * its ad unit to admobsplash from the first config entry, attaches an AdmobListener for the
     * activity, builds a zzzj/zzzk request and passes it on. Any exception during these steps is
     * caught, and no request is made.
     */
    public static void loadAdmobInterstitial(Holi_Photo_Frame_Splace_Activity activity) {

        activity.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);

        try {
            String admobSplashIntId = adConfigs.get(0).admobsplash;
            activity.admobInterstitial.a.setAdUnitId(admobSplashIntId);
            activity.admobInterstitial.setAdListener(new AdmobListener(activity));
            zzzj adRequestBuilder = new zzzj();
            // zzcg is called with two strings on the builder before zzzk wraps it.
            adRequestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.zzcg("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
            zzzk adRequest = new zzzk(adRequestBuilder);
            activity.admobInterstitial.a.zza(adRequest);
        } catch (Exception e) {
        }
    }

    public AsyncHttpClient asyncClient = new AsyncHttpClient();

}
