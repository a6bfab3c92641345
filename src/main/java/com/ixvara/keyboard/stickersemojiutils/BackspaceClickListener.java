package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class BackspaceClickListener implements View.OnClickListener {
   final NotesPopup panel;

   BackspaceClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Forwards the click to backspaceAction; nothing happens when none is set.
      if(panel.backspaceAction !=null)
         panel.backspaceAction.onAction();
   }
}
