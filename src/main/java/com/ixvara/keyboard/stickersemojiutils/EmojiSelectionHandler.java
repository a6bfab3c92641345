/*
 * Receives a picked emoji plus a context; StickersEmojiPanel uses it to record the emoji.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;

import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

public interface EmojiSelectionHandler {
    void onEmojiPicked(Context context, Emojicon emojicon);
}
