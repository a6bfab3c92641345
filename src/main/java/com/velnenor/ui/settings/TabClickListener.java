/*
 * Click handler for one tab label. It moves the pager to its fixed index and shifts the selected
 * mark from the old label to this one.
 */
package com.velnenor.ui.settings;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
  final StickersFragment stickersFragment;
  final int tabIndex;

  TabClickListener(StickersFragment stickersFragment, int tabIndex) {
    this.stickersFragment = stickersFragment;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void onClick(View view) {
    // If the page changes, the page listener may already have moved the mark. The steps below then
    // repeat the same state, which does no harm.
    stickersFragment.pager.setCurrentItem(tabIndex);

    // The range check skips clearing while selectedTab is still -1.
    if (stickersFragment.selectedTab >= 0 && stickersFragment.selectedTab < stickersFragment.tabLabels.size()) {
      stickersFragment.tabLabels.get(stickersFragment.selectedTab).setSelected(false);
    }
    stickersFragment.tabLabels.get(tabIndex).setSelected(true);
    stickersFragment.selectedTab = tabIndex;
  }
}
