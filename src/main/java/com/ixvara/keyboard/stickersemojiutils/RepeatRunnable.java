/*
 * One repeat step for RepeatTouchListener. While a view is held, it clears pending steps tagged
 * with that view, schedules the next step repeatInterval (50 ms) ahead, then fires the click.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.os.SystemClock;

final class RepeatRunnable implements Runnable {
    final RepeatTouchListener owner;

    RepeatRunnable(RepeatTouchListener owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.pressedView != null) {
            owner.handler.removeCallbacksAndMessages(owner.pressedView);
            owner.handler.postAtTime(this, owner.pressedView, SystemClock.uptimeMillis() + owner.repeatInterval);
            owner.clickListener.onClick(owner.pressedView);
        }
    }
}
