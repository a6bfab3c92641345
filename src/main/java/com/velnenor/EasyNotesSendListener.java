/*
 * On refresh, commits any pending note text from NoteClipboard to the current editor and clears it
 * so it is sent only once. The content view is logged even when nothing was pending.
 */
package com.velnenor;

import android.view.inputmethod.InputConnection;

import com.velnenor.notes.NoteClipboard;
import com.velnenor.utils.ContentViewLogger;
import com.ixvara.keyboard.stickersemojiutils.Refreshable;

final class EasyNotesSendListener implements Refreshable {
	final VelneNor keyboard;
	EasyNotesSendListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onRefresh()
	{
		InputConnection inputconnection = keyboard.getCurrentInputConnection();
		if(NoteClipboard.pendingText != null)
		{
			inputconnection.commitText(NoteClipboard.pendingText, 1);
			NoteClipboard.pendingText = null;
		}
		ContentViewLogger.logContentView("Easy Notes Sending", "Easy Notes", "keyboard_07");
	}
}
