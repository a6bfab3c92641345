/*
 * Keeps the tab labels and the preview caption in step with whichever pager page becomes selected.
 */
package com.velnenor.ui.settings;

import android.support.v4.view.ViewPager;

final class StickersPageChangeListener implements ViewPager.OnPageChangeListener {
  final StickersFragment stickersFragment;

  StickersPageChangeListener(StickersFragment stickersFragment) {
    this.stickersFragment = stickersFragment;
  }

  public final void onPageScrolled(int position, float positionOffset) {
  }

  @Override
  public final void onPageSelected(int position) {
    // categories is indexed by position, so when non-empty it must cover every page. For
    // example, "new_year" shows as "NEW YEAR".
    if (StickersFragment.categories.size() > 0) {
      if (stickersFragment.previewLayout.isShown()) {
        stickersFragment.previewText
            .setText(StickersFragment.categories.get(position).toUpperCase().replace("_", " "));
      }
    }

    // Only positions 0 and 1 have labels, and other positions leave the marks unchanged. The range
    // check skips clearing when selectedTab is still -1.
    if (stickersFragment.selectedTab != position) {
      switch (position) {
        case 0:
        case 1:
          if (stickersFragment.selectedTab >= 0 && stickersFragment.selectedTab < stickersFragment.tabLabels.size()) {
            stickersFragment.tabLabels.get(stickersFragment.selectedTab).setSelected(false);
          }
          stickersFragment.tabLabels.get(position).setSelected(true);
          // The page listener and TabClickListener both write this field, so they must agree on
          // how a page maps to a label.
          stickersFragment.selectedTab = position;
          break;
        default:
          break;
      }
    }
  }
}
