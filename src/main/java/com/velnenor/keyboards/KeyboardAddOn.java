package com.velnenor.keyboards;

import android.content.Context;

import com.velnenor.addons.AddOnImpl;

/**
 * A language keyboard: plain data from res/xml/kbd_keyboards.xml. It is enabled while the default
 * SharedPreferences hold true under its id (defaultEnabled when nothing is stored).
 */
public final class KeyboardAddOn extends AddOnImpl
{
    /** The short text of the language key, e.g. "EN". */
    public final String label;
    public final String locale;
    /** The raw resource of the language's word list. */
    public final int dictionaryResId;
    /** The letter rows, each a row of key labels. */
    public final String[][] layout;
    /** The shifted rows where the script has no upper case; a null row shifts by upper case. */
    public final String[][] shiftedLayout;
    public final boolean defaultEnabled;

    public KeyboardAddOn(Context context, String id, String name, String label, String locale, int dictionaryResId,
            String[][] layout, String[][] shiftedLayout, boolean defaultEnabled)
    {
        super(context, id, name);
        this.label = label;
        this.locale = locale;
        this.dictionaryResId = dictionaryResId;
        this.layout = layout;
        this.shiftedLayout = shiftedLayout;
        this.defaultEnabled = defaultEnabled;
    }
}
