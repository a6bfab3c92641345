package com.velnenor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.StickerSelectListener;

/**
 * Rows pair artNames and artTexts by index. The row count comes from artTexts, so
 * artNames must be at least as long.
 */
public final class EmojiArtAdapter extends RecyclerView.Adapter {

    ArtClickListener artListener;
    String artNames[];
    String artTexts[];
    Context context;
    public StickerSelectListener selectionListener;

    public EmojiArtAdapter(Context context, String names[], String texts[]) {

        this.context = context;
        this.artNames = names;
        this.artTexts = texts;
    }

    @Override
    public int getItemCount() {
        return artTexts.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EmojiArtViewHolder viewHolder = (EmojiArtViewHolder) holder;

        // Null entries leave the text untouched, so a recycled holder keeps showing the previous
        // row's value.
        if (artNames[position] != null) {
            viewHolder.nameView.setText(artNames[position]);
        }
        if (artTexts[position] != null) {
            viewHolder.artTextView.setText(artTexts[position]);
        }
        // A new listener is made on each bind and captures this position. A click passes the
        // art text to selectionListener.
        viewHolder.artTextView.setOnClickListener(new EmojiArtClickListener(this, position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emojiartlayout, viewGroup, false);
        return new EmojiArtViewHolder(this, view);
    }


}
