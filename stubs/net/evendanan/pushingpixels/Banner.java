// Stand-in for pushingpixels' Banner: an ImageView that keeps its picture's proportions.
package net.evendanan.pushingpixels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Banner extends ImageView {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
