/*
 * Binds one suggestion to a view: each click commits that same stored word through the keyboard's
 * commitSuggestion.
 */
package com.velnenor;

import android.view.View;

final class CandidateClickListener implements View.OnClickListener {
	final VelneNor keyboard;
	final CharSequence suggestion;
	CandidateClickListener(VelneNor velnenor, CharSequence word)
	{
	    keyboard = velnenor;
	    suggestion = word;
	}

	public final void onClick(View view)
	{
		keyboard.commitSuggestion(suggestion);
	}
}
