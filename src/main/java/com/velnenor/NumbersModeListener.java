package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.ActionListenerThree;

/**
 * Maps ActionListenerThree to mode 3 through VelneNor.switchToMode.
 */
final class NumbersModeListener implements ActionListenerThree {
	final VelneNor keyboard;
	NumbersModeListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onAction()
	{
		VelneNor.switchToMode(keyboard, 3);
	}
}
