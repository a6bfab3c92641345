/*
 * Receives an emoji chosen in a grid; EmojiPickListener forwards taps here.
 */
package com.ixvara.keyboard.stickersemojiutils;

import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

public interface EmojiSelectListener {
    void onEmojiSelected(Emojicon emojicon);
}
