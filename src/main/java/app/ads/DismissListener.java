/*
 * When a dialog is dismissed, removes the given runnable from DialogHandlerHolder's handler so a
 * pending delayed callback does not fire afterwards.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener
{
    public final Runnable callback;

    public DismissListener(Runnable callback)
    {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    { DialogHandlerHolder.handler.removeCallbacks(callback); }
}
