/*
 * Jumps the bottom pager to page 2, lifts the suspension and shows the letters button in place of
 * the sticker back button.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class StickerTabClickListener implements View.OnClickListener {
   final NotesPopup panel;

   StickerTabClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      panel.prepareBottomPager();
      panel.bottomPager.setCurrentItem(2);
      panel.bottomPagerSuspended = false;
      panel.lettersButton.setVisibility(View.VISIBLE);
      panel.stickerBackButton.setVisibility(View.GONE);
   }
}
