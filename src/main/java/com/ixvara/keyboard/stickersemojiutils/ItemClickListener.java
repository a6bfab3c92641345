/*
 * Passes the adapter item at the captured position to emojiListener when its row is tapped.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final StickerCategoryAdapter adapter;
    final int position;

    ItemClickListener(StickerCategoryAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, not read at tap time.
        adapter.emojiListener.onEmojiSelected(adapter.getItem(position));
    }
}
