/*
 * Language settings screen. onCreate loads the XML and makes the tweaks row open
 * TweaksSettingsFragment when the host activity is a FragmentLauncher. onStart sets the title each
 * time the screen starts.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;
import android.preference.Preference;

import com.ixvara.keyboard.emoji.R;

public final class LanguagePrefsFragment extends android.support.v4.preference.PreferenceFragment
        implements Preference.OnPreferenceClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.prefs_addtional_language_prefs);

        // findPreference returns null if the XML has no preference with this key, and the call on
        // the next line would then throw.
        Preference tweaksGroupPref = findPreference(getString(R.string.tweaks_group_key));
        tweaksGroupPref.setOnPreferenceClickListener(this);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        boolean stopHere = false;

        // The key is compared as a string, so a preference without a key would throw here. Only
        // the tweaks row is registered, though.
        if (preference.getKey().equals(getString(R.string.tweaks_group_key))) {
            final android.support.v4.app.FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof net.evendanan.pushingpixels.FragmentLauncher) {
                ((net.evendanan.pushingpixels.FragmentLauncher) activity).openFragment(new TweaksSettingsFragment(), net.evendanan.pushingpixels.TransitionExperience.DeeperExperience, null);
                // The click is handled only when the host is a FragmentLauncher. Otherwise false lets default
                // handling run.
                stopHere = true;
            }
        }

        return stopHere;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The title is set in onStart rather than onCreate, so it is applied again each time this
        // screen returns to the front.
        net.evendanan.pushingpixels.FragmentHelper.setTitle(this, getString(R.string.languages_cat));
    }
}
