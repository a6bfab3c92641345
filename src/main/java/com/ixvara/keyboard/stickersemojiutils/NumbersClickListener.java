package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class NumbersClickListener implements View.OnClickListener {
   final NotesPopup panel;

   NumbersClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Forwards the click to numbersAction; nothing happens when none is set.
      if(panel.numbersAction !=null)
         panel.numbersAction.onAction();
   }
}
