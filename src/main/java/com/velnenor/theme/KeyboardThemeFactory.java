package com.velnenor.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.velnenor.addons.AddOnImpl;
import com.ixvara.keyboard.emoji.R;

import java.util.ArrayList;

/**
 * The keyboard themes: plain data in R.array.theme_names and R.array.theme_colors, in the order of
 * ThemeSelectorFragment.themeImageIds. The selected theme's id is stored under
 * R.string.settings_key_keyboard_theme_key; the first theme is the default.
 */
public final class KeyboardThemeFactory
{
    private KeyboardThemeFactory()
    {
    }

    public static ArrayList<AddOnImpl> getAllThemes(Context context)
    {
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.theme_names);
        String[] colors = res.getStringArray(R.array.theme_colors);
        ArrayList<AddOnImpl> themes = new ArrayList<AddOnImpl>(names.length);
        for (int i = 0; i < names.length; i++)
        {
            // "background key text", e.g. "#212121 #424242 #ffffff"
            String[] c = colors[i].split(" ");
            // The id is the name in lower case with '_' for spaces: "Plain Dark" is plain_dark.
            String id = names[i].toLowerCase().replace(' ', '_');
            themes.add(new AddOnImpl(context, id, names[i],
                    Color.parseColor(c[0]), Color.parseColor(c[1]), Color.parseColor(c[2])));
        }
        return themes;
    }

    /**
     * The stored theme, or null when none is stored or the stored id is no theme.
     */
    public static AddOnImpl getSelectedAddOn(Context context)
    {
        String id = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.settings_key_keyboard_theme_key), null);
        if (id == null)
            return null;
        for (AddOnImpl theme : getAllThemes(context))
        {
            if (theme.id.equals(id))
                return theme;
        }
        return null;
    }

    public static AddOnImpl getDefaultAddOn(Context context)
    {
        return getAllThemes(context).get(0);
    }
}
