package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.ActionListenerTwo;

/**
 * Maps ActionListenerTwo to mode 1 through VelneNor.switchToMode.
 */
final class AlphabetModeListener implements ActionListenerTwo {
	final VelneNor keyboard;
	AlphabetModeListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onAction()
	{
		VelneNor.switchToMode(keyboard, 1);
	}
}
