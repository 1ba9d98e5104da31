/*
 * Media-scanner completion callback built for the frame screen's save task; its constructor stores
 * nothing and onScanCompleted has an empty body.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import holi.photo.frame.photoframe.Activity.FrameView;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(FrameView.SaveImageTask task) {}

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }

}
