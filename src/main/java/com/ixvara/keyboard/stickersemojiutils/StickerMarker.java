/*
 * Marker interface declaring no methods for implementing types to carry.
 */
package com.ixvara.keyboard.stickersemojiutils;

public interface StickerMarker {
}
