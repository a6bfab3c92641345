package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.ActionListenerThree;

/**
 * Maps ActionListenerThree to mode 3 through VelneNor.switchToMode.
 */
final class ModeThreeListener implements ActionListenerThree {
	final VelneNor keyboard;
	ModeThreeListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onAction()
	{
		VelneNor.switchToMode(keyboard, 3);
	}
}
