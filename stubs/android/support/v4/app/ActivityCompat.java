// Stand-in for the support library's ActivityCompat helper: invalidateOptionsMenu(activity) invalidates the options
// menu.
package android.support.v4.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void invalidateOptionsMenu(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
