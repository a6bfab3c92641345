/*
 * Back-button handler that rebuilds the pager, hides the preview strip, shows the tab row and
 * clears the caption. The static stickersSelected flag chooses the target: when true it opens page
 * 1 and clears the flag, and when false it opens page 0 and sets the flag. Successive presses
 * therefore alternate between the two tabs.
 */
package com.velnenor.ui.settings;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
  final StickersFragment stickersFragment;

  ToggleClickListener(StickersFragment stickersFragment) {
    this.stickersFragment = stickersFragment;
  }

  @Override
  public final void onClick(View v) {
    if (StickersFragment.stickersSelected) {
      stickersFragment.setupPager();
          
      stickersFragment.previewLayout.setVisibility(View.GONE);
      stickersFragment.topLayout.setVisibility(View.VISIBLE);
      stickersFragment.pager.setCurrentItem(1);

      // selectedTab can still be -1, so the old label is cleared only when the index is within
      // range.
      if (stickersFragment.selectedTab >= 0 && stickersFragment.selectedTab < stickersFragment.tabLabels.size()) {
        stickersFragment.tabLabels.get(stickersFragment.selectedTab).setSelected(false);
      }
      stickersFragment.tabLabels.get(1).setSelected(true);
      stickersFragment.selectedTab = 1;
      StickersFragment.stickersSelected = false;
      stickersFragment.previewText.setText("");
    } else {
          
    	stickersFragment.setupPager();
          
      stickersFragment.previewLayout.setVisibility(View.GONE);
      stickersFragment.topLayout.setVisibility(View.VISIBLE);
      // setupPager runs before this, so the current item is set on the new adapter.
      stickersFragment.pager.setCurrentItem(0);
      if (stickersFragment.selectedTab >= 0 && stickersFragment.selectedTab < stickersFragment.tabLabels.size()) {
    	  stickersFragment.tabLabels.get(stickersFragment.selectedTab).setSelected(false);
      }

      stickersFragment.tabLabels.get(0).setSelected(true);
      stickersFragment.selectedTab = 0;
      StickersFragment.stickersSelected = true;
      stickersFragment.previewText.setText("");
    }
  }
}
