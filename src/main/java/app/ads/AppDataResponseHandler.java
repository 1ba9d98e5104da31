/*
 * Turns the loopj client's app-list reply into entries of the application's static mediaItems list
 * and reports the result to the application's listener. A body whose "success" is 1 has each
 * object in its "data" array copied into a MediaItem, and then onLoaded fires. Any other success
 * value, a JSONException, or either failure callback fires onFailed instead. Every listener call
 * is guarded by a null check, so a request may finish with no listener set.
 */
package app.ads;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDataResponseHandler extends JsonHttpResponseHandler {
    public final Holi_Photo_Frame_MyApplication app;

    public AppDataResponseHandler(Holi_Photo_Frame_MyApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        Log.e("Response : ", response.toString());
        try {

            // The string form of the parsed response is parsed again. getInt throws JSONException
            // when "success" is absent or not numeric, and that leads to the catch below.
            JSONObject jObject = new JSONObject(String.valueOf(response));
            // Any value other than 1 is reported to the listener as a failure.
            app.count = jObject.getInt("success");
            // For example, a success of 0 is stored in app.count, and the method returns before
            // "data" is read.
            if (app.count != 1) {
                if (app.listener != null) {
                    app.listener.onFailed();
                }
                return;
            }
            JSONArray users = jObject.getJSONArray("data");
            // Reads every entry the server sends.
            for (int i = 0; i < users.length(); i++) {
                JSONObject c = users.getJSONObject(i);
                // Each of the five keys must be present. A missing key throws mid-loop, keeps the
                // items already added, and ends in onFailed.
                String app_name = c.getString("app_name");
                String package_name = c.getString("package_name");
                String app_icon = c.getString("app_icon");
                String privacypolicy = c.getString("privacypolicy");
                String moreapps = c.getString("moreapps");

                Holi_Photo_Frame_MyApplication.MediaItem mediaItem = new Holi_Photo_Frame_MyApplication.MediaItem();
                mediaItem.title = app_name;
                mediaItem.packageName = package_name;
                mediaItem.iconUrl = app_icon;
                mediaItem.privacyPolicyUrl = privacypolicy;
                mediaItem.moreAppsUrl = moreapps;
                // Items go into the static list, so a second successful response adds its entries
                // too.
                Holi_Photo_Frame_MyApplication.mediaItems.add(mediaItem);
            }

            // Fires once, after every entry has been added.
            if (app.listener != null) {
                app.listener.onLoaded();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors are reported the same way as a non-1 success value.
            if (app.listener != null) {
                app.listener.onFailed();
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        // Text-form failure: the body is logged and then onFailed is sent, as in the JSON form
        // below.
        Log.e("Response : ", responseString);
        if (app.listener != null) {
            app.listener.onFailed();
        }

    }

    @Override
    public void onRetry(int retryNo) {
        // called when request is retried
        super.onRetry(retryNo);
        // The request is still going on, so the listener hears only its final result.
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The base class handles the JSON-form failure first, then the listener hears onFailed.
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (app.listener != null) {
            app.listener.onFailed();
        }

    }
}
