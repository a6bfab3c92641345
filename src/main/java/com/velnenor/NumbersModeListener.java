/*
 * Relays the numbers action to the keyboard, which closes the emoji popup if it is showing and
 * shows the same language's number pad.
 */
package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.NumbersAction;

/**
 * Maps NumbersAction to mode 3 through VelneNor.switchToMode.
 */
final class NumbersModeListener implements NumbersAction {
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
