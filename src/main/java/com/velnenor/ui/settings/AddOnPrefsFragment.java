/*
 * Settings screen for extra UI add-ons. onCreate loads the XML once and routes clicks on the
 * tweaks row to onPreferenceClick, which opens UiTweaksFragment. Each onStart resets the title and
 * refills three add-on list preferences. Two of them come from KeyboardExtensionFactory with type
 * codes 1 and 3, and the third comes from QuickTextAddOnLoader.
 */
package com.velnenor.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;

import com.velnenor.keyboardextensions.KeyboardExtensionFactory;
import com.velnenor.quicktext.QuickTextAddOnLoader;
import com.velnenor.ui.settings.widget.AddOnListPreference;
import com.ixvara.keyboard.emoji.R;

public final class AddOnPrefsFragment extends android.support.v4.preference.PreferenceFragment
        implements Preference.OnPreferenceClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs_addtional_ui_addons_prefs);

        // The XML must declare a preference with this key. Otherwise findPreference returns null
        // and the next line throws.
        Preference tweaksGroupPref = findPreference(getString(R.string.tweaks_group_key));
        tweaksGroupPref.setOnPreferenceClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        net.evendanan.pushingpixels.FragmentHelper.setTitle(this, getString(R.string.more_ui_settings_group));

        // The application context, not the activity, is handed to each loader call below.
        Context context = getActivity().getApplicationContext();

        // Each list gets the available add-ons and the selected one under the same type code, so
        // the code passed to both calls must match.
        AddOnListPreference.populate(
            (AddOnListPreference)findPreference(getString(R.string.settings_key_ext_kbd_bottom_row_key)),
            KeyboardExtensionFactory.getAddOns(context, 1),
            KeyboardExtensionFactory.getSelectedAddOn(context, 1));

        AddOnListPreference.populate(
            (AddOnListPreference)findPreference(getString(R.string.settings_key_ext_kbd_ext_ketboard_key)),
            KeyboardExtensionFactory.getAddOns(context, 3),
            KeyboardExtensionFactory.getSelectedAddOn(context, 3));

        // Quick text is listed through its own loader rather than KeyboardExtensionFactory.
        AddOnListPreference.populate(
            (AddOnListPreference)findPreference(getString(R.string.settings_key_active_quick_text_key)),
            QuickTextAddOnLoader.getAddOns(context),
            QuickTextAddOnLoader.getAddOn(context));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        boolean stopHere = false;

        // The click counts as handled only when the host is a FragmentLauncher. Otherwise false is returned.
        if (preference.getKey().equals(getString(R.string.tweaks_group_key))) {
            final android.support.v4.app.FragmentActivity activity = getActivity();
            // instanceof is false for null, so a detached fragment leaves stopHere false.
            if (activity != null && activity instanceof net.evendanan.pushingpixels.FragmentLauncher) {
                ((net.evendanan.pushingpixels.FragmentLauncher) activity).openFragment(new UiTweaksFragment(), net.evendanan.pushingpixels.TransitionExperience.DeeperExperience, null);
                stopHere = true;
            }
        }

        return stopHere;
    }

}
