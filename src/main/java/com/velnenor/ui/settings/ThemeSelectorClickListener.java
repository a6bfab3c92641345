/*
 * Pushes a new ThemeSelectorFragment, the theme grid, with the DeeperExperience transition when
 * the theme settings row of the main settings screen is tapped. The host activity must be a
 * FragmentNavigationActivity, and no origin view is passed.
 */
package com.velnenor.ui.settings;

import android.support.v4.app.Fragment;
import android.view.View;

import net.evendanan.pushingpixels.FragmentNavigationActivity;
import net.evendanan.pushingpixels.TransitionExperience;

final class ThemeSelectorClickListener implements View.OnClickListener
{
    final MainSettingsFragment mainFragment;

    ThemeSelectorClickListener(MainSettingsFragment fragment)
    {
        mainFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment f = new ThemeSelectorFragment();
        ((FragmentNavigationActivity) mainFragment.getActivity()).addFragmentToUi(f, TransitionExperience.DeeperExperience, null);
    }
}
