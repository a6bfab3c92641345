package com.velnenor;

import android.view.View;

final class QuickNotesClickListener implements View.OnClickListener {
	final QuickNotes quickNotes;
	QuickNotesClickListener(QuickNotes quicknotes)
	{
	    quickNotes = quicknotes;
	}

	public final void onClick(View view)
	{
	    // -1 means no note is open, and saveNote also receives -1 in that case.
	    if(quickNotes.currentNoteId == -1)
	    QuickNotes.saveNote(quickNotes, -1);
	    else
	    QuickNotes.saveNote(quickNotes, quickNotes.currentNoteId);
	}
}
