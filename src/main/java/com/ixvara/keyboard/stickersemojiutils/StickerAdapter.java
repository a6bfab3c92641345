/*
 * Feeds a RecyclerView of animated asset images. Each bound cell gets a Fresco controller that
 * auto-plays names[position] from a category folder, plus a label strip. Labelled cells report
 * taps through GifClickListener and the rest through StickerClickListener, both to
 * selectionListener. StickerViewHolder reports item-view taps to listener.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.ixvara.keyboard.emoji.R;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * -1 makes each cell use the category at its own position in items; any other value fixes one
     * category for all cells.
     */
    int categoryIndex;
    Boolean gifFlag;

    StickerItemListener selectionListener;
    List items;
    String [] names, labels;
    String currentCategory;
    StickerSelectedListener listener;

    public StickerAdapter(Context context, String [] names, List items,String [] labels,int category, boolean gif){
        this.context =  context;
        this.names = names;
        this.labels = labels;
        this.items = items;
        this.gifFlag = gif;
        this.categoryIndex = category;

    }

    @Override
    public final int getItemCount() {
        // Row count comes from names alone, so labels and, when categoryIndex is -1, items need at
        // least as many entries.
        return names.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerHolder = (StickerViewHolder) holder;
        Log.d("TEST_GIF", "onBindViewHolder");

        // For example, categoryIndex 2 sets currentCategory to items.get(2) for every cell.
        if(categoryIndex==-1)
            this.currentCategory = items.get(position).toString();
        else
            this.currentCategory = items.get(categoryIndex).toString();

        Uri uri = null;
        // gifFlag true reads from the stickers folder, false from the gif folder.
        if(gifFlag)
            uri = Uri.parse("asset:///stickers/" + currentCategory + "/" + names[stickerHolder.getAdapterPosition()]);
        else
            uri = Uri.parse("asset:///gif/" + currentCategory + "/" + names[stickerHolder.getAdapterPosition()]);

        AbstractDraweeController animatedController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        stickerHolder.stickerView.setController(animatedController);
        // With labels the strip is darker and shows "#" plus the upper-cased label; without them
        // it is fainter and empty.
        if(labels != null){
            stickerHolder.labelView.setBackgroundColor(Color.parseColor("#80000000"));
            stickerHolder.labelView.setText("#" +labels[position].toUpperCase());
            // Click listeners are attached only if selectionListener was set before binding.
            if(selectionListener != null){
                stickerHolder.stickerView.setOnClickListener(new GifClickListener(this ,position));
            }
        }else {
            stickerHolder.labelView.setBackgroundColor(Color.parseColor("#1A000000"));
            stickerHolder.labelView.setText("");
            if(selectionListener != null){
                stickerHolder.stickerView.setOnClickListener(new StickerClickListener(this, position));
            }
        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate(R.layout.gifstickeryslayout, parent, false );
        return new StickerViewHolder(this, view);
    }
}
