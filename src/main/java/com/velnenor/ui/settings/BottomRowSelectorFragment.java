/*
 * Fills the four hooks of AddOnPreferenceFragment for the bottom-row extension: the selected
 * add-on and the list come from KeyboardExtensionFactory with type 1, read through the host
 * activity's application context, so the fragment must be attached.
 */
package com.velnenor.ui.settings;

import com.velnenor.addons.AddOn;
import com.velnenor.keyboardextensions.KeyboardExtension;
import com.velnenor.keyboardextensions.KeyboardExtensionFactory;
import com.ixvara.keyboard.emoji.R;

import java.util.List;

public class BottomRowSelectorFragment extends AddOnPreferenceFragment<KeyboardExtension> {

    // extension type 1 is the bottom row
    @Override
    protected final AddOn getAddOn() {
        return KeyboardExtensionFactory.getSelectedAddOn(getActivity().getApplicationContext(), 1);
    }

    @Override
    protected final List<KeyboardExtension> getAddOns() {
        return KeyboardExtensionFactory.getAddOns(getActivity().getApplicationContext(), 1);
    }

    @Override
    protected final int getPreferencesResId() {
        return R.xml.prefs_bottom_row_addons;
    }

    @Override
    protected final int getPreferenceKeyResId() {
        // resetSettingsToDefaults in MainSettingsActivity writes this same key back to its
        // bottom-row default.
        return R.string.settings_key_ext_kbd_bottom_row_key;
    }
}
