/*
 * Dismisses the popup on any touch while it is showing; returning false leaves the event
 * unconsumed for the view's other handling.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissTouchListener implements View.OnTouchListener {
   final NotesPopup panel;

   PopupDismissTouchListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      if(panel.isShowing()) {
         panel.dismiss();
      }
      return false;
   }
}
