// Stands in for Fresco's com.facebook.drawee.view.SimpleDraweeView: an ImageView that shows its controller's image.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.controller.AbstractDraweeController;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(AbstractDraweeController controller) {
        setImageDrawable(controller.load(getContext()));
    }
}
