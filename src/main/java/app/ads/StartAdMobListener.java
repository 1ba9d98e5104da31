/*
 * Handles AdMob interstitial events for the start activity. Closing the ad opens the tap-to-start
 * activity in a fresh task and asks the start activity to load another interstitial. Load and
 * load-failure events do nothing beyond the base class. An impression posts the package name to
 * the impression endpoint, once, guarded by the same "adImpression" flag in default shared
 * preferences that AdmobListener uses.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.loopj.android.http.RequestParams;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;

public class StartAdMobListener extends AdListener {
    public final Holi_Photo_Frame_StartActivity activity;

    public StartAdMobListener(Holi_Photo_Frame_StartActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Holi_Photo_Frame_TapToStartActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, the start activity included,
        // before tap-to-start appears.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // This runs after startActivity and reloads on the start activity whose task is being
        // cleared.
        activity.loadAdmobInterstitial();


    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.e("ResponseImpression : ", "response.toString()");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.context);

        // The flag key is shared with the splash listener, so whichever screen records the first
        // impression posts it and the other screen never does.
        if (!prefs.getBoolean("adImpression", false)) {

            RequestParams params = new RequestParams();
            params.put("packagename", activity.context.getPackageName());
            // ImpressionResponseHandler receives the reply, and the flag below is set without
            // waiting for it.
            activity.httpClient.post("http://adserver.example/localadservice/updateimpression.php", params, new ImpressionResponseHandler(activity));


            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }
}
