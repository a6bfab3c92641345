package com.ixvara.keyboard.stickersemojiutils;

class StickerPickListener implements StickerSelectListener {

    final StickersPanel panel;
    final NotesPopup callback;

    StickerPickListener(StickersPanel panel, NotesPopup card) {
        this.panel = panel;
        this.callback = card;
    }

    /**
     * Tests panel.callback but calls the stored callback. The art constructor passes the same
     * object for both.
     */
    public final void onStickerSelected(String stckerName) {
        if (panel.callback.stickerSelectListener != null) {
            callback.stickerSelectListener.onStickerSelected(stckerName);
        }
    }
}
