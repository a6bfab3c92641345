/*
 * Forwards ringer-mode changes to a SoundChangeListener. createIntentFilter builds the filter to
 * register this receiver with, and onReceive calls the listener for every intent delivered,
 * without checking its action.
 */
package com.velnenor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class SoundPreferencesChangedReceiver extends BroadcastReceiver {
     private final SoundChangeListener listener;

     /**
      * The listener must be non-null, because onReceive calls it unchecked.
      */
     public SoundPreferencesChangedReceiver(SoundChangeListener listenerParam) {
         listener=listenerParam;
     }

     public static IntentFilter createIntentFilter() {
         IntentFilter intentFilter = new IntentFilter();
         intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
         return intentFilter;
     }

     @Override
     public void onReceive(Context context, Intent intent) {
         listener.onRingerModeChanged();
     }
 }
