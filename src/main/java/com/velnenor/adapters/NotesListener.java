package com.velnenor.adapters;

import android.view.View;

/**
 * Listener for clicks on items in a RecyclerView.
 */
public interface NotesListener {

    /**
     * Called when a view has been clicked.
     */
    void onNoteClick(View view, int position);

    /**
     * Positions include the header at 0. The holder ignores the return value.
     */
    boolean onNoteLongClick(int position);
}
