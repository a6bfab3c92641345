/*
 * Commits the selected sticker string as plain text to the current editor with the cursor placed
 * after it, then logs a content view for emoji art sending.
 */
package com.velnenor;

import com.velnenor.utils.ContentViewLogger;
import com.ixvara.keyboard.stickersemojiutils.StickerSelectListener;

final class EmojiArtSendListener implements StickerSelectListener {
	final VelneNor keyboard;
	EmojiArtSendListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	@Override
	public final void onStickerSelected(String selectedSticker)
	{
	    keyboard.getCurrentInputConnection().commitText(selectedSticker, 1);
	    ContentViewLogger.logContentView("EmojiArt Sending", "EmojiArt", "keyboard_06");
	}
}
