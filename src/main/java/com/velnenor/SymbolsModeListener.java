package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.SymbolsAction;

/**
 * Maps SymbolsAction to mode 2. The sibling listeners use modes 1 and 3.
 */
final class SymbolsModeListener implements SymbolsAction {
	final VelneNor keyboard;
	SymbolsModeListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onAction()
	{
		VelneNor.switchToMode(keyboard, 2);
	}
}
