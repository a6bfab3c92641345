/*
 * Holds NotesAdapter's header row, whose send button gets its listener from the adapter at each
 * bind.
 */
package com.velnenor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.ixvara.keyboard.emoji.R;

public final class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageButton sendButton;
    final NotesAdapter adapter;

    public LocationViewHolder(NotesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        sendButton = (ImageButton) itemView.findViewById(R.id.sendLocation);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // This is the header's position, normally 0, or RecyclerView.NO_POSITION (-1) while a
        // layout update is pending; it is passed on unchanged.
        int adapterPosition = getAdapterPosition();

        if (adapter.notesListener != null) {
            adapter.notesListener.onNoteClick(v, adapterPosition);
        }

    }
}
