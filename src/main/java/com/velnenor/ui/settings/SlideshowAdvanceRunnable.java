/*
 * Moves the main fragment's pager forward one slide with animation. It uses static slideIndex and
 * slideCount, which are shared by all instances.
 */
package com.velnenor.ui.settings;

final class SlideshowAdvanceRunnable implements Runnable {
  final MainSettingsFragment mainFragment;


  SlideshowAdvanceRunnable(MainSettingsFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void run() {
    // Once the index reaches slideCount, resetSlideshow runs before the index is used.
    if (MainSettingsFragment.slideIndex == MainSettingsFragment.slideCount) {
      MainSettingsFragment.resetSlideshow();
    }
    // Post-increment shows the slide at the current index, then leaves the index pointing at the
    // next one.
    mainFragment.pager.setCurrentItem(MainSettingsFragment.slideIndex++, true);
  }
}
