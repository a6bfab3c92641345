/*
 * On click, cancels any queued message 4 on the keyboard's UI handler, hides the close-candidates
 * hint and closes the candidates through the keyboard's static helper.
 */
package com.velnenor;

import android.view.View;

final class CandidatesHintHideListener implements View.OnClickListener {
	final VelneNor keyboard;
	CandidatesHintHideListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onClick(View view)
	{
		keyboard.uiHandler.removeMessages(4);
	    keyboard.closeCandidatesHint.setVisibility(View.GONE);
	    VelneNor.closeCandidates(keyboard);
	}
}
