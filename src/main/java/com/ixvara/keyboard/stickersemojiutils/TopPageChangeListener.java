/*
 * Keeps the top tab strip in step with the top pager: selecting any of pages 0 to 6 moves the
 * highlight to that tab, clears the bottom tab highlight and stores the page in topIndex.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.support.v4.view.ViewPager;

final class TopPageChangeListener implements ViewPager.OnPageChangeListener {
   final NotesPopup panel;

   TopPageChangeListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onPageScrolled(int i, float v) {

   }

   @Override
   public final void onPageSelected(int i) {
      // Unlike the bottom listener there is no suspension check; pages above 6 change nothing.
      if( panel.topIndex != i ) {
         switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
               if(panel.topIndex >= 0 && panel.topIndex < panel.topTabs.length ){
                  panel.topTabs[panel.topIndex].setSelected(false);
               }
               panel.topTabs[i].setSelected(true);

               if(panel.bottomIndex >= 0 && panel.bottomIndex < panel.bottomTabs.length ){
                  panel.bottomTabs[panel.bottomIndex].setSelected(false);
               }
               panel.topIndex = i;
               break;
         }
      }
   }
}
