package com.velnenor.ui.settings;

import android.os.Bundle;
import android.preference.Preference;

import com.velnenor.ui.debug.DeeperExperienceFragment;
import com.ixvara.keyboard.emoji.R;

/**
 * Preferences come from prefs_ui_tweaks. A click on the "dev_tools" key opens
 * DeeperExperienceFragment.
 */
public final class UiTweaksFragment extends android.support.v4.d.a_2
        implements Preference.OnPreferenceClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(R.xml.prefs_ui_tweaks);
        // The dev_tools row reaches onPreferenceClick only through this listener.
        a("dev_tools").setOnPreferenceClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        net.evendanan.pushingpixels.h.a(this, getString(R.string.tweaks_group));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        boolean stopHere = false;

        // Switching on a String throws NullPointerException if the preference has no key.
        switch (preference.getKey()) {
            case "dev_tools":
                final android.support.v4.app.as activity = getActivity();
                // Only a host of type d_2 receives the call, yet the click counts as handled
                // either way.
                if (activity != null && activity instanceof net.evendanan.pushingpixels.d_2) {
                    ((net.evendanan.pushingpixels.d_2)activity).a(new DeeperExperienceFragment(), net.evendanan.pushingpixels.f.DeeperExperience, null);
                }
                stopHere = true;
                break;
                
    }

        // Returning true tells the preference framework the click was consumed.
        return stopHere;
    }

}
