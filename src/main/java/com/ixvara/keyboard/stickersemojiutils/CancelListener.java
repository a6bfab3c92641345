/*
 * Handles the Cancel button of the delete-note prompt: it cancels the dialog and leaves the notes
 * list and the database untouched.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

    final NoteActionListener noteListener;

    CancelListener(NoteActionListener noteListener) {
        this.noteListener = noteListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
