/*
 * StickersPanel's notes constructor attaches this to its NotesAdapter, and it reads and edits that
 * panel's notes list. The delete prompt's buttons go to DeleteConfirmListener and CancelListener,
 * which reach the panel back through this object.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velnenor.QuickNotes;
import com.velnenor.adapters.NotesListener;
import com.velnenor.model.Note;
import com.velnenor.notes.NoteClipboard;
import com.ixvara.keyboard.emoji.R;

/**
 * Notes grid actions. A tap on the delete control asks for confirmation; any other tap places the
 * note's text in NoteClipboard.pendingText and calls refreshListener. A long press opens QuickNotes for
 * editing.
 */
class NoteActionListener implements NotesListener {

    final Context context;
    final StickersPanel panel;
    final View view;

    NoteActionListener(StickersPanel panel, View view, Context context) {
        this.panel = panel;
        this.view = view;
        this.context = context;
    }

    public void onNoteClick(View itemView, int position) {
        // The clicked view's id is compared with that of the delete control found from it;
        // findViewById also matches the view itself, so a tap on the delete control takes this
        // branch.
        if (itemView.getId() == itemView.findViewById(R.id.delete_notes).getId()) {
            // The dialog is built on the host view's context, the same view whose window token is
            // borrowed below.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext(), R.style.MyAlertDialogStyle);
            alertDialogBuilder.setMessage(R.string.deletenotes_message).setTitle(R.string.deletenotes_title);
            // position is handed on unchanged so the confirm handler deletes the note that was
            // tapped.
            alertDialogBuilder.setPositiveButton("Ok", new DeleteConfirmListener(this, position));
            alertDialogBuilder.setNegativeButton("Cancel", new CancelListener(this));
            AlertDialog dialog = alertDialogBuilder.create();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // attach the dialog to the keyboard view's window
            wlp.token = view.getWindowToken();
            // An attached-dialog window type makes the dialog a child of the window that owns the
            // token set above.
            wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(wlp);
            // FLAG_ALT_FOCUSABLE_IM inverts how the dialog window interacts with the input method.
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.show();
        } else if (panel.callback.refreshListener != null) {
            // Same one-ahead mapping as the delete path: position 1 reads notes.get(0).
            Note note = panel.notes.get(position - 1);
            (NoteClipboard.pendingText = new StringBuilder()).append(note.text);
            // Refresh runs after pendingText is set, so the listener reads the new text.
            panel.callback.refreshListener.onRefresh();
        }
    }

    public boolean onNoteLongClick(int position) {
        Intent intent = new Intent();
        intent.setClass(context, QuickNotes.class);
        // The adapter position is sent as Edit_Option as is, without the minus one used for
        // panel.notes.
        intent.putExtra("Edit_Option", position);
        // NEW_TASK lets startActivity run from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Returning true marks the long press as consumed.
        return true;
    }
}
