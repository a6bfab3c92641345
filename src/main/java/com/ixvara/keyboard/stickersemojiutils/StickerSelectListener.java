/*
 * Receives the name of an art item chosen through StickerPickListener.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface StickerSelectListener {
    void onStickerSelected(String stickerSelected);
}
