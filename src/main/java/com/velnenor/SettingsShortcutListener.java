/*
 * Dismisses the keyboard's options popup, then for menu action 1, 2 or 3 opens
 * MainSettingsActivity in a new task, passing the same number as the int extra "data". Any other
 * value only dismisses.
 */
package com.velnenor;

import android.content.Intent;
import android.view.View;

import com.velnenor.ui.settings.MainSettingsActivity;

final class SettingsShortcutListener implements View.OnClickListener {
	final VelneNor keyboard;
	final int menuAction;
	SettingsShortcutListener(VelneNor velnenor, int i)
	{
	    keyboard = velnenor;
	    menuAction = i;
	}

	public final void onClick(View view)
	{
		// The dismiss runs before the switch, so every menu action value closes the popup.
		keyboard.optionsPopup.dismiss();
	    switch (menuAction)
	    {
	        case 1:
	        	// The activity is started from the keyboard's own context rather than from an
	        	// activity, which is why each intent adds FLAG_ACTIVITY_NEW_TASK.
	        	Intent languagesIntent = new Intent(keyboard, MainSettingsActivity.class);
	            languagesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            languagesIntent.putExtra("data", 1);
	            keyboard.startActivity(languagesIntent);
	            break;
	        	
	        case 2:
	        	Intent themesIntent = new Intent(keyboard, MainSettingsActivity.class);
	            themesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            themesIntent.putExtra("data", 2);
	            keyboard.startActivity(themesIntent);
	            break;
	            
	        case 3:
	        	Intent settingsIntent = new Intent(keyboard, MainSettingsActivity.class);
	            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            settingsIntent.putExtra("data", 3);
	            keyboard.startActivity(settingsIntent);
	            break;

	        default:
	        	break;
	    }
	}
}
