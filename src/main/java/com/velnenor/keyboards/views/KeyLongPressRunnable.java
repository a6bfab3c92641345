/*
 * A Runnable that, when run, calls onLongPress on the AnyKeyboardView it was built with.
 */
package com.velnenor.keyboards.views;

final class KeyLongPressRunnable implements Runnable
{
    final AnyKeyboardView view;

    KeyLongPressRunnable(AnyKeyboardView anyKeyboardView)
    {
        view = anyKeyboardView;
    }

    public final void run()
    {
        view.onLongPress();
    }
}
