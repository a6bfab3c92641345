package com.velnenor.ui.settings;

final class SlideshowAdvanceRunnable implements Runnable {
  final MainSettingsFragment outer;


  SlideshowAdvanceRunnable(MainSettingsFragment outer) {
    this.outer = outer;
  }

  @Override
  public final void run() {
    // When slideIndex reaches slideCount, the slideshow is reset first. The index passed below is
    // incremented only after use.
    if (MainSettingsFragment.slideIndex == MainSettingsFragment.slideCount) {
      MainSettingsFragment.resetSlideshow();
    }
    outer.pager.setCurrentItem(MainSettingsFragment.slideIndex++, true);
  }
}
