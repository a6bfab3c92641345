/*
 * On click, shows the close-candidates hint with its entry animation and queues message 4 on the
 * keyboard's UI handler to arrive 1950 ms later.
 */
package com.velnenor;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ixvara.keyboard.emoji.R;

final class CandidatesHintShowListener implements View.OnClickListener {
	final VelneNor keyboard;
	CandidatesHintShowListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onClick(View view)
	{
		// Removing the queued message 4 first restarts the 1950 ms countdown on repeated clicks,
		// so an earlier message cannot arrive early.
		keyboard.uiHandler.removeMessages(4);
		keyboard.closeCandidatesHint.setVisibility(View.VISIBLE);
		keyboard.closeCandidatesHint.startAnimation(AnimationUtils.loadAnimation(keyboard.getApplicationContext(), R.anim.close_candidates_hint_in));
		keyboard.uiHandler.sendMessageDelayed(keyboard.uiHandler.obtainMessage(4), 1950L);
	}
}
