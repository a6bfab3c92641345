package com.velnenor;

import android.view.View;

import com.velnenor.notes.NoteClipboard;

final class PlaceSendClickListener implements View.OnClickListener {
	final PlacePickerActivity activity;
	PlaceSendClickListener(PlacePickerActivity placePickerActivity)
	{
	    activity = placePickerActivity;
	}

	public final void onClick(View view)
	{
		// The editor is behind this activity: the keyboard commits the link when it is back.
		NoteClipboard.pendingText = new StringBuilder(activity.mapLink);
		activity.finish();
	}
}
