/*
 * On item click, prepares the media file through prepareMediaFile and stores the returned URI in
 * keyboard.mediaUri, then commits that URI with a MIME type and logs the send. The fixed file name
 * is image1.jpg for still images and image1.gif otherwise, and the MIME type is image/png or
 * image/gif to match.
 */
package com.velnenor;

import com.velnenor.utils.ContentViewLogger;
import com.ixvara.keyboard.stickersemojiutils.StickerItemListener;

final class StickerGifSendListener implements StickerItemListener {
	final VelneNor keyboard;
	StickerGifSendListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	@Override
	public void onItemClick(int position, String name, String path, Boolean isStillImage)
	{
	    // isStillImage is a Boolean object, so it is unboxed here and a null value would throw a
	    // NullPointerException.
	    if (isStillImage)
	    {
	    	keyboard.mediaUri = VelneNor.prepareMediaFile(keyboard, name, path, keyboard.mediaFolder, isStillImage, "image1.jpg");
	    	VelneNor.commitMediaContent(keyboard, "A waving flag", "image/png", keyboard.mediaUri);
	    	ContentViewLogger.logContentView("Stickers Sending", "Stickers", "keyboard_04");
	    } 
	    else
	    {
	    	keyboard.mediaUri = VelneNor.prepareMediaFile(keyboard, name, path, keyboard.mediaFolder, isStillImage, "image1.gif");
	    	VelneNor.commitMediaContent(keyboard, "A waving flag", "image/gif", keyboard.mediaUri);
	    	ContentViewLogger.logContentView("GIF Sending", "Gif", "keyboard_05");
	    }
	}

}
