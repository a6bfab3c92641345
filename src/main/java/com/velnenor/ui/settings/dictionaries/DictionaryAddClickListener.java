/*
 * Forwards Add clicks to addTypedEntry, which reads the typed entry, drops any entry with the same
 * key, and saves.
 */
package com.velnenor.ui.settings.dictionaries;

import android.view.View;

/**
 * The Add button: stores what was typed.
 */
final class DictionaryAddClickListener implements View.OnClickListener
{
    final UserDictionaryFragment fragment;

    DictionaryAddClickListener(UserDictionaryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.addTypedEntry();
    }
}
