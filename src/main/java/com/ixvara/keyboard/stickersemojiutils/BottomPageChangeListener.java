/*
 * Keeps the bottom tab strip in step with the bottom pager: selecting page 0, 1 or 2 highlights
 * that tab, clears any top tab highlight and stores the page in bottomIndex.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.support.v4.view.ViewPager;

final class BottomPageChangeListener implements ViewPager.OnPageChangeListener {
   final NotesPopup panel;

   BottomPageChangeListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onPageScrolled(int i, float v) {

   }

   @Override
   public final void onPageSelected(int i) {
      // Ignored while bottomPagerSuspended is set or the page is already current; pages above 2
      // change nothing.
      if( !panel.bottomPagerSuspended && panel.bottomIndex != i ) {
         switch (i) {
            case 0:
            case 1:
            case 2:
               if(panel.bottomIndex >= 0 && panel.bottomIndex < panel.bottomTabs.length ){
                  panel.bottomTabs[panel.bottomIndex].setSelected(false);
               }
               panel.bottomTabs[i].setSelected(true);

               if(panel.topIndex >= 0 && panel.topIndex < panel.topTabs.length ){
                  panel.topTabs[panel.topIndex].setSelected(false);
               }
               panel.bottomIndex = i;
               break;
         }
      }
   }
}
