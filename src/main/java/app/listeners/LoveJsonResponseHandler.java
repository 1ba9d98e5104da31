/*
 * JSON HTTP response handler for the main screen that keeps all of its base class's default
 * handling.
 */
package app.listeners;

import com.loopj.android.http.JsonHttpResponseHandler;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;

public class LoveJsonResponseHandler extends JsonHttpResponseHandler {

    public LoveJsonResponseHandler(Love_MainActivity activity) {
        super();
    }

}
