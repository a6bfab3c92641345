/*
 * Jumps the bottom pager to its first page, lifts the suspension and shows the letters button in
 * place of the GIF back button.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
   final NotesPopup panel;

   FirstTabClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      panel.prepareBottomPager();
      panel.bottomPager.setCurrentItem(0);
      panel.bottomPagerSuspended = false;
      panel.lettersButton.setVisibility(View.VISIBLE);
      panel.gifBackButton.setVisibility(View.GONE);
   }
}
