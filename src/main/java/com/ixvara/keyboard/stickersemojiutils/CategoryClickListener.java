/*
 * Switches the popup to one bottom-pager category. It hides the back buttons and makes sure the
 * main panel shows with the notepad icon. It hides the top pager, then opens the bottom pager on
 * the chosen page and moves the tab highlight there.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

import com.ixvara.keyboard.emoji.R;

final class CategoryClickListener implements View.OnClickListener {
   final NotesPopup panel;
   final int index;

   CategoryClickListener(NotesPopup panel, int index){
      this.panel = panel;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      if(panel.stickerBackButton.isShown() || panel.gifBackButton.isShown()) {
         panel.stickerBackButton.setVisibility(View.GONE);
         panel.gifBackButton.setVisibility(View.GONE);
         panel.lettersButton.setVisibility(View.VISIBLE);
      }

      if( !panel.mainPanel.isShown()){
         panel.mainPanel.setVisibility(View.VISIBLE);
         panel.showingNotes = true;
         panel.quickNotesButton.setBackgroundResource(R.drawable.notepad);
      }

      panel.topPager.setVisibility(View.GONE);
      if(panel.topIndex >= 0 && panel.topIndex < panel.topTabs.length ){
         panel.topTabs[panel.topIndex].setSelected(false);
      }

      if( !panel.bottomPager.isShown()) {
         panel.bottomPager.setVisibility(View.VISIBLE);
      }

      panel.prepareBottomPager();
      panel.bottomPager.setCurrentItem(index);

      // Updated here because the page listener ignores selections while bottomPagerSuspended is
      // still true. With suspension on and index 1, setCurrentItem(1) leaves bottomIndex
      // unchanged, so this block moves the highlight and index to 1.
      if(panel.bottomIndex >= 0 && panel.bottomIndex < panel.bottomTabs.length ){
         panel.bottomTabs[panel.bottomIndex].setSelected(false);
      }
      panel.bottomTabs[index].setSelected(true);
      panel.bottomIndex = index;

      if( panel.bottomPagerSuspended ){
         panel.bottomPagerSuspended = false;
      }
   }
}
