/*
 * Holds one note row and reports taps on the row or its delete button, and long presses on the
 * row, to the adapter's notesListener.
 */
package com.velnenor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;

public final class NotesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public TextView tagView;
    public ImageView deleteButton;
    final NotesAdapter adapter;

    public NotesViewHolder(NotesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        tagView = (TextView) itemView.findViewById(R.id.notesTag);
        deleteButton = (ImageView) itemView.findViewById(R.id.delete_notes);

        // Row and delete button share onClick, so the listener tells them apart by the view passed
        // in.
        deleteButton.setOnClickListener(this);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Positions include the header, so the note's list index is this value minus 1.
        int adapterPosition = getAdapterPosition();

        if (adapter.notesListener != null) {
            adapter.notesListener.onNoteClick(v, adapterPosition);
        }

    }

    @Override
    public boolean onLongClick(View v) {
        int adapterPosition = getAdapterPosition();
        if (adapter.notesListener != null) {
            adapter.notesListener.onNoteLongClick(adapterPosition);
        }

        // Returning true consumes the long press so no click fires after it, even with no listener
        // set.
        return true;
    }
}
