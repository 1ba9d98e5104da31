package app.ads;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a colour resource to its colour value, e.g. the toolbar colour of a Custom Tab.
 */
public class ColorHelper {

    /**
     * Throws Resources.NotFoundException when colorRes names no colour resource.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
