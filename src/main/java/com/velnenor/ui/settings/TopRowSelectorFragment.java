/*
 * Fills the four hooks of AddOnPreferenceFragment for the top-row extension: the selected add-on
 * and the list come from KeyboardExtensionFactory with type 2, read through the host activity's
 * application context, so the fragment must be attached.
 */
package com.velnenor.ui.settings;

import com.velnenor.addons.AddOn;
import com.velnenor.keyboardextensions.KeyboardExtension;
import com.velnenor.keyboardextensions.KeyboardExtensionFactory;
import com.ixvara.keyboard.emoji.R;

import java.util.List;

public class TopRowSelectorFragment extends AddOnPreferenceFragment<KeyboardExtension> {

    // extension type 2 is the top row
    @Override
    protected final AddOn getAddOn() {
        return KeyboardExtensionFactory.getSelectedAddOn(getActivity().getApplicationContext(), 2);
    }

    @Override
    protected final List<KeyboardExtension> getAddOns() {
        return KeyboardExtensionFactory.getAddOns(getActivity().getApplicationContext(), 2);
    }

    /**
     * Resource ids of the top-row preference screen and of the key that stores the chosen
     * extension.
     */
    @Override
    protected final int getPreferencesResId() {
        return R.xml.prefs_top_row_addons;
    }

    @Override
    protected final int getPreferenceKeyResId() {
        return R.string.settings_key_ext_kbd_top_row_key;
    }
}
