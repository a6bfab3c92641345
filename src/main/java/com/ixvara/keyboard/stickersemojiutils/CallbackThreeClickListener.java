package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class CallbackThreeClickListener implements View.OnClickListener {
   final NotesPopup panel;

   CallbackThreeClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Forwards the click to callbackThree; nothing happens when none is set.
      if(panel.callbackThree !=null)
         panel.callbackThree.onAction();
   }
}
