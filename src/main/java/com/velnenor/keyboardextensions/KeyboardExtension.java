package com.velnenor.keyboardextensions;

import android.content.Context;

import com.velnenor.addons.AddOnImpl;

/**
 * A keyboard extension: a bottom row (type 1), a top row (type 2) or an extension keyboard
 * (type 3), with the labels of its keys.
 */
public final class KeyboardExtension extends AddOnImpl
{
    public final int type;
    public final String[] keys;

    public KeyboardExtension(Context context, String id, String name, int type, String[] keys)
    {
        super(context, id, name);
        this.type = type;
        this.keys = keys;
    }
}
