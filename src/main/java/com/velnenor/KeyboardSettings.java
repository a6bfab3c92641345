/*
 * Declares the configuration contract for the keyboard. It covers on/off flags for features such
 * as suggestions, sound, vibration, swipe and emoji, plus numeric limits, delays, counts and
 * scales. It also covers language, dictionary and theme selection and the keyboard mode, and lets
 * callers register and remove SharedPreferences change listeners. Some members are setters
 * (language tag, suggestions, preferred dictionary), so the object is both read and written.
 */
package com.velnenor;

public interface KeyboardSettings
{

    public abstract boolean isShowSuggestions();

    public abstract boolean isVibrateOnKeyPress();

    public abstract boolean isSoundOnKeyPress();

    public abstract boolean isKeyPreviewEnabled();

    /**
     * Both delay getters return a plain int, with no unit fixed by the signature.
     */
    public abstract int getKeyPreviewDelay();

    public abstract boolean isSmartSpaceEnabled();

    public abstract int getSuggestionCount();

    public abstract int getMinimumSuggestionLength();

    public abstract int getCandidateLimit();

    public abstract int getRepeatDelay();

    public abstract boolean isFullscreenMode();

    public abstract String getLanguageTag();

    public abstract boolean isAutoCorrectEnabled();

    public abstract boolean isSwipeEnabled();

    public abstract boolean isNumberRowEnabled();

    public abstract int getKeyboardLayoutIndex();

    public abstract long getLastUpdateTime();

    public abstract int computeCandidateCount(boolean fullscreen);

    public abstract int computeCandidateCountFor(boolean fullscreen, boolean showSuggestions);

    /**
     * Takes a standard SharedPreferences listener, so implementations can forward preference
     * change callbacks to it; removePreferenceListener below is its counterpart.
     */
    public abstract void addPreferenceListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener onsharedpreferencechangelistener);

    public abstract boolean isEnabled();

    public abstract boolean hasOverride(String s);

    public abstract int computeRowCount(boolean numberRow, boolean extensionRow);

    public abstract String getActiveLanguage();

    public abstract void removePreferenceListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener onsharedpreferencechangelistener);

    public abstract void setLanguageTag(String s);

    public abstract void setShowSuggestions(boolean flag);

    public abstract boolean isDictionaryLoaded();

    public abstract void setPreferredDictionary(String s);

    public abstract boolean isLandscapeOrientation();

    public abstract boolean isDictionaryEnabled(String s);

    public abstract boolean isCapsLockActive();

    public abstract boolean isCompletionsEnabled();

    public abstract int getThemeId();

    public abstract int getKeyboardWidth();

    /**
     * Returns one of the three KeyboardMode constants: Full, Some or None.
     */
    public abstract KeyboardMode getKeyboardMode();

    public abstract boolean isHapticFeedbackEnabled();

    public abstract boolean isExtensionEnabled();

    public abstract boolean isPunctuationAutoSpace();

    public abstract boolean isRtlMode();

    /**
     * Key and text scales are floats, unlike the other size values, which are ints.
     */
    public abstract float getKeyScale();

    public abstract float getTextScale();

    public abstract boolean isSplitLayout();

    public abstract int getWordMaxLength();

    public abstract int getPadding();

    public abstract int getColumnCount();

    public abstract boolean isKeyboardShifted();

    public abstract boolean isPopupEnabled();

    public abstract boolean isGestureTyping();

    public abstract boolean isEmojiEnabled();

    public abstract boolean isStickersEnabled();

    public abstract boolean isGifEnabled();

    public abstract boolean isAnimationEnabled();
}
