package com.velnenor.spellcheck;

import android.service.textservice.SpellCheckerService;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;

/**
 * A spell checker session that offers nothing: every word gets an empty result.
 */
final class SpellCheckSession extends SpellCheckerService.Session
{
    @Override
    public void onCreate()
    {
    }

    @Override
    public SuggestionsInfo onGetSuggestions(TextInfo textInfo, int suggestionsLimit)
    {
        return AnySpellCheckerService.createEmptySuggestions();
    }
}
