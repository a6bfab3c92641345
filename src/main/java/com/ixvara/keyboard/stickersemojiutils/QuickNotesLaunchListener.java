/*
 * Opens the QuickNotes activity with Edit_Option set to -1 when clicked.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.Intent;
import android.view.View;

import com.velnenor.QuickNotes;

final class QuickNotesLaunchListener implements View.OnClickListener {
   final NotesPopup panel;

   QuickNotesLaunchListener(NotesPopup panel){
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent();
      intent.setClass(panel.context, QuickNotes.class);
      intent.putExtra("Edit_Option", -1);
      // Starting an activity from a context that is not an Activity requires
      // FLAG_ACTIVITY_NEW_TASK.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      panel.context.startActivity(intent);
   }
}
