/*
 * Handles the Ok button of the delete-note prompt. It deletes the chosen note's row from the Notes
 * table and removes the note from the panel's in-memory list. It then notifies the adapter so the
 * grid redraws without reading the table again.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.velnenor.db.NotificationDatabase;
import com.velnenor.model.Note;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final NoteActionListener noteListener;
    final int position;

    DeleteConfirmListener(NoteActionListener noteListener, int position) {
        this.noteListener = noteListener;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which) {
        NotificationDatabase db = new NotificationDatabase(this.noteListener.panel.context);
        // The adapter position is one ahead of the list index, so position 3 reads notes.get(2);
        // the same offset is used when removing below.
        Note note = this.noteListener.panel.notes.get(this.position - 1);
        SQLiteDatabase database = db.getWritableDatabase();
        database.delete("Notes", "Id = ?", new String[]{String.valueOf(note.id)});
        database.close();
        // Removal runs after the row delete and uses the same index, so the list entry dropped is
        // the note whose row was deleted.
        this.noteListener.panel.notes.remove(this.position - 1);
        this.noteListener.panel.notesAdapter.notifyDataSetChanged();
    }
}
