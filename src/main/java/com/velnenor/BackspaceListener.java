package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.ActionListenerOne;

final class BackspaceListener implements ActionListenerOne {

	final VelneNor keyboard;
	BackspaceListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onAction()
	{
		// Deletes one character before the cursor and none after it, then refreshes the input
		// state.
		keyboard.getCurrentInputConnection().deleteSurroundingText(1, 0);
		keyboard.refreshInputState(true);
	}
}
