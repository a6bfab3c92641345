/*
 * Dismisses the keyboard's options popup on any click.
 */
package com.velnenor;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final VelneNor keyboard;
	DismissClickListener(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void onClick(View view)
	{
	    keyboard.optionsPopup.dismiss();
	}
}
