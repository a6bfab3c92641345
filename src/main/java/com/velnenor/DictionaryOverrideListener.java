/*
 * Handles a pick in the dictionary-override dialog. Item 0 removes the preference stored under
 * prefKey. Any other in-range item stores the id at the same index in values. Both of these show a
 * message. Every path, including an out-of-range index, then commits the editor and reloads the
 * keyboard's dictionaries.
 */
package com.velnenor;

import android.content.DialogInterface;

import com.velnenor.utils.AppLog;
import com.ixvara.keyboard.emoji.R;

final class DictionaryOverrideListener implements android.content.DialogInterface.OnClickListener {

	final VelneNor keyboard;
	final String prefKey;
	/**
	 * entries holds the labels and values the ids at matching indexes. The range check uses only
	 * entries.length, so values must be at least as long.
	 */
	final CharSequence entries[];
	final CharSequence values[];

	DictionaryOverrideListener(VelneNor velnenor, String key, CharSequence names[], CharSequence ids[])
	{
	    keyboard = velnenor;
	    prefKey = key;
	    entries = names;
	    values = ids;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		android.content.SharedPreferences.Editor editor;
		String value;
		String entry;
		dialoginterface.dismiss();
		editor = keyboard.sharedPreferences.edit();
		switch (i)
		{
			case 0:
				AppLog.d();
				editor.remove(prefKey);
				keyboard.showMessage(keyboard.getResources().getText(R.string.override_disabled));
				break;

	        default:
	        	if (i >= 0 && i < entries.length) {
	            	// A null id is carried through as null rather than converted to a string.
	            	value = values[i] == null ? null : values[i].toString();
	            	entry = entries[i].toString();
	            	(new StringBuilder("Dictionary override. User selected ")).append(entry).append(" which corresponds to id ").append(value != null ? value : "(null)");
	            	AppLog.d();
	            	editor.putString(prefKey, value);
	            	keyboard.showMessage(keyboard.getString(R.string.override_enabled, new Object[] {
	            entry
	            }));
	        	} else {
	            	// An index below 0 or at or past entries.length only logs. The editor is still
	            	// committed and the dictionaries still reloaded below.
	            	AppLog.d();
				}
	            break;
		}
		editor.commit();
	    keyboard.reloadDictionaries();
	}
}
