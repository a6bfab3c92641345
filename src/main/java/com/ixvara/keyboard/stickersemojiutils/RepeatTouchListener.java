/*
 * Turns a press into repeated clicks. ACTION_DOWN clicks at once and schedules RepeatRunnable
 * after initialDelay (1000 ms), which then clicks every 50 ms until release. Holding for 1.2 s
 * clicks at 0, 1000, 1050, 1100, 1150 and 1200 ms.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Repeats a callback until released.
 */
public final class RepeatTouchListener implements View.OnTouchListener {

    /**
     * Handler() binds to the creating thread's Looper, so the listener must be built on a thread
     * that has one.
     */
    Handler handler = new Handler();

    private int initialDelay = 1000;
    final int repeatInterval = 50;
    final View.OnClickListener clickListener;

    private Runnable repeatRunnable = new RepeatRunnable(this);

    View pressedView;
    public RepeatTouchListener (View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // Pending steps are tagged with pressedView, so removing by that token stops the
                // chain.
                handler.removeCallbacksAndMessages(pressedView);
                pressedView = null;
                return true;
            case MotionEvent.ACTION_DOWN:
                pressedView = view;
                handler.removeCallbacks(repeatRunnable);
                handler.postAtTime(repeatRunnable, pressedView, SystemClock.uptimeMillis() + initialDelay);
                clickListener.onClick(view);
                return true;
        }
        return false;
    }
}
