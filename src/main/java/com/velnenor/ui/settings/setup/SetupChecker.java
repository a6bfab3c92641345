package com.velnenor.ui.settings.setup;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.velnenor.VelneNor;

/**
 * Tells whether the keyboard is ready to type with: enabled in the system's keyboard settings and
 * selected as the current input method.
 */
public final class SetupChecker {

    public static boolean isConfigured(Context context) {
        ComponentName keyboard = new ComponentName(context, VelneNor.class);
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        String selected = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return isListed(keyboard, enabled) && isListed(keyboard, selected);
    }

    // The system keeps input method ids ("package/.Class" or "package/package.Class") joined by ':',
    // each possibly followed by ";subtype" entries.
    static boolean isListed(ComponentName keyboard, String ids) {
        if (ids == null) {
            return false;
        }
        for (String id : ids.split(":")) {
            if (keyboard.equals(ComponentName.unflattenFromString(id.split(";")[0]))) {
                return true;
            }
        }
        return false;
    }
}
