package com.velnenor.ui.settings;

import android.view.View;

final class DismissAndRateClickListener implements View.OnClickListener {
  final MainSettingsActivity activity;

  DismissAndRateClickListener(MainSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Dismisses before rating. Unlike DismissRunnable, there is no null check, so resetDialog
    // must be set.
    activity.resetDialog.dismiss();
    MainSettingsActivity.rateApp(activity);
  }
}
