package com.velnenor.ui.settings;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  final MainSettingsActivity activity;

  CancelClickListener(MainSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Cancelling and clearing the timer keeps a pending UiThreadTimerTask from dismissing and
    // opening the rate page later.
    if (activity.timer != null) {
      activity.timer.cancel();
      activity.timer = null;
    }
    activity.resetDialog.dismiss();
  }
}
