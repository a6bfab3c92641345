// Stand-in for pushingpixels' TitleHelper: shows a fragment's title as its activity's title.
package net.evendanan.pushingpixels;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class TitleHelper {
    private TitleHelper() {
    }

    public static void setTitle(Fragment fragment, CharSequence title) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    public static void setActivityTitle(Fragment fragment, CharSequence title) {
        setTitle(fragment, title);
    }
}
