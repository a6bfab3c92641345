/*
 * Toggles the popup between its main panel and the notes panel, using panel.showingNotes to tell
 * which side is showing. Leaving the main panel records in expanded whether the bottom pager was
 * open. The return trip then reopens the bottom pager at bottomIndex, or else the top pager at
 * topIndex, with that tab highlighted.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixvara.keyboard.emoji.R;

import java.util.Arrays;

final class NotesToggleClickListener implements View.OnClickListener {
   final NotesPopup panel;
   /**
    * True only between leaving the main panel with the bottom pager open and the next return.
    */
   boolean expanded;

   NotesToggleClickListener(NotesPopup panel){
      this.panel = panel;
      expanded = false;
   }

   @Override
   public final void onClick(View view) {
      if(panel.showingNotes) {
         if(panel.stickerBackButton.isShown() || panel.gifBackButton.isShown()) {
            panel.stickerBackButton.setVisibility(View.GONE);
            panel.gifBackButton.setVisibility(View.VISIBLE);
            panel.lettersButton.setVisibility(View.VISIBLE);
         }

         if (panel.bottomPager.isShown()) {
            panel.bottomPager.setVisibility(View.GONE);
            // -1 means no bottom tab is selected, so there is no highlight to clear.
            if(panel.bottomIndex != -1 && panel.bottomIndex < panel.bottomTabs.length)
               panel.bottomTabs[panel.bottomIndex].setSelected(false);

            panel.topPager.setVisibility(View.VISIBLE);
            expanded = true;
         }

         panel.mainPanel.setVisibility(View.GONE);
         panel.notesPanel.setVisibility(View.VISIBLE);
         ((RelativeLayout.LayoutParams)panel.contentLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.easynotes_tab);

         // A fresh adapter holding one StickersPanel is built on every switch to the notes side
         // and set on the top pager.
         panel.pagerAdapter = new StickerPagerAdapter(Arrays.asList(new StickersPanel(panel.context, panel.rootView, panel)));
         panel.topPager.setAdapter(panel.pagerAdapter);
         view.findViewById(R.id.quickNotes).setBackgroundResource(R.drawable.back);
         panel.showingNotes = false;
      }else{
         // Restores whichever pager was open when the notes side was entered.
         if( expanded ) {
            panel.prepareBottomPager();
            panel.bottomPager.setVisibility(View.VISIBLE);

            if(panel.bottomIndex != -1 && panel.bottomIndex < panel.bottomTabs.length){
               panel.bottomTabs[panel.bottomIndex].setSelected(true);
               panel.bottomPager.setCurrentItem(panel.bottomIndex);
            }

            expanded = false;
         }else{
            panel.showTopPager();
            if(panel.topIndex != -1 && panel.topIndex < panel.topTabs.length){
               panel.topTabs[panel.topIndex].setSelected(true);
               panel.topPager.setCurrentItem(panel.topIndex);
            }
         }

         panel.showingNotes = true;
         panel.mainPanel.setVisibility(View.VISIBLE);
         view.findViewById(R.id.quickNotes).setBackgroundResource(R.drawable.notepad);
      }
   }
}
