package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class SymbolsClickListener implements View.OnClickListener {
   final NotesPopup panel;

   SymbolsClickListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Forwards the click to symbolsAction; nothing happens when none is set.
      if(panel.symbolsAction !=null)
         panel.symbolsAction.onAction();
   }
}
