// Stand-in for pushingpixels' UiColorHelper: applyColor sets the colour of the lines between
// list entries on the preference screens made after it.
package net.evendanan.pushingpixels;

import android.content.Context;

public final class UiColorHelper {
    /** The divider colour, 0 for the theme's own. */
    public static int color;

    private UiColorHelper() {
    }

    public static void applyColor(Context context, int color) {
        UiColorHelper.color = color;
    }
}
