package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   final NotesPopup panel;

   CloseClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Forwards the click to closeAction; nothing happens when none is set.
      if(panel.closeAction !=null)
         panel.closeAction.onAction();
   }
}
