// Stand-in for pushingpixels' fragment helper: sets a fragment's title, keeps the origin an
// expanding fragment grows from (in its arguments) and makes that growing animation.
package net.evendanan.pushingpixels;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class FragmentHelper {
    static final String X = "net.evendanan.pushingpixels.ORIGIN_X";
    static final String Y = "net.evendanan.pushingpixels.ORIGIN_Y";
    static final String SCALE_X = "net.evendanan.pushingpixels.ORIGIN_SCALE_X";
    static final String SCALE_Y = "net.evendanan.pushingpixels.ORIGIN_SCALE_Y";

    private FragmentHelper() {
    }

    public static void setTitle(Fragment fragment, CharSequence title) {
        TitleHelper.setTitle(fragment, title);
    }

    public static void setOrigin(Fragment fragment, float posX, float posY, float diffX, float diffY) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putFloat(X, posX);
        args.putFloat(Y, posY);
        args.putFloat(SCALE_X, diffX);
        args.putFloat(SCALE_Y, diffY);
    }

    /** The growing animation when the fragment enters with a stored origin, else null. */
    public static Animation onCreateAnimation(Fragment fragment, int transit, boolean enter, int nextAnim) {
        Bundle args = fragment.getArguments();
        if (!enter || args == null || !args.containsKey(X)) {
            return null;
        }
        Animation animation = new ScaleAnimation(args.getFloat(SCALE_X), 1f, args.getFloat(SCALE_Y), 1f,
                Animation.ABSOLUTE, args.getFloat(X), Animation.ABSOLUTE, args.getFloat(Y));
        animation.setDuration(300);
        return animation;
    }
}
