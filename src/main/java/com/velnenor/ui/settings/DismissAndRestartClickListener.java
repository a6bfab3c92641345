/*
 * Click handler that closes the activity's reset dialog and then restarts the app through
 * MainSettingsActivity.restartApp.
 */
package com.velnenor.ui.settings;

import android.view.View;

final class DismissAndRestartClickListener implements View.OnClickListener {
  final MainSettingsActivity activity;

  DismissAndRestartClickListener(MainSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.resetDialog.dismiss();
    MainSettingsActivity.restartApp(activity);
  }
}
