/*
 * On click, starts PlacePickerActivity as a new task, with the keyboard's current EditorInfo
 * attached as the "EditorInfo" extra, then logs a content view for location sending.
 */
package com.velnenor;

import android.content.Intent;
import android.view.View;

import com.velnenor.utils.ContentViewLogger;
import com.ixvara.keyboard.stickersemojiutils.ViewClickListener;

final class LocationPickListener implements ViewClickListener {
	final VelneNor keyboard;
	LocationPickListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onViewClick(View view)
	{
		android.content.Intent intent = new Intent();
		intent.setClass(keyboard, com.velnenor.PlacePickerActivity.class);
		// EditorInfo is Parcelable, so the whole editor description travels in the intent for the
		// started activity to read.
		intent.putExtra("EditorInfo", keyboard.currentEditorInfo);
		// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		keyboard.startActivity(intent);
		ContentViewLogger.logContentView("Location Sending", "Location", "keyboard_08");
	}
}
