package com.velnenor.keyboardextensions;

import android.content.Context;

import com.velnenor.addons.AddOnImpl;

/**
 * A keyboard extension: a bottom row, a top row or an extension keyboard.
 */
public final class KeyboardExtension extends AddOnImpl
{
    public KeyboardExtension(Context context, String id, String name)
    {
        super(context, id, name);
    }
}
