package com.velnenor;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The words suggestions come from: a language's word list (a raw resource, most common words
 * first), the user dictionary and the abbreviations the settings screens store.
 */
final class WordDictionary
{
    static final String USER_WORDS_KEY = "user_dictionary_words";
    static final String ABBREVIATIONS_KEY = "abbreviation_dictionary";

    final ArrayList<String> words = new ArrayList<String>();

    WordDictionary(Context context, int rawId) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(rawId), StandardCharsets.UTF_8));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                if (line.trim().length() > 0)
                    words.add(line.trim());
            }
        } finally
        {
            reader.close();
        }
    }

    /**
     * Up to max words for the typed one: first the expansion of a matching abbreviation, then user
     * words and word-list words that start with it (not the typed word itself). A typed word that
     * starts in upper case gets its suggestions capitalised.
     */
    ArrayList<String> getSuggestions(String typed, SharedPreferences preferences, boolean userWords, int max)
    {
        Locale locale = Locale.getDefault();
        String lower = typed.toLowerCase(locale);
        ArrayList<String> found = new ArrayList<String>();
        HashSet<String> seen = new HashSet<String>();
        seen.add(lower);
        for (String entry : preferences.getStringSet(ABBREVIATIONS_KEY, new HashSet<String>()))
        {
            int tab = entry.indexOf('\t');
            if (tab > 0 && entry.substring(0, tab).toLowerCase(locale).equals(lower) && seen.add(entry.substring(tab + 1)))
                found.add(entry.substring(tab + 1));
        }
        ArrayList<String> candidates = new ArrayList<String>();
        if (userWords)
            candidates.addAll(new TreeSet<String>(preferences.getStringSet(USER_WORDS_KEY, new HashSet<String>())));
        candidates.addAll(words);
        boolean capital = Character.isUpperCase(typed.codePointAt(0));
        for (String word : candidates)
        {
            if (found.size() >= max)
                break;
            if (!word.toLowerCase(locale).startsWith(lower))
                continue;
            String shown = capital ? word.substring(0, 1).toUpperCase(locale) + word.substring(1) : word;
            if (seen.add(shown.toLowerCase(locale)))
                found.add(shown);
        }
        return found.size() > max ? new ArrayList<String>(found.subList(0, max)) : found;
    }
}
