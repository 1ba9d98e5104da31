/*
 * Reacts to interstitial ad events for Holi_Photo_Frame_TapToStartActivity. Closing the ad moves
 * the user on to Love_MainActivity and has the activity load the next interstitial. The first
 * impression is reported to a remote service through the activity's HTTP client, with a flag in
 * default shared preferences making sure this happens only once until app data is cleared.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.loopj.android.http.RequestParams;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;

public class TapToStartAdListener extends AdListener
{
    public final Holi_Photo_Frame_TapToStartActivity activity;

    public TapToStartAdListener(Holi_Photo_Frame_TapToStartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    { }

    @Override
    public void onAdFailedToLoad(int i)
    { super.onAdFailedToLoad(i); }

    @Override
    public void onAdClosed()
    {
        activity.startActivity(new Intent(activity, Love_MainActivity.class));
        // The main activity is started before the next ad is requested.
        activity.loadAdmobInterstitial();
    }

    @Override
    public void onAdImpression()
    {
        super.onAdImpression();
        Log.e("ResponseImpression : ", "response.toString()");

        // The adImpression flag defaults to false, so the report goes out on the first impression,
        // and the flag is set right after the post is queued, whether or not that post succeeds.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.context);
        boolean isAppOnline = preferences.getBoolean("adImpression", false);
        if (!isAppOnline)
        {
            // Report the first impression to the ad service only once.
            RequestParams params = new RequestParams();
            params.put("packagename", activity.context.getPackageName());
            activity.httpClient.post("http://localads.example/localadservice/updateimpression.php", params, new ImpressionResponseHandler(activity));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }
}
