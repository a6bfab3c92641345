/*
 * On a dialog pick, reads the adapter row at the clicked position as a map, commits its "text"
 * value as the suggestion, then dismisses the dialog.
 */
package com.velnenor;

import android.content.DialogInterface;
import android.widget.SimpleAdapter;

import java.util.HashMap;

final class SuggestionPickListener implements android.content.DialogInterface.OnClickListener {

	final VelneNor keyboard;
	final SimpleAdapter adapter;
	SuggestionPickListener(VelneNor velnenor, SimpleAdapter simpleadapter)
	{
	    keyboard = velnenor;
	    adapter = simpleadapter;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	    // Each adapter row must be a HashMap holding a CharSequence under "text"; otherwise these
	    // casts throw a ClassCastException.
	    HashMap hashmap = (HashMap)adapter.getItem(i);
	    keyboard.commitSuggestion((CharSequence)hashmap.get("text"));
	    dialoginterface.dismiss();
	}
}
