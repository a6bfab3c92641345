package com.velnenor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;

public final class EmojiArtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView nameView;
    public TextView artTextView;
    final EmojiArtAdapter adapter;

    public EmojiArtViewHolder(EmojiArtAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById(R.id.art_name);
        artTextView = (TextView) itemView.findViewById(R.id.art_view);
        // Whole-row clicks arrive here. The art text view gets its own listener from the adapter
        // at bind time.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (adapter.artListener != null) {
            getAdapterPosition();
        }

    }

}
