package com.velnenor.ui.settings;

final class DismissRunnable implements Runnable {
  final UiThreadTimerTask task;

  DismissRunnable(UiThreadTimerTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    // The dialog may be absent, so it is dismissed only when present. The rate page opens
    // either way.
    if (task.activity.resetDialog != null) {
      task.activity.resetDialog.dismiss();
    }
    MainSettingsActivity.rateApp(task.activity);
  }
}
