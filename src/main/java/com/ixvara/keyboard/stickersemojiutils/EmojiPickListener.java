/*
 * Relays an emoji tapped in a panel's grid to two optional receivers: first the popup's
 * emojiSelectListener, then the panel's own selection handler together with the panel's context.
 */
package com.ixvara.keyboard.stickersemojiutils;

import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

class EmojiPickListener implements EmojiSelectListener {
    final StickersPanel panel;

    EmojiPickListener(StickersPanel stickersPanel) {
        this.panel = stickersPanel;
    }

    public final void onEmojiSelected(Emojicon emojicon) {
        if (panel.callback.emojiSelectListener != null) {
            panel.callback.emojiSelectListener.onEmojiSelected(emojicon);
        }

        // Each null check lets either receiver be absent without blocking the other.
        if (panel.emojiSelectionHandler != null) {
            panel.emojiSelectionHandler.onEmojiPicked(panel.rootView.getContext(), emojicon);
        }
    }
}
