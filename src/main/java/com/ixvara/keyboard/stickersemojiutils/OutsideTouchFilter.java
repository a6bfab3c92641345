package com.ixvara.keyboard.stickersemojiutils;

import android.view.MotionEvent;
import android.view.View;

/**
 * The popup's touch interceptor sees every touch; only those outside the popup reach the dismiss
 * listener.
 */
final class OutsideTouchFilter implements View.OnTouchListener {
   final PopupDismissTouchListener dismissListener;

   OutsideTouchFilter(PopupDismissTouchListener dismissListener){
      this.dismissListener = dismissListener;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      return motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE && dismissListener.onTouch(view, motionEvent);
   }
}
