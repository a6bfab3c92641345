/*
 * Receives a clicked view; ViewClickDelegate calls it from the notes grid.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View v);
}
