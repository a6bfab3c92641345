/*
 * Callback that SoundPreferencesChangedReceiver calls when it receives a ringer-mode broadcast.
 */
package com.velnenor.receivers;

public interface SoundChangeListener {
     void onRingerModeChanged();
}
