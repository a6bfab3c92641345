/*
 * Timer task that posts the fragment's autoSlideTask to autoSlideHandler, so the slide change runs
 * on that handler's thread and not on the Timer's thread.
 */
package com.velnenor.ui.settings;

import java.util.TimerTask;

final class SlideshowPostTask extends TimerTask {
  final MainSettingsFragment mainFragment;


  SlideshowPostTask(MainSettingsFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void run() {
    mainFragment.autoSlideHandler.post(mainFragment.autoSlideTask);
  }
}
