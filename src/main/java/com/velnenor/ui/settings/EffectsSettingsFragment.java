/*
 * Preference screen for effects settings: onCreate inflates its entries from XML, and onStart sets
 * the title so it is reapplied whenever the screen becomes visible again.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;
import android.support.v4.preference.PreferenceFragment;

import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.TitleHelper;

public final class EffectsSettingsFragment extends PreferenceFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.prefs_effects_prefs);
    }

    @Override
    public final void onStart() {
        super.onStart();
        TitleHelper.setTitle(this, getString(R.string.effects_group));
    }
}
