package com.velnenor;

import android.view.inputmethod.InputConnection;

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
	    InputConnection inputconnection = keyboard.getCurrentInputConnection();
	    // A newCursorPosition of 1 leaves the cursor after the art text. The view is logged only
	    // after the commit.
	    inputconnection.commitText(selectedSticker, 1);
	    ContentViewLogger.logContentView("EmojiArt Sending", "EmojiArt", "keyboard_06");
	}
}
