package com.velnenor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.StickerSelectListener;

/**
 * Rows pair artNames and artViewCounts by index. The row count comes from artViewCounts, so
 * artNames must be at least as long.
 */
public final class EmojiArtAdapter extends RecyclerView.Adapter {

    ArtClickListener artListener;
    String artNames[];
    String artViewCounts[];
    Context context;
    public StickerSelectListener selectionListener;

    public EmojiArtAdapter(Context context, String names[], String viewCounts[]) {

        this.context = context;
        this.artNames = names;
        this.artViewCounts = viewCounts;
    }

    @Override
    public int getItemCount() {
        return artViewCounts.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EmojiArtViewHolder viewHolder = (EmojiArtViewHolder) holder;

        // Null entries leave the text untouched, so a recycled holder keeps showing the previous
        // row's value.
        if (artNames[position] != null) {
            viewHolder.nameView.setText(artNames[position]);
        }
        if (artViewCounts[position] != null) {
            viewHolder.viewCountView.setText(artViewCounts[position]);
        }
        // A new listener is made on each bind and captures this position. A click passes the
        // view-count string to selectionListener.
        viewHolder.viewCountView.setOnClickListener(new EmojiArtClickListener(this, position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emojiartlayout, viewGroup, false);
        return new EmojiArtViewHolder(this, view);
    }


}
