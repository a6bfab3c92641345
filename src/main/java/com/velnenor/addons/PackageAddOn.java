package com.velnenor.addons;

import android.graphics.drawable.Drawable;

/**
 * An add-on with an icon of its own.
 */
public interface PackageAddOn extends AddOn
{
    Drawable getIcon();
}
