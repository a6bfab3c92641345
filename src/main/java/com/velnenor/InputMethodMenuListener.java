/*
 * Dismisses the menu dialog, then dispatches on the item index. Item 0 opens settings, 1 opens the
 * dictionary override dialog and 2 opens the system input method picker. Any other index only
 * dismisses.
 */
package com.velnenor;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class InputMethodMenuListener implements android.content.DialogInterface.OnClickListener {
	final VelneNor keyboard;
	InputMethodMenuListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	    dialoginterface.dismiss();
	    switch (i)
	    {
	        case 0:
	        	VelneNor.openSettings(keyboard);
	            break;

	        case 1:
	        	VelneNor.showDictionaryOverrideDialog(keyboard);
	            break;

	        case 2:
	            ((InputMethodManager) keyboard.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
	            break;
	    }
	}
}
