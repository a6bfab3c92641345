/*
 * On click, builds an intent for MainSettingsActivity from the application context in a new task,
 * lets FragmentLauncher.requestFragment set it up for TutorialFragment with that fragment's
 * default arguments, then starts it.
 */
package com.velnenor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnenor.ui.settings.MainSettingsActivity;
import com.velnenor.ui.tutorials.TutorialFragment;

final class TutorialClickListener implements View.OnClickListener {
	final VelneNor keyboard;
	TutorialClickListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onClick(View view)
	{
	    Context context = keyboard.getApplicationContext();
	    Intent intent = new Intent(context, MainSettingsActivity.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    // requestFragment is applied to the intent before startActivity, so whatever it sets on
	    // the intent is in place when the activity starts.
	    net.evendanan.pushingpixels.FragmentLauncher.requestFragment(intent, TutorialFragment.class, TutorialFragment.createArguments());
	    context.startActivity(intent);
	}
}
