package com.ixvara.keyboard.stickersemojiutils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvara.keyboard.emoji.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public SimpleDraweeView stickerView;
    public TextView labelView;
    final StickerAdapter adapter;

    public StickerViewHolder(StickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        stickerView = (SimpleDraweeView)itemView.findViewById(R.id.sticker);
        labelView = (TextView)itemView.findViewById(R.id.categoryTxt);
        // The whole row reports taps, separately from any listener set on stickerView.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Position is read at tap time, so it follows later inserts or removals; a tap while it
        // is -1 (NO_POSITION, unbound) is not reported.
        if(adapter.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
            adapter.listener.onSelected(getAdapterPosition());
        }
    }
}
