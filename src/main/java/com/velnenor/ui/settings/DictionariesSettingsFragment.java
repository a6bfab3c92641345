/*
 * Preference screen for the special dictionaries, whose two editor entries open the user-word and
 * abbreviation editors inside the hosting activity. onCreate loads the XML and registers the
 * fragment as click listener on both entries. onPreferenceClick compares the clicked key with each
 * resource string to choose which editor fragment to push.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.support.v4.app.FragmentActivity;
import android.support.v4.preference.PreferenceFragment;

import com.velnenor.ui.settings.dictionaries.AbbreviationDictionaryFragment;
import com.velnenor.ui.settings.dictionaries.UserDictionaryFragment;
import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.FragmentHost;
import net.evendanan.pushingpixels.TitleHelper;
import net.evendanan.pushingpixels.TransitionExperience;

public final class DictionariesSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.prefs_dictionaries);
        // findPreference returns null for a key missing from prefs_dictionaries, so both keys must
        // be declared there or these calls throw.
        findPreference(getString(R.string.user_dict_editor_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.abbreviation_dict_editor_key)).setOnPreferenceClickListener(this);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Returning true means a fragment was pushed; false leaves the click to default handling.
        if (preference.getKey().equals(getString(R.string.user_dict_editor_key))) {
            FragmentActivity activity = getActivity();
            // A detached fragment has no activity, and only a FragmentHost can push the editor, so
            // either case ends with false.
            if (activity == null || !(activity instanceof FragmentHost)) {
                return false;
            }
            ((FragmentHost) activity).showFragment(new UserDictionaryFragment(), TransitionExperience.DeeperExperience, null);
            return true;
        } else if (!preference.getKey().equals(getString(R.string.abbreviation_dict_editor_key))) {
            return false;
        } else {
            FragmentActivity activity = getActivity();
            if (activity == null || !(activity instanceof FragmentHost)) {
                return false;
            }
            ((FragmentHost) activity).showFragment(new AbbreviationDictionaryFragment(), TransitionExperience.DeeperExperience, null);
            return true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Setting the title in onStart reapplies it each time the screen comes back to the front.
        TitleHelper.setTitle(this, getString(R.string.special_dictionaries_group));
    }
}
