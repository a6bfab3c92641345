package com.velnenor.ui.settings;

import java.util.TimerTask;

final class SlideshowPostTask extends TimerTask {
  final MainSettingsFragment outer;


  SlideshowPostTask(MainSettingsFragment outer) {
    this.outer = outer;
  }

  @Override
  public final void run() {
    // TimerTask runs on the timer thread, so the slide step is posted to the handler rather than
    // run here.
    outer.autoSlideHandler.post(outer.autoSlideTask);
  }
}
