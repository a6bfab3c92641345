/*
 * Animates switching between keyboard layouts. switchLayout starts an out-animation on the
 * keyboard view for layout-switching key codes. When that animation ends, onAnimationEnd starts
 * the matching in-animation and passes the stored key code to the keyboard's onKey. Other key
 * codes, or a missing view or missing animations, go to onKey at once. The six animations are
 * loaded only while the configured keyboard mode is Full, and are rechecked on every shared
 * preference change. animationType and keyCode are shared between the two calls, so they hold the
 * latest switch request.
 */
package com.velnenor;

import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnenor.keyboards.KeyboardLayout;
import com.velnenor.keyboards.views.AnyKeyboardView;
import com.ixvara.keyboard.emoji.AnyApplication;
import com.ixvara.keyboard.emoji.R;

public final class LayoutSwitchAnimator
implements SharedPreferences.OnSharedPreferenceChangeListener,
android.view.animation.Animation.AnimationListener
{

	/**
	 * fadeOutAnimation also serves as the loaded marker: null means no animations are loaded and
	 * switches run without animation.
	 */
	private Animation fadeOutAnimation;
	private Animation fadeInAnimation;
	private Animation slideOutLeftAnimation;
	private Animation slideInRightAnimation;
	private Animation slideOutRightAnimation;
	private Animation slideInLeftAnimation;
	private int animationType;
	private final VelneNor keyboard;
	/**
	 * Key code of the pending switch, read back in onAnimationEnd after the out-animation
	 * finishes.
	 */
	private int keyCode;

	LayoutSwitchAnimator(VelneNor velnenor)
	{
		fadeOutAnimation = null;
		fadeInAnimation = null;
		slideOutLeftAnimation = null;
		slideInRightAnimation = null;
		slideOutRightAnimation = null;
		slideInLeftAnimation = null;
		// animationType holds a SwitchAnimationType value and is used minus one as an index into
		// LayoutModeMap.modeIndexMap, so it must be at least 1.
		animationType = SwitchAnimationType.FADE;
		keyboard = velnenor;
		// Registers for preference changes so that later keyboard mode changes load or clear the
		// animations.
		AnyApplication.getConfig().addPreferenceListener(this);
		updateAnimations();
	}

	private void updateAnimations()
	{
		// Because fadeOutAnimation is the marker, the animations load once on entering Full mode,
		// are not reloaded while it stays Full, and are cleared on any change away from Full.
		if(AnyApplication.getConfig().getKeyboardMode() == KeyboardMode.Full && fadeOutAnimation == null)
		{
			fadeOutAnimation = AnimationUtils.loadAnimation(keyboard.getApplicationContext(), R.anim.layout_switch_fadeout);
			// Only the three out-animations get this listener, so onAnimationEnd runs after an
			// out-animation and not after an in-animation.
			fadeOutAnimation.setAnimationListener(this);
			fadeInAnimation = AnimationUtils.loadAnimation(keyboard.getApplicationContext(), R.anim.layout_switch_fadein);
			slideOutLeftAnimation = AnimationUtils.loadAnimation(keyboard.getApplicationContext(), R.anim.layout_switch_slide_out_left);
			slideOutLeftAnimation.setAnimationListener(this);
			slideInRightAnimation = AnimationUtils.loadAnimation(keyboard.getApplicationContext(), R.anim.layout_switch_slide_in_right);
			slideOutRightAnimation = AnimationUtils.loadAnimation(keyboard.getApplicationContext(), R.anim.layout_switch_slide_out_right);
			slideOutRightAnimation.setAnimationListener(this);
			slideInLeftAnimation = AnimationUtils.loadAnimation(keyboard.getApplicationContext(), R.anim.layout_switch_slide_in_left);
		} else
		if(AnyApplication.getConfig().getKeyboardMode() != KeyboardMode.Full && fadeOutAnimation != null)
		{
			clearAnimations();
			return;
		}
	}

	final void clearAnimations()
	{
		// Clearing fadeOutAnimation makes switchLayout skip animating and call onKey directly.
		fadeOutAnimation = null;
		fadeInAnimation = null;
		slideOutLeftAnimation = null;
		slideInRightAnimation = null;
		slideOutRightAnimation = null;
		slideInLeftAnimation = null;
	}

	/**
	 * type is the animation type and code the key code. Both are kept in fields for onAnimationEnd, so a
	 * second call before the animation ends replaces them.
	 */
	final void switchLayout(int type, int code)
	{
		animationType = type;
		keyCode = code;
		AnyKeyboardView anykeyboardview = keyboard.keyboardView;
		if(fadeOutAnimation != null && anykeyboardview != null)
		{
			// only the keyboard-switching key codes are animated
			boolean switchKey = false;
			switch(keyCode)
			{
			case KeyboardLayout.KEYCODE_ALPHABET: 
			case KeyboardLayout.KEYCODE_NEXT_LANGUAGE: 
			case KeyboardLayout.KEYCODE_PREVIOUS_LANGUAGE: 
			case KeyboardLayout.KEYCODE_MORE_SYMBOLS: 
			case KeyboardLayout.KEYCODE_NUMBERS: 
			case KeyboardLayout.KEYCODE_SYMBOLS: 
				switchKey = true;
				break;
			}
			if(switchKey)
			{
				Animation animation = fadeOutAnimation;
				// Example: SLIDE_LEFT maps to 1, giving slide-out-left here and slide-in-right in
				// onAnimationEnd. SLIDE_RIGHT maps to 2, giving the reverse pair. FADE maps to 3,
				// which falls to default and keeps the fade pair.
				switch(LayoutModeMap.modeIndexMap[animationType - 1])
				{
				default:
					break;

				case 1:
					animation = slideOutLeftAnimation;
					break;

				case 2:
					animation = slideOutRightAnimation;
					break;
				}
				anykeyboardview.startAnimation(animation);
				// Returns without calling onKey; the key is delivered from onAnimationEnd once the
				// out-animation finishes, so it is never sent twice.
				return;
			}
		}
		// Non-switching keys, or a missing view or animations, reach onKey immediately with null
		// and -1 as the other arguments.
		keyboard.onKey(keyCode, null, -1, new int[] {
			keyCode
		}, false);
	}

	public final void onAnimationEnd(Animation animation)
	{
		AnyKeyboardView anykeyboardview = keyboard.keyboardView;
		// If the view is gone by the time the animation ends, the in-animation is skipped but the
		// key is still delivered.
		if(anykeyboardview != null)
		{
			Animation inAnimation = fadeInAnimation;
			// Uses the same mapping as switchLayout, so the in-animation mirrors the out-animation
			// that just ended.
			switch(LayoutModeMap.modeIndexMap[animationType - 1])
			{
			default:
				break;

			case 1:
				inAnimation = slideInRightAnimation;
				break;

			case 2:
				inAnimation = slideInLeftAnimation;
				break;
			}
			anykeyboardview.startInAnimation(inAnimation);
		}
		keyboard.onKey(keyCode, null, -1, new int[] {
			keyCode
		}, false);
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}

	public final void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String s)
	{
		// Any preference change, whatever its key, re-runs the mode check.
		updateAnimations();
	}

}
