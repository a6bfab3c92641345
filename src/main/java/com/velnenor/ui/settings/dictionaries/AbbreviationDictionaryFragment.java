package com.velnenor.ui.settings.dictionaries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Edits pairs of abbreviation and expansion, kept as "abbreviation\texpansion" entries of a
 * StringSet under "abbreviation_dictionary". One expansion per abbreviation.
 */
public final class AbbreviationDictionaryFragment extends UserDictionaryFragment
{
    @Override
    String getStoreKey()
    {
        return "abbreviation_dictionary";
    }

    @Override
    String getTitle()
    {
        return "Abbreviations";
    }

    @Override
    String readEntry()
    {
        String abbreviation = wordView.getText().toString().trim();
        String expansion = expansionView.getText().toString().trim();
        // both parts are needed, and a tab would split the entry in the wrong place
        if (abbreviation.length() == 0 || expansion.length() == 0 || abbreviation.indexOf('\t') >= 0)
            return null;
        return abbreviation + "\t" + expansion;
    }

    @Override
    String keyOf(String entry)
    {
        return entry.substring(0, entry.indexOf('\t'));
    }

    @Override
    String display(String entry)
    {
        return entry.replace("\t", "  \u2192  ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        wordView.setHint("Abbreviation");
        expansionView.setVisibility(View.VISIBLE);
        return root;
    }
}
