/*
 * Preference listener that refreshes the activity's summaries after any change, whatever key
 * changed.
 */
package com.velnenor.ui.settings;

import android.content.SharedPreferences;

final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  final MainSettingsActivity activity;

  SettingsChangeListener(MainSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
    activity.refreshSummaries();
  }
}
