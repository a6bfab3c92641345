/*
 * Runs one setup step per button. When picker is true it shows the system's input method picker.
 * When false it opens the system's keyboard settings so the keyboard can be enabled.
 */
package com.velnenor.ui.settings.setup;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SetupStepClickListener implements View.OnClickListener {
    final ExpandedItemFragment fragment;
    final boolean picker;

    SetupStepClickListener(ExpandedItemFragment fragment, boolean picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        // ExpandedItemFragment checks the setup state again in onStart, so returning from either
        // system screen updates the done indicator.
        if (picker) {
            InputMethodManager manager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showInputMethodPicker();
        } else {
            fragment.getActivity().startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        }
    }
}
