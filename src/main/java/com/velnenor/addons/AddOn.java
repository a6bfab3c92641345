package com.velnenor.addons;

import android.content.Context;

/**
 * An add-on: a theme, a language keyboard, a keyboard extension or a quick-text set. Add-ons are
 * plain data shipped with the app, so their package is the app's own.
 */
public interface AddOn
{
    String getId();

    String getName();

    String getPackageName();

    /**
     * The context whose resources hold the add-on's drawables and layouts.
     */
    Context getPackageContext();
}
