package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.LettersAction;

/**
 * Maps LettersAction to mode 1 through VelneNor.switchToMode.
 */
final class ModeOneListener implements LettersAction {
	final VelneNor keyboard;
	ModeOneListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onAction()
	{
		VelneNor.switchToMode(keyboard, 1);
	}
}
