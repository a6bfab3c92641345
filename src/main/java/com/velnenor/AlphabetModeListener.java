/*
 * The keyboard is stored at construction because the static switchToMode takes it as its first
 * argument on each action.
 */
package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.LettersAction;

/**
 * Maps LettersAction to mode 1 through VelneNor.switchToMode.
 */
final class AlphabetModeListener implements LettersAction {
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
