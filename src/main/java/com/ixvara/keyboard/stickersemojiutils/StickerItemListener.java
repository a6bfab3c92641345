/*
 * Receives a tile tap: position, file name, category and a stickers flag.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface StickerItemListener {
    void onItemClick(int position, String fileName, String category, Boolean stickers);
}
