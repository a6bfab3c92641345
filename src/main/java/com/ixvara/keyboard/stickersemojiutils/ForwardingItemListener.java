/*
 * Passes taps on one category's file grid straight to the popup's stickerItemListener with all
 * four arguments unchanged, and does nothing when that listener is null.
 */
package com.ixvara.keyboard.stickersemojiutils;

class ForwardingItemListener implements StickerItemListener {

    final StickersPanel panel;

    ForwardingItemListener(StickersPanel stickersPanel) {
        this.panel = stickersPanel;
    }

    public final void onItemClick(int position, String fileName, String category, Boolean stickers) {
        if (this.panel.callback.stickerItemListener != null) {
            this.panel.callback.stickerItemListener.onItemClick(position, fileName, category, stickers);
        }
    }
}
