package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class LettersClickListener implements View.OnClickListener {
   final NotesPopup panel;

   LettersClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Forwards the click to lettersAction; nothing happens when none is set.
      if(panel.lettersAction !=null)
         panel.lettersAction.onAction();
   }
}
