/*
 * Click handler that only dismisses the activity's reset dialog and leaves any pending timer
 * untouched.
 */
package com.velnenor.ui.settings;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  final MainSettingsActivity activity;

  DismissClickListener(MainSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.resetDialog.dismiss();
  }
}
