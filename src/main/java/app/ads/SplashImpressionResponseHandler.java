/*
 * Handles the reply to the splash impression post by logging the JSON body and reading its success
 * field. A JSONException is only printed, and the text-form failure callback has an empty body.
 */
package app.ads;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashImpressionResponseHandler extends JsonHttpResponseHandler {
    public final Holi_Photo_Frame_Splace_Activity activity;

    public SplashImpressionResponseHandler(Holi_Photo_Frame_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        Log.e("ResponseImpression : ", response.toString());
        try {

            JSONObject jObject = new JSONObject(String.valueOf(response));
            // getInt throws JSONException when "success" is absent or not numeric, and the catch
            // below takes it.
            int success = jObject.getInt("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No retry or state change happens here, so the "adImpression" flag already set by
     * AdmobListener stays true after a failed post.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }

}
