/*
 * Moves the splash screen along in step with an AdMob interstitial. When the ad loads, the splash
 * activity's ad layout is shown, and two seconds later it is hidden and the interstitial is shown.
 * Closing the ad or failing to load it opens the next screen and finishes the splash. The next
 * screen is the start activity when the first ad config's tapToStart is "on" in any letter case,
 * and the main activity otherwise. The first impression recorded in default shared preferences
 * posts the package name to an impression endpoint, once.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.loopj.android.http.RequestParams;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;

/* AdMob ad listener for the splash screen */
public class AdmobListener extends AdListener {

    /**
     * Splash activity that owns the ad layout, the interstitial, the HTTP client and the context
     * used below.
     */
    public final Holi_Photo_Frame_Splace_Activity activity;

    public AdmobListener(Holi_Photo_Frame_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent;
        // Only element 0 of the static adConfigs is read. For example "ON" or "On" opens the start
        // activity, and "off" opens the main activity. An empty list throws
        // IndexOutOfBoundsException here.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {
            intent = new Intent(activity, Holi_Photo_Frame_StartActivity.class);
        } else {
            intent = new Intent(activity, Love_MainActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return to it.
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // The layout stays visible during the 2000 ms delay before the interstitial appears.
        activity.adLayout.setVisibility(View.VISIBLE);

        // Show the interstitial after a short delay
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.adLayout.setVisibility(View.GONE);
                // The layout is hidden before show(), so it is already gone when the ad closes and
                // onAdClosed leaves the splash.
                activity.admobInterstitial.a.show();
            }
        }, 2000);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.e("ResponseImpression : ", "response.toString()");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // The flag is written as soon as the post is queued, not when the server replies, so later
        // impressions never post again.
        if (!prefs.getBoolean("adImpression", false)) {
            RequestParams params = new RequestParams();
            params.put("packagename", activity.context.getPackageName());
            activity.httpClient.post("http://adserver.example/localadservice/updateimpression.php", params, new SplashImpressionResponseHandler(activity));


            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The routing is the same as in onAdClosed, so a load failure still takes the user past
        // the splash.
        Intent intent;
        if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {
            intent = new Intent(activity, Holi_Photo_Frame_StartActivity.class);
        } else {
            intent = new Intent(activity, Love_MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();

    }
}
