package com.velnenor.quicktext;

import android.content.Context;

import com.velnenor.addons.AddOnImpl;

/**
 * A quick-text set: the texts the keyboard's quick-text dialog offers, and for each text the icon
 * (a symbol) it is shown with.
 */
public final class QuickTextAddOn extends AddOnImpl
{
    public final String[] texts;
    public final String[] icons;

    public QuickTextAddOn(Context context, String id, String name, String[] texts, String[] icons)
    {
        super(context, id, name);
        this.texts = texts;
        this.icons = icons;
    }
}
