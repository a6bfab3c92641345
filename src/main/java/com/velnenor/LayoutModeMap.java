/*
 * Builds a static table indexed by a SwitchAnimationType value minus one, holding the case numbers
 * that LayoutSwitchAnimator switches on: SLIDE_LEFT gives 1, SLIDE_RIGHT 2 and FADE 3. Any entry
 * left at 0 falls to that switch's default.
 */
package com.velnenor;

final class LayoutModeMap
{

	static final int modeIndexMap[] = new int[SwitchAnimationType.values().length];
	static 
	{
		try
		{
			modeIndexMap[SwitchAnimationType.SLIDE_LEFT - 1] = 1;
		}
		catch(NoSuchFieldError nosuchfielderror) { }
		try
		{
			modeIndexMap[SwitchAnimationType.SLIDE_RIGHT - 1] = 2;
		}
		catch(NoSuchFieldError nosuchfielderror) { }
		try
		{
			modeIndexMap[SwitchAnimationType.FADE - 1] = 3;
		}
		catch(NoSuchFieldError nosuchfielderror) { }
	}

}
