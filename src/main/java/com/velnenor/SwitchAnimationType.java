package com.velnenor;

/**
 * How the keyboard animates a layout switch: the next language slides in from the right, the
 * previous one from the left, the rest fade.
 */
final class SwitchAnimationType
{
    static final int SLIDE_LEFT = 1;
    static final int SLIDE_RIGHT = 2;
    static final int FADE = 3;

    private SwitchAnimationType()
    {
    }

    static int[] values()
    {
        return new int[] {SLIDE_LEFT, SLIDE_RIGHT, FADE};
    }
}
