/*
 * Opens one top-pager category. It hides the bottom pager and its tab highlight and swaps the back
 * buttons for the letters button. It then shows the top pager at the chosen page and moves the top
 * highlight there.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class TopCategoryClickListener implements View.OnClickListener {
   final NotesPopup panel;
   final int index;

   TopCategoryClickListener(NotesPopup panel, int index){
      this.panel = panel;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      panel.bottomPager.setVisibility(View.GONE);
      if(panel.stickerBackButton.isShown() || panel.gifBackButton.isShown()) {
         panel.stickerBackButton.setVisibility(View.GONE);
         panel.gifBackButton.setVisibility(View.GONE);
         panel.lettersButton.setVisibility(View.VISIBLE);
      }

      if(panel.bottomIndex >= 0 && panel.bottomIndex < panel.bottomTabs.length ){
         panel.bottomTabs[panel.bottomIndex].setSelected(false);
      }

      if( !panel.topPager.isShown()) {
         panel.topPager.setVisibility(View.VISIBLE);
      }

      panel.showTopPager();
      panel.topPager.setCurrentItem(index);

      // Set directly rather than left to TopPageChangeListener, so topIndex and the highlight are
      // right even when no page-selected event fires.
      if(panel.topIndex >= 0 && panel.topIndex < panel.topTabs.length ){
         panel.topTabs[panel.topIndex].setSelected(false);
      }
      panel.topTabs[index].setSelected(true);
      panel.topIndex = index;
   }
}
