/*
 * Forwards the name of a chosen art item to the popup's stickerSelectListener. The null check
 * reads it through the panel's callback, which the art constructor sets to the same popup passed
 * in here.
 */
package com.ixvara.keyboard.stickersemojiutils;

class StickerPickListener implements StickerSelectListener {

    final StickersPanel panel;
    final NotesPopup callback;

    StickerPickListener(StickersPanel panel, NotesPopup callback) {
        this.panel = panel;
        this.callback = callback;
    }

    public final void onStickerSelected(String stickerName) {
        if (panel.callback.stickerSelectListener != null) {
            callback.stickerSelectListener.onStickerSelected(stickerName);
        }
    }
}
