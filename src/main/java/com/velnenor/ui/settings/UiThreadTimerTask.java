package com.velnenor.ui.settings;

import java.util.TimerTask;

final class UiThreadTimerTask extends TimerTask {
  final MainSettingsActivity activity;

  UiThreadTimerTask(MainSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (activity != null) {
      // Timer threads must not touch views, so the dismiss and rate are handed to the UI
      // thread.
      activity.runOnUiThread(new DismissRunnable(this));
    }
  }
}
