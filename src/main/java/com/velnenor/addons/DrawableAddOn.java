package com.velnenor.addons;

import android.graphics.drawable.Drawable;

/**
 * An add-on with a screenshot of itself.
 */
public interface DrawableAddOn extends AddOn
{
    Drawable getScreenshot();
}
