package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class CallbackTwoClickListener implements View.OnClickListener {
   final NotesPopup panel;

   CallbackTwoClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Forwards the click to callbackTwo; nothing happens when none is set.
      if(panel.callbackTwo !=null)
         panel.callbackTwo.onAction();
   }
}
