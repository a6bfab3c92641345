/*
 * Dismisses the notes popup it was built with, but only if that popup is currently showing, so
 * repeated close actions do nothing.
 */
package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.CloseAction;
import com.ixvara.keyboard.stickersemojiutils.NotesPopup;

final class PopupDismissListener implements CloseAction {
	final VelneNor keyboard;
	final NotesPopup dialog;
	PopupDismissListener(VelneNor velnenor, NotesPopup quickpopup)
	{
	    keyboard = velnenor;
	    dialog = quickpopup;
	}

	public final void onAction()
	{
		if(dialog.isShowing())
			dialog.dismiss();
	}
}
