/*
 * Reports a tap on a labelled cell to the adapter's selectionListener with its position, file
 * name, the adapter's current category and gif flag, then logs the category.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.util.Log;
import android.view.View;

final class GifClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    GifClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectionListener.onItemClick(position, adapter.names[position], adapter.currentCategory, adapter.gifFlag);
        Log.d("_CAT"," "+adapter.currentCategory);
    }
}
