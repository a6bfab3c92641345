/*
 * Shows the language tweaks preferences, inflated once from XML in onCreate. The activity title is
 * set to the tweaks group name on each onStart, so returning to this screen restores the title.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;

import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.TitleHelper;

public final class TweaksSettingsFragment extends android.support.v4.preference.PreferenceFragment
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs_language_tweaks);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        TitleHelper.setActivityTitle(this, getString(R.string.tweaks_group));
    }
}
