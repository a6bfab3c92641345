/*
 * Receives the local notification broadcasts that MainSettingsFragment registers for while its
 * view exists. onReceive asks the fragment whether it is visible, and any exception is printed
 * rather than rethrown.
 */
package com.velnenor.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SettingsBroadcastReceiver extends BroadcastReceiver
{
    final MainSettingsFragment mainFragment;

    SettingsBroadcastReceiver(MainSettingsFragment fragment)
    {
        super();
        mainFragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            mainFragment.isVisible();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
