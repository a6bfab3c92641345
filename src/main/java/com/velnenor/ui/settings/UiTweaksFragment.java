/*
 * UI tweaks screen. It loads its XML, sets the title on every start, and sends clicks on the
 * dev_tools row to open DeeperExperienceFragment when the host is a FragmentLauncher.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;
import android.preference.Preference;

import com.velnenor.ui.debug.DeeperExperienceFragment;
import com.ixvara.keyboard.emoji.R;

public final class UiTweaksFragment extends android.support.v4.preference.PreferenceFragment
        implements Preference.OnPreferenceClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs_ui_tweaks);
        // The dev_tools row reaches onPreferenceClick only through this listener.
        findPreference("dev_tools").setOnPreferenceClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The title is set on every start, so it is restored when this screen returns from a
        // deeper one.
        net.evendanan.pushingpixels.FragmentHelper.setTitle(this, getString(R.string.tweaks_group));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        boolean stopHere = false;

        // A switch on a String throws NullPointerException for a null key. Only the dev_tools
        // preference is registered here, so its key is the one that arrives.
        switch (preference.getKey()) {
            case "dev_tools":
                final android.support.v4.app.FragmentActivity activity = getActivity();
                // Only a host of type FragmentLauncher receives the call, yet the click counts as handled
                // either way.
                if (activity != null && activity instanceof net.evendanan.pushingpixels.FragmentLauncher) {
                    ((net.evendanan.pushingpixels.FragmentLauncher) activity).openFragment(new DeeperExperienceFragment(), net.evendanan.pushingpixels.TransitionExperience.DeeperExperience, null);
                }
                stopHere = true;
                break;
                
    }

        // This is true only for dev_tools. Any other key leaves it false so default handling runs.
        return stopHere;
    }

}
