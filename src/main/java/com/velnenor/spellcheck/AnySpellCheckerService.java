/*
 * Spell checker service that hands out a new SpellCheckSession for each session request;
 * createEmptySuggestions builds a result with attributes 0 and no suggestions, and all such
 * results share one empty array.
 */
package com.velnenor.spellcheck;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.textservice.SpellCheckerService;
import android.view.textservice.SuggestionsInfo;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AnySpellCheckerService extends SpellCheckerService {
    static final String[] NO_SUGGESTIONS = new String[0];

    static SuggestionsInfo createEmptySuggestions() {
        return new SuggestionsInfo(0, NO_SUGGESTIONS);
    }

    @Override
    public Session createSession() {
        return new SpellCheckSession();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
