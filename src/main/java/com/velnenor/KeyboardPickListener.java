/*
 * On a dialog pick within range, stores values[i] as the keyboard's selected id. It then asks the
 * keyboard switcher for the layout matching the current editor and that id, and switches to it as
 * an Alphabet keyboard. Out-of-range picks only log.
 */
package com.velnenor;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import com.velnenor.keyboards.KeyboardLayout;
import com.velnenor.keyboards.KeyboardType;
import com.velnenor.utils.AppLog;

final class KeyboardPickListener implements android.content.DialogInterface.OnClickListener {
	final VelneNor keyboard;
	final CharSequence entries[];
	final CharSequence values[];
	KeyboardPickListener(VelneNor velnenor, CharSequence names[], CharSequence ids[])
	{
	    keyboard = velnenor;
	    entries = names;
	    values = ids;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	    dialoginterface.dismiss();
	    // Only entries.length is checked, so values must be at least as long as entries.
	    if(i >= 0 && i < entries.length)
	    {
	    	keyboard.selectedKeyboardId = values[i];
	    	(new StringBuilder("User selected ")).append(entries[i]).append(" with id ").append(keyboard.selectedKeyboardId);
	    	AppLog.d();
	    	EditorInfo editorinfo = keyboard.getCurrentInputEditorInfo();
	    	// The selected id is converted with toString, so a null entry in values would throw
	    	// here.
	    	KeyboardLayout selectedKeyboard = keyboard.keyboardSwitcher.getKeyboard(editorinfo, keyboard.selectedKeyboardId.toString());
	    	keyboard.switchKeyboard(editorinfo, KeyboardType.Alphabet, selectedKeyboard);
	    } else
	    {
	        AppLog.d();
	    }
	}
}
