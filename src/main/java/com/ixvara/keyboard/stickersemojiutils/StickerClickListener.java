/*
 * Reports a tap on an unlabelled cell to the adapter's selectionListener with its position, file
 * name, the adapter's current category and gif flag.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;

final class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectionListener.onItemClick(position, adapter.names[position], adapter.currentCategory, adapter.gifFlag);
    }
}
