/*
 * Sends the art text at the position captured at bind time to the adapter's selectionListener,
 * which must be set before any click.
 */
package com.velnenor.adapters;

import android.view.View;

final class EmojiArtClickListener implements View.OnClickListener {

    final EmojiArtAdapter adapter;
    final int position;

    EmojiArtClickListener(EmojiArtAdapter mAdapter, int mPosition){
        this.adapter = mAdapter;
        this.position = mPosition;
    }

    @Override
    public void onClick(View v) {
            adapter.selectionListener.onStickerSelected(adapter.artTexts[position]);

    }
}
