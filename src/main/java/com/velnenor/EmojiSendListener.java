/*
 * Commits the selected emoji's text to the current editor; the cursor position argument of 1 puts
 * the cursor after the inserted text.
 */
package com.velnenor;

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
		keyboard.getCurrentInputConnection().commitText(emoji.text, 1);
	}
}
