/*
 * Implements KeyboardSettings mostly by reading the default SharedPreferences at each call, with
 * nothing cached, so a changed preference shows on the next read. Typed helpers (bool, string,
 * number, decimal) turn a key and a default into a value; keys and defaults are either string
 * literals or resource ids resolved through the Context. A few setters write back with apply, and
 * listeners added through addPreferenceListener hear changes to that same preferences file. Some
 * answers are derived from others: haptic feedback follows the vibration duration, and the
 * animation flag follows the keyboard mode.
 */
package com.ixvara.keyboard.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.velnenor.KeyboardMode;
import com.velnenor.KeyboardSettings;
import com.velnenor.addons.AddOnImpl;
import com.velnenor.theme.KeyboardThemeFactory;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The keyboard's settings, read from the default SharedPreferences: under the keys the settings
 * screens store (R.string.settings_key_*) where they have one, else under a key of its own.
 */
final class AppKeyboardSettings implements KeyboardSettings
{
    /**
     * Resolves resource keys and defaults, and supplies the orientation, the package info and the
     * content resolver.
     */
    private final Context context;
    private final SharedPreferences preferences;

    AppKeyboardSettings(Context context)
    {
        this.context = context;
        // The app's default preferences file, so values written to it elsewhere are seen here.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean bool(String key, boolean defaultValue)
    {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Both the key and its default are resource ids; the default is read as a boolean resource on
     * each call.
     */
    private boolean bool(int keyId, int defaultId)
    {
        return preferences.getBoolean(context.getString(keyId), context.getResources().getBoolean(defaultId));
    }

    /**
     * Key and default are string resource ids, both resolved on each call.
     */
    private String string(int keyId, int defaultId)
    {
        return preferences.getString(context.getString(keyId), context.getString(defaultId));
    }

    /**
     * A number stored as an int (as resetting the settings does) or as a string (as a list
     * preference does).
     */
    private int number(String key, int defaultValue)
    {
        // getAll is used instead of getInt so a value of either type is accepted; a missing key
        // gives null, which falls through to the default.
        Object value = preferences.getAll().get(key);
        // A stored Float 2.9 becomes 2 here, because intValue truncates.
        if (value instanceof Number)
            return ((Number) value).intValue();
        if (value instanceof String)
        {
            try
            {
                // A stored "7" gives 7, while "abc" falls to the catch and gives defaultValue.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e)
            {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    private float decimal(String key, float defaultValue)
    {
        try
        {
            // The default is passed in its string form, so a missing key parses back to
            // defaultValue; a stored "1.5" gives 1.5f and "big" gives the default.
            return Float.parseFloat(preferences.getString(key, Float.toString(defaultValue)));
        } catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    public boolean isShowSuggestions() { return bool("candidates_on", true); }

    public boolean isVibrateOnKeyPress()
    {
        // Vibration counts as on only when the stored duration is positive, so a stored 0 or a
        // negative number turns it off; the default is a string resource parsed as an int.
        return number(context.getString(R.string.settings_key_vibrate_on_key_press_duration),
                Integer.parseInt(context.getString(R.string.settings_default_vibrate_on_key_press_duration))) > 0;
    }

    public boolean isSoundOnKeyPress() { return bool(R.string.settings_key_sound_on, R.bool.settings_default_sound_on); }

    public boolean isKeyPreviewEnabled() { return bool("key_press_shows_preview_popup", true); }

    public int getKeyPreviewDelay() { return number("key_preview_delay", 0); }

    public boolean isSmartSpaceEnabled() { return bool("double_space_to_period", true); }

    public int getSuggestionCount() { return number("suggestion_count", 3); }

    /**
     * The key comes from a resource, but the default is the literal 2.
     */
    public int getMinimumSuggestionLength() { return number(context.getString(R.string.settings_key_min_length_for_word_correction__), 2); }

    public int getCandidateLimit() { return number("candidate_limit", 10); }

    public int getRepeatDelay()
    {
        // The long-press timeout setting, with a string resource default parsed as an int.
        return number(context.getString(R.string.settings_key_long_press_timeout),
                Integer.parseInt(context.getString(R.string.settings_default_long_press_timeout)));
    }

    public boolean isFullscreenMode()
    {
        // Landscape and portrait each have their own fullscreen setting, and the current
        // orientation picks which one is read, so the answer can change after a rotation.
        return isLandscapeOrientation() ? bool(R.string.settings_key_landscape_fullscreen, R.bool.settings_default_landscape_fullscreen)
                : bool(R.string.settings_key_portrait_fullscreen, R.bool.settings_default_portrait_fullscreen);
    }

    /**
     * With nothing stored, the device locale is used as a BCP 47 tag such as en-US.
     */
    public String getLanguageTag() { return preferences.getString("language_tag", Locale.getDefault().toLanguageTag()); }

    public boolean isAutoCorrectEnabled() { return bool("quick_fix", true); }

    public boolean isSwipeEnabled() { return bool("swipe_enabled", true); }

    /**
     * Whether the top row chosen in the settings is the number row.
     */
    public boolean isNumberRowEnabled()
    {
        // The literal is the receiver, so a missing key (null) gives false instead of throwing.
        return "top_row_numbers".equals(preferences.getString(context.getString(R.string.settings_key_ext_kbd_top_row_key), null));
    }

    public int getKeyboardLayoutIndex() { return number("keyboard_layout_index", 0); }

    public long getLastUpdateTime()
    {
        try
        {
            // Milliseconds since the epoch; 0 when the package can't be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e)
        {
            return 0;
        }
    }

    /**
     * Full screen shows up to the candidate limit, otherwise the suggestion count.
     */
    public int computeCandidateCount(boolean fullscreen) { return fullscreen ? getCandidateLimit() : getSuggestionCount(); }

    /**
     * With suggestions off the count is 0 in either screen mode; with them on, fullscreen gives
     * getCandidateLimit (10 by default) and otherwise getSuggestionCount (3 by default).
     */
    public int computeCandidateCountFor(boolean fullscreen, boolean showSuggestions) { return showSuggestions ? computeCandidateCount(fullscreen) : 0; }

    public void addPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Whether the keyboard is enabled among the system's input methods.
     */
    public boolean isEnabled()
    {
        // ENABLED_INPUT_METHODS is a colon-separated list of input method ids; the check passes
        // when the package name appears anywhere in it, and a null setting counts as not enabled.
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        return enabled != null && enabled.contains(context.getPackageName());
    }

    /**
     * Whether the keyboard with that id has a dictionary override (see VelneNor.overrideKey).
     */
    public boolean hasOverride(String keyboardId) { return preferences.contains("dictionary_override_" + keyboardId); }

    /**
     * Four base rows plus one for each optional row: both flags give 6, neither gives 4.
     */
    public int computeRowCount(boolean numberRow, boolean extensionRow) { return 4 + (numberRow ? 1 : 0) + (extensionRow ? 1 : 0); }

    /**
     * Falls back to the language tag, which itself falls back to the device locale.
     */
    public String getActiveLanguage() { return preferences.getString("active_language", getLanguageTag()); }

    public void removePreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * apply writes in the background; any registered preference listener is told of the change.
     */
    public void setLanguageTag(String tag) { preferences.edit().putString("language_tag", tag).apply(); }

    public void setShowSuggestions(boolean show) { preferences.edit().putBoolean("candidates_on", show).apply(); }

    public boolean isDictionaryLoaded() { return preferences.getBoolean("dictionary_loaded", false); }

    public void setPreferredDictionary(String id) { preferences.edit().putString("preferred_dictionary", id).apply(); }

    public boolean isLandscapeOrientation()
    {
        // Any orientation other than landscape, including undefined, counts as not landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * "user" and "contacts" read use_user_dictionary and use_contacts_dictionary.
     */
    public boolean isDictionaryEnabled(String name) { return bool("use_" + name + "_dictionary", true); }

    public boolean isCapsLockActive() { return bool("caps_lock_active", false); }

    public boolean isCompletionsEnabled() { return bool("auto_complete", false); }

    /**
     * The position of the theme chosen in the settings among the themes; 0, the default, when
     * none is.
     */
    public int getThemeId()
    {
        // The stored theme id is looked up in the factory's full list on each call; a missing key
        // (null) or an id not in the list both give 0.
        String id = preferences.getString(context.getString(R.string.settings_key_keyboard_theme_key), null);
        ArrayList<AddOnImpl> themes = KeyboardThemeFactory.getAllThemes(context);
        for (int i = 0; i < themes.size(); i++)
        {
            if (themes.get(i).id.equals(id))
                return i;
        }
        return 0;
    }

    public int getKeyboardWidth() { return number("keyboard_width", 100); }

    /**
     * The animation level setting: "full", "some" or "none".
     */
    public KeyboardMode getKeyboardMode()
    {
        // Any value other than "none" or "some", including an unexpected stored string, maps to
        // Full.
        String level = string(R.string.settings_key_tweak_animations_level, R.string.settings_default_tweak_animations_level);
        if ("none".equals(level))
            return KeyboardMode.None;
        if ("some".equals(level))
            return KeyboardMode.Some;
        return KeyboardMode.Full;
    }

    /**
     * Haptic feedback has no setting of its own and follows the vibration duration.
     */
    public boolean isHapticFeedbackEnabled() { return isVibrateOnKeyPress(); }

    public boolean isExtensionEnabled() { return bool("extension_keyboard_enabled", true); }

    public boolean isPunctuationAutoSpace()
    {
        // Stored as a string, so only "true" in any letter case gives true; any other text gives
        // false.
        return Boolean.parseBoolean(string(R.string.settings_key_should_swap_punctuation_and_space, R.string.settings_default_should_swap_punctuation_and_space));
    }

    /**
     * The stored flag turns the workaround off, so RTL mode is its negation: a stored true gives
     * false.
     */
    public boolean isRtlMode() { return !bool(R.string.settings_key_workaround_disable_rtl_fix, R.bool.settings_default_workaround_disable_rtl_fix); }

    public float getKeyScale() { return decimal("key_scale", 1f); }

    public float getTextScale() { return decimal("text_scale", 1f); }

    /**
     * Only the exact value "split" gives true.
     */
    public boolean isSplitLayout() { return "split".equals(string(R.string.settings_key_default_split_state, R.string.settings_default_default_split_state)); }

    public int getWordMaxLength() { return number("word_max_length", 32); }

    public int getPadding() { return number("keyboard_padding", 0); }

    public int getColumnCount() { return number("emoji_columns", 8); }

    public boolean isKeyboardShifted() { return bool("auto_caps", true); }

    public boolean isPopupEnabled() { return bool(R.string.settings_key_emoticon_long_press_opens_popup, R.bool.settings_default_emoticon_long_press_opens_popup); }

    public boolean isGestureTyping() { return bool("gesture_typing", false); }

    public boolean isEmojiEnabled() { return bool("emoji_enabled", true); }

    public boolean isStickersEnabled() { return bool("stickers_enabled", true); }

    public boolean isGifEnabled() { return bool("gif_enabled", true); }

    /**
     * True for Some and Full, and false only for None.
     */
    public boolean isAnimationEnabled() { return getKeyboardMode() != KeyboardMode.None; }
}
