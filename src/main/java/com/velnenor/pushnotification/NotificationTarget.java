package com.velnenor.pushnotification;

/**
 * Where a push notification's tap leads: the settings screen, or else the store page.
 */
public final class NotificationTarget {
    public static final int SETTINGS = 0;
}
