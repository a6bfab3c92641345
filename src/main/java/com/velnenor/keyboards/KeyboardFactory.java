package com.velnenor.keyboards;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The language keyboards, all of them or only the enabled ones.
 */
public final class KeyboardFactory
{
    private KeyboardFactory()
    {
    }

    public static ArrayList<KeyboardAddOn> getAllAvailableKeyboards(Context context)
    {
        return KeyboardAddOnLoader.getKeyboardAddOns(context);
    }

    /**
     * The keyboards whose boolean preference (under the keyboard's id) is true, defaultEnabled
     * standing for a missing one.
     */
    public static ArrayList<KeyboardAddOn> getEnabledKeyboards(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList<KeyboardAddOn> enabled = new ArrayList<KeyboardAddOn>();
        for (KeyboardAddOn keyboard : getAllAvailableKeyboards(context))
        {
            if (preferences.getBoolean(keyboard.id, keyboard.defaultEnabled))
                enabled.add(keyboard);
        }
        return enabled;
    }
}
