/*
 * Builds the keyboards settings screen. onCreate loads XML that declares three categories, and
 * onStart fills them with an AddOnPreference for each loaded keyboard add-on. Placement depends
 * only on a keyboard's position in the list and on the SDK level. The categories are emptied
 * first, so running onStart again on return adds no duplicates.
 */
package com.velnenor.ui.settings;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.support.v4.preference.PreferenceFragment;

import com.velnenor.keyboards.KeyboardAddOn;
import com.velnenor.keyboards.KeyboardAddOnLoader;
import com.velnenor.ui.settings.widget.AddOnPreference;
import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.TitleHelper;

import java.util.ArrayList;

public final class KeyboardsSettingsFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.prefs_keyboards);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // All three keys must exist in prefs_keyboards, or findPreference gives null and removeAll
        // throws.
        PreferenceCategory addonsCategory = (PreferenceCategory) findPreference("keyboard_addons_group");
        PreferenceCategory indianCategory = (PreferenceCategory) findPreference("keyboard_addons__indian_group");
        PreferenceCategory otherCategory = (PreferenceCategory) findPreference("keyboard_addons__other_group");
        Activity activity = getActivity();
        TitleHelper.setTitle(this, getString(R.string.keyboards_group_title));
        // The application context is passed to the loader, while preferences are built with the
        // activity.
        ArrayList<KeyboardAddOn> keyboards = KeyboardAddOnLoader.getKeyboardAddOns(activity.getApplicationContext());
        addonsCategory.removeAll();
        indianCategory.removeAll();
        otherCategory.removeAll();
        // The first keyboard goes to the main group, the next ones to the Indian group, the rest to the other group
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and below, index 0 goes to the main group, indexes 1 to 8 to the Indian
            // group and 9 onward to the other group; 21 keyboards split 1, 8 and 12.
            int index = 0;
            for (KeyboardAddOn keyboardAddOn : keyboards) {
                AddOnPreference addOnPreference = new AddOnPreference(activity);
                addOnPreference.setAddOn(keyboardAddOn);
                if (index <= 0) {
                    addonsCategory.addPreference(addOnPreference);
                } else if (index < 9) {
                    indianCategory.addPreference(addOnPreference);
                } else {
                    otherCategory.addPreference(addOnPreference);
                }
                index++;
            }
            // Returning keeps the loop below from adding every keyboard a second time.
            return;
        }
        // Above Lollipop, indexes 1 to 10 go to the Indian group and 11 onward to the other group;
        // 21 keyboards split 1, 10 and 10.
        int index = 0;
        for (KeyboardAddOn keyboardAddOn : keyboards) {
            AddOnPreference addOnPreference = new AddOnPreference(activity);
            addOnPreference.setAddOn(keyboardAddOn);
            if (index <= 0) {
                addonsCategory.addPreference(addOnPreference);
            } else if (index < 11) {
                indianCategory.addPreference(addOnPreference);
            } else {
                otherCategory.addPreference(addOnPreference);
            }
            index++;
        }
    }
}
