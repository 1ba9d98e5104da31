/*
 * Static slots for one Handler and one Dialog, shared process-wide.
 */
package app.ads;

import android.app.Dialog;
import android.os.Handler;

public class DialogHandlerHolder {
    public final static Handler handler = new Handler();

    public static Dialog dialog;
}
