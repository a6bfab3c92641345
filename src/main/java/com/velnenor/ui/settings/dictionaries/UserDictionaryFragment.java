package com.velnenor.ui.settings.dictionaries;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.TitleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Edits the user's words: lists them, adds the typed word, deletes a tapped one. They are kept in
 * the default SharedPreferences as a StringSet under "user_dictionary_words", where the keyboard's
 * suggestions read them.
 */
public class UserDictionaryFragment extends Fragment
{
    /**
     * The stored entries, sorted; row n of the list shows entry n.
     */
    final ArrayList<String> entries = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    EditText wordView;
    EditText expansionView;

    String getStoreKey()
    {
        return "user_dictionary_words";
    }

    String getTitle()
    {
        return "User dictionary";
    }

    /**
     * The entry typed in, or null when there is none.
     */
    String readEntry()
    {
        String word = wordView.getText().toString().trim();
        return word.length() == 0 ? null : word;
    }

    /**
     * What two entries must share to be the same entry.
     */
    String keyOf(String entry)
    {
        return entry;
    }

    String display(String entry)
    {
        return entry;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.screens_dictionary_editor, container, false);
        wordView = (EditText) root.findViewById(R.id.dictionary_word);
        expansionView = (EditText) root.findViewById(R.id.dictionary_expansion);
        root.findViewById(R.id.dictionary_add).setOnClickListener(new DictionaryAddClickListener(this));
        ListView list = (ListView) root.findViewById(R.id.dictionary_list);
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new DictionaryDeleteClickListener(this));
        entries.clear();
        entries.addAll(getPreferences().getStringSet(getStoreKey(), Collections.<String>emptySet()));
        refresh();
        return root;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        TitleHelper.setTitle(this, getTitle());
    }

    SharedPreferences getPreferences()
    {
        return PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    final void addTypedEntry()
    {
        String entry = readEntry();
        if (entry == null)
            return;
        // A new entry replaces one with the same key, e.g. an abbreviation's old expansion.
        for (int i = entries.size() - 1; i >= 0; i--)
        {
            if (keyOf(entries.get(i)).equals(keyOf(entry)))
                entries.remove(i);
        }
        entries.add(entry);
        wordView.setText("");
        expansionView.setText("");
        save();
    }

    final void deleteEntry(int position)
    {
        entries.remove(position);
        save();
    }

    final void save()
    {
        // A new set each time: the one getStringSet returns must not be changed.
        Set<String> stored = new HashSet<String>(entries);
        getPreferences().edit().putStringSet(getStoreKey(), stored).commit();
        refresh();
    }

    final void refresh()
    {
        Collections.sort(entries);
        adapter.clear();
        for (String entry : entries)
            adapter.add(display(entry));
    }
}
