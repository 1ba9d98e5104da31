package app.ads;

import android.app.Activity;
import android.app.Dialog;

/**
 * Policy dialog answers on the start screen: accept closes the dialog, cancel leaves the screen.
 */
public class AdsLoadedPolicyListener implements f.a.a.a.PrivacyPolicyDialog.Listener {
    public final Activity activity;

    public AdsLoadedPolicyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finishing activity.
        activity.finish();
    }
}
