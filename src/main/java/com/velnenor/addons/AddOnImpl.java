package com.velnenor.addons;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The plain add-on: an id and a name, resolved against the context that declared it. A keyboard
 * theme is one too, with the colours it paints the keyboard in.
 */
public class AddOnImpl implements AddOn
{
    public final String id;
    public final String name;
    final Context context;
    public final int keyboardBackgroundColor;
    public final int keyBackgroundColor;
    public final int keyTextColor;

    public AddOnImpl(Context context, String id, String name)
    {
        this(context, id, name, 0xff263238, 0xff37474f, 0xffffffff);
    }

    public AddOnImpl(Context context, String id, String name, int keyboardBackgroundColor, int keyBackgroundColor, int keyTextColor)
    {
        this.context = context;
        this.id = id;
        this.name = name;
        this.keyboardBackgroundColor = keyboardBackgroundColor;
        this.keyBackgroundColor = keyBackgroundColor;
        this.keyTextColor = keyTextColor;
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getPackageName()
    {
        return context.getPackageName();
    }

    @Override
    public Context getPackageContext()
    {
        return context;
    }

    /**
     * A theme's preview swatch: its keyboard background.
     */
    public Drawable getPreview()
    {
        return new ColorDrawable(keyboardBackgroundColor);
    }
}
