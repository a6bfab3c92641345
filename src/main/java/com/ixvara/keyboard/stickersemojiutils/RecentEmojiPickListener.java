package com.ixvara.keyboard.stickersemojiutils;

import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

/**
 * Taps on the recent page: sends the emoji and moves it to the front of the recent list.
 */
final class RecentEmojiPickListener implements EmojiSelectListener {
    final StickersEmojiPanel panel;

    RecentEmojiPickListener(StickersEmojiPanel panel) {
        this.panel = panel;
    }

    public final void onEmojiSelected(Emojicon emojicon) {
        if (panel.callback.emojiSelectListener != null) {
            panel.callback.emojiSelectListener.onEmojiSelected(emojicon);
        }
        panel.onEmojiPicked(panel.rootView.getContext(), emojicon);
    }
}
