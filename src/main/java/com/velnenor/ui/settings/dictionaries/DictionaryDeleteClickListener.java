/*
 * Deletes the tapped row's entry by position. This works because refresh keeps entries sorted in
 * the same order the adapter shows them.
 */
package com.velnenor.ui.settings.dictionaries;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped row deletes its entry.
 */
final class DictionaryDeleteClickListener implements AdapterView.OnItemClickListener
{
    final UserDictionaryFragment fragment;

    DictionaryDeleteClickListener(UserDictionaryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.deleteEntry(position);
    }
}
