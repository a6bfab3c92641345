/*
 * Preference change listener held by KeyboardThemeSelectorFragment; it keeps a fragment reference,
 * but its callback body is empty, so changes trigger nothing.
 */
package com.velnenor.ui.settings;

import android.content.SharedPreferences;

final class ThemePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final KeyboardThemeSelectorFragment fragment;

    ThemePreferenceListener(KeyboardThemeSelectorFragment keyboardThemeSelectorFragment) {
        this.fragment = keyboardThemeSelectorFragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
