/*
 * Deletes the one character before the cursor in the current editor and nothing after it, then
 * asks the keyboard to refresh its input state.
 */
package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.BackspaceAction;

final class BackspaceListener implements BackspaceAction {

	final VelneNor keyboard;
	BackspaceListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onAction()
	{
		keyboard.getCurrentInputConnection().deleteSurroundingText(1, 0);
		keyboard.refreshInputState(true);
	}
}
