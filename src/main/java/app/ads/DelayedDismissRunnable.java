/*
 * Closes the shared DialogHandlerHolder dialog when run, doing nothing if it is already hidden.
 */
package app.ads;

public final class DelayedDismissRunnable implements Runnable
{
    @Override
    public void run()
    {
        if (DialogHandlerHolder.dialog.isShowing())
        {
            DialogHandlerHolder.dialog.dismiss();
            DialogHandlerHolder.dialog.cancel();
        }
    }
}
