/*
 * Closes a theme screenshot popup. ThemeAdapter attaches one to the popup's close button, and a
 * click dismisses the PopupWindow it was built with.
 */
package com.velnenor.ui.settings;

import android.view.View;
import android.widget.PopupWindow;

final class ScreenshotCloseListener implements View.OnClickListener
{
    final ThemeAdapter adapter;
    final PopupWindow popupWindow;

    ScreenshotCloseListener(ThemeAdapter themeAdapter, PopupWindow window) {
        adapter = themeAdapter;
        popupWindow = window;
    }
    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
    }
}
