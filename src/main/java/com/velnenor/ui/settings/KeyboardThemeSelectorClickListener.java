/*
 * Pushes a new KeyboardThemeSelectorFragment with the DeeperExperience transition when the
 * language setting row of the main settings screen is tapped. No origin view is passed, and the
 * host activity must be a FragmentNavigationActivity.
 */
package com.velnenor.ui.settings;

import android.support.v4.app.Fragment;
import android.view.View;

import net.evendanan.pushingpixels.FragmentNavigationActivity;
import net.evendanan.pushingpixels.TransitionExperience;

final class KeyboardThemeSelectorClickListener implements View.OnClickListener
{
    final MainSettingsFragment mainFragment;

    KeyboardThemeSelectorClickListener(MainSettingsFragment fragment)
    {
        mainFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment f = new KeyboardThemeSelectorFragment();
        ((FragmentNavigationActivity) mainFragment.getActivity()).addFragmentToUi(f, TransitionExperience.DeeperExperience, null);
    }
}
