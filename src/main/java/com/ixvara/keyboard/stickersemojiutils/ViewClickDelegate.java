/*
 * Forwards a view clicked in the notes grid to the popup's viewClickListener, which must be set
 * because no null check is made.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

class ViewClickDelegate implements ViewClickListener {
    final StickersPanel panel;

    ViewClickDelegate(StickersPanel panel) {
        this.panel = panel;
    }

    public final void onViewClick(View v) {
        panel.callback.viewClickListener.onViewClick(v);
    }
}
