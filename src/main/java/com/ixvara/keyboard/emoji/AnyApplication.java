/*
 * Builds the keyboard settings in onCreate and shares them through the static getConfig.
 */
package com.ixvara.keyboard.emoji;

import android.app.Application;

import com.velnenor.KeyboardSettings;

/**
 * The application: holds the keyboard's settings.
 */
public class AnyApplication extends Application
{
    private static KeyboardSettings config;

    @Override
    public void onCreate()
    {
        super.onCreate();
        config = new AppKeyboardSettings(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static KeyboardSettings getConfig()
    {
        return config;
    }
}
