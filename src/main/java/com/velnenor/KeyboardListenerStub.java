/*
 * Keeps a reference to the keyboard and implements StickerMarker without declaring any methods of
 * its own.
 */
package com.velnenor;

import com.ixvara.keyboard.stickersemojiutils.StickerMarker;

final class KeyboardListenerStub implements StickerMarker {
	final VelneNor keyboard;
	KeyboardListenerStub(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

}
