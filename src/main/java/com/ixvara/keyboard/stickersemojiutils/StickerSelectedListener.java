/*
 * Callback receiving the adapter position of a tapped sticker cell.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface StickerSelectedListener {
    void onSelected(int position);
}
