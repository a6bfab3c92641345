package com.velnenor.data;

/**
 * Kept by ThemeSelectorFragment; the themes themselves come from theme.KeyboardThemeFactory.
 */
public final class AddOnRepository
{
}
