package app.ads;

import android.app.Activity;

/**
 * The same answers for the policy dialog shown after the app list failed to load.
 */
public class AdsFailedPolicyListener extends AdsLoadedPolicyListener {

    /**
     * Adds no behaviour of its own. Cancel still finishes the activity passed here.
     */
    public AdsFailedPolicyListener(Activity activity) {
        super(activity);
    }
}
