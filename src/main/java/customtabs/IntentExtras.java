package customtabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Adds a binder extra to an intent; Custom Tabs need the session key present, even when null.
 */
public class IntentExtras {

    public static void putBinder(String key, IBinder binder, Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder(key, binder);
        // putExtras merges into the intent's existing extras. A null binder still stores the key.
        intent.putExtras(extras);
    }
}
