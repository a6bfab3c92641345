/*
 * Holds a panel and its context; the notes constructor of StickersPanel sets it as the adapter's
 * actionListener.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;

class PanelCallbackHolder implements Callback {

    final StickersPanel panel;

    final Context context;

    PanelCallbackHolder(StickersPanel panel, Context ctx) {
        this.panel = panel;
        this.context = ctx;
    }
}
