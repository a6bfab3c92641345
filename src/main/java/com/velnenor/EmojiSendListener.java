package com.velnenor;

import android.view.inputmethod.InputConnection;

import com.ixvara.keyboard.stickersemojiutils.EmojiSelectListener;
import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

final class EmojiSendListener implements EmojiSelectListener {
	final VelneNor keyboard;
	EmojiSendListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	@Override
	public final void onEmojiSelected(Emojicon emoji)
	{
		InputConnection inputconnection = keyboard.getCurrentInputConnection();
		// A newCursorPosition of 1 puts the cursor right after the inserted emoji text.
		inputconnection.commitText(emoji.text, 1);
	}
}
