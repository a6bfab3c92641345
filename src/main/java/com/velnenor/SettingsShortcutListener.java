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
		// The popup closes before the switch, so unknown actions still dismiss it.
		keyboard.optionsPopup.dismiss();
	    switch (menuAction)
	    {
	        // Actions 1 to 3 open MainSettingsActivity with the same number as the "data" extra.
	        // Any other value only closes the popup.
	        case 1:
	        	Intent allIntent = new Intent(keyboard, MainSettingsActivity.class);
	            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the settings activity.
	            allIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            allIntent.putExtra("data", 1);
	            keyboard.startActivity(allIntent);
	            break;
	        	
	        case 2:
	        	Intent autoIntent = new Intent(keyboard, MainSettingsActivity.class);
	            autoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            autoIntent.putExtra("data", 2);
	            keyboard.startActivity(autoIntent);
	            break;
	            
	        case 3:
	        	Intent setIntent = new Intent(keyboard, MainSettingsActivity.class);
	            setIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            setIntent.putExtra("data", 3);
	            keyboard.startActivity(setIntent);
	            break;

	        default:
	        	break;
	    }
	}
}
