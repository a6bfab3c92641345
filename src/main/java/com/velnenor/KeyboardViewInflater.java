/*
 * Inflates the main keyboard layout with no parent and stores it as the keyboard's view, the view
 * later read by LayoutSwitchAnimator. The cast requires the layout's root to be an
 * AnyKeyboardView.
 */
package com.velnenor;

import com.velnenor.keyboards.views.AnyKeyboardView;
import com.velnenor.utils.Operation;
import com.ixvara.keyboard.emoji.R;

final class KeyboardViewInflater implements Operation {
	final VelneNor keyboard;
	KeyboardViewInflater(VelneNor velnenor)
	{
	    keyboard = velnenor;
	}

	public final void run()
	{
		keyboard.keyboardView = (AnyKeyboardView)keyboard.getLayoutInflater().inflate(R.layout.main_keyboard_layout, null);
	}
}
