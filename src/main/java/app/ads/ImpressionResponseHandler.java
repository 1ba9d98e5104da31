/*
 * Receives the JSON reply to the impression report that TapToStartAdListener posts, and logs it;
 * failures produce no action.
 */
package app.ads;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionResponseHandler extends JsonHttpResponseHandler
{
    public final Activity activity;

    public ImpressionResponseHandler(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject response)
    {
        Log.e("ResponseImpression : ", response.toString());
        try
        {
            // The reply is parsed again from its string form; getInt throws JSONException when
            // success is missing or not numeric, and that exception is printed rather than passed
            // on.
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            int success = jsonObject.getInt("success");
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) { }
}
