package com.velnenor.ui.settings;

import android.view.View;

final class DismissAndRefreshClickListener implements View.OnClickListener {
  final MainSettingsActivity activity;

  DismissAndRefreshClickListener(MainSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Dismisses before refreshing. Unlike DismissRunnable, there is no null check, so resetDialog
    // must be set.
    activity.resetDialog.dismiss();
    MainSettingsActivity.refreshSettings(activity);
  }
}
