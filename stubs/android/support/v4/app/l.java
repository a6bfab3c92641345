// Stand-in for the support library's ActivityCompat helper: a(activity) invalidates the options
// menu.
package android.support.v4.app;

import android.app.Activity;

public final class l {
    private l() {
    }

    public static void a(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
