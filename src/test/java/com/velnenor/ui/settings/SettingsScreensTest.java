/*
 * Opens the settings activity from a launcher intent before each test, then moves through its
 * onNavigateTo methods and preference rows. The tests check what the screens store in the default
 * preferences and what the keyboard and the add-on factories read back. screen idles for one 20 ms
 * frame and returns the last child of main_ui_content, the screen opened most recently. position,
 * pref, value, click and choose all go through screen, so they act on whichever screen was opened
 * last, and that screen must be a ListView for them to work. choose clicks a list-preference row
 * and then an entry in the AlertDialog it opens.
 */
package com.velnenor.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.preference.*;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.ixvara.keyboard.emoji.AnyApplication;
import com.ixvara.keyboard.emoji.R;
import com.velnenor.KeyboardMode;
import com.velnenor.KeyboardSettings;
import com.velnenor.VelneNor;
import com.velnenor.addons.AddOn;
import com.velnenor.keyboardextensions.KeyboardExtensionFactory;
import com.velnenor.keyboards.KeyboardFactory;
import com.velnenor.quicktext.QuickTextAddOnLoader;
import com.velnenor.theme.KeyboardThemeFactory;
import com.velnenor.utils.AppLog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest
{
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    MainSettingsActivity activity;

    @Before
    public void launch()
    {
        // A bare launcher intent with no data extra, so the main screen opens.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(MainSettingsActivity.class, launcher).setup().get();
    }

    static void idle()
    {
        // a frame goes by: new screens are laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    View screen()
    {
        idle();
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.main_ui_content);
        // Screens opened later are added after earlier ones, so the last child is the newest.
        return content.getChildAt(content.getChildCount() - 1);
    }

    int position(String key)
    {
        // Returns the first adapter position whose item is a Preference with the key, or throws an
        // AssertionError naming the key.
        ListAdapter rows = ((ListView) screen()).getAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            if (rows.getItem(i) instanceof Preference && key.equals(((Preference) rows.getItem(i)).getKey()))
                return i;
        throw new AssertionError("no " + key + " on the screen");
    }

    Preference pref(String key)
    {
        return (Preference) ((ListView) screen()).getAdapter().getItem(position(key));
    }

    String value(String key)
    {
        // Valid only for rows that are ListPreferences; any other row fails the cast.
        return ((ListPreference) pref(key)).getValue();
    }

    void click(String key)
    {
        ((ListView) screen()).performItemClick(null, position(key), 0);
        // Idling lets the dialog or new screen the click opens appear before the next lookup.
        idle();
    }

    void choose(String key, int item)
    {
        click(key);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        idle();
    }

    @Test
    public void themeTapIsStoredMarkedAndShownByTheKeyboard()
    {
        activity.onNavigateToKeyboardThemeSettings(null);
        GridView grid = (GridView) screen().findViewById(R.id.listView);
        // One tile for each of the 107 themes.
        assertEquals(107, grid.getAdapter().getCount());
        // The third tile stores lord_ganesh as the selected theme.
        grid.getChildAt(2).performClick();
        assertEquals("lord_ganesh", prefs.getString("keyboard_theme_key", null));
        idle();
        // Only the selected tile shows the applied mark; the first does not.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.applyStatus).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.applyStatus).getVisibility());
        // the selected row, bound again while its mark shows, keeps it
        grid.getAdapter().getView(2, grid.getChildAt(2), grid);
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.applyStatus).getVisibility());

        grid.getChildAt(2).findViewById(R.id.addon_image).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Tapping a tile's image opens a screenshot popup, and its close button hides it.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.addon_screenshot_close).performClick();
        assertFalse(popup.isShowing());

        // the keyboard, started as the system does, is in that theme
        EditorInfo info = new EditorInfo();
        VelneNor ime = Robolectric.setupService(VelneNor.class);
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(new EditText(app).onCreateInputConnection(info), info);
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        // The candidates strip is painted with the chosen theme's keyboard background colour.
        assertEquals(KeyboardThemeFactory.getAllThemes(app).get(2).keyboardBackgroundColor,
                ((ColorDrawable) input.findViewById(R.id.keyboard_candidates).getBackground()).getColor());
    }

    @Test
    public void languageCheckBoxAndIconToggleAKeyboard()
    {
        // Bengali is enabled first, so the grid has a checked keyboard in the third row.
        prefs.edit().putBoolean("bangali_keyboard", true).commit();
        screen().findViewById(R.id.emoji_language_keyboard_setting).performClick();
        GridView grid = (GridView) screen().findViewById(R.id.listView);
        AddOn hindi = (AddOn) grid.getAdapter().getItem(1);
        // nothing stored yet: the check box shows the keyboard's default, the icon turns it over
        boolean was = ((CheckBox) grid.getChildAt(1).findViewById(R.id.maddon_checkbox)).isChecked();
        int enabled = KeyboardFactory.getEnabledKeyboards(app).size();
        View icon = grid.getChildAt(1).findViewById(R.id.addon_lang_image);
        // Each tap on the icon flips the keyboard, changing the enabled count by one; the second
        // tap brings it back.
        icon.performClick();
        assertEquals(enabled + (was ? -1 : 1), KeyboardFactory.getEnabledKeyboards(app).size());
        icon.performClick();
        assertEquals(enabled, KeyboardFactory.getEnabledKeyboards(app).size());
        // Idling redraws the grid, so the check box reflects the stored value again.
        idle();
        CheckBox box = (CheckBox) grid.getChildAt(1).findViewById(R.id.maddon_checkbox);
        assertEquals(was, box.isChecked());
        CheckBox last = (CheckBox) grid.getChildAt(2).findViewById(R.id.maddon_checkbox);
        // The box stores the opposite of its earlier state under the Hindi keyboard's id.
        box.performClick();
        assertEquals(!was, prefs.getBoolean(hindi.getId(), was));
        // only the tapped row's box turns
        assertTrue(last.isChecked());
    }

    @Test
    public void keyboardsAreCheckBoxesInThreeGroups()
    {
        activity.onNavigateToKeyboardAddonSettings(null);
        // English first, then up to ten Indian languages, then the others
        int all = KeyboardFactory.getAllAvailableKeyboards(app).size();
        // Worked example: with 15 keyboards there are 10 Indian ones and 15 - 11 = 4 others.
        assertEquals(Math.min(10, all - 1), ((PreferenceGroup) pref("keyboard_addons__indian_group")).getPreferenceCount());
        assertEquals(Math.max(0, all - 11), ((PreferenceGroup) pref("keyboard_addons__other_group")).getPreferenceCount());
        PreferenceGroup main = (PreferenceGroup) pref("keyboard_addons_group");
        assertEquals(1, main.getPreferenceCount());
        String english = main.getPreference(0).getKey();
        assertEquals("english_keyboard", english);
        // English is enabled, so clicking its check box stores false.
        click(english);
        assertFalse(prefs.getBoolean(english, true));
    }

    @Test
    public void addOnListsShowTheActiveOneAndKeepAChoice()
    {
        activity.onNavigateToUserInterfaceSettings(null);
        // The defaults: the standard bottom row and, for the extension keyboard, Symbols.
        assertEquals("bottom_row_standard", value("ext_kbd_bottom_row_key"));
        assertEquals("Symbols", pref("ext_kbd_ext_ketboard_key").getSummary());
        // Entry 2 of the quick-text list is Kaomoji, whose first text is "(^_^)".
        choose("active_quick_text_key", 2);
        assertEquals("(^_^)", QuickTextAddOnLoader.getAddOn(app).texts[0]);
        // Reopened so the summary shows the new choice.
        activity.onNavigateToUserInterfaceSettings(null);
        assertEquals("Kaomoji", pref("active_quick_text_key").getSummary());

        // the row selectors open from this screen, and Back returns to it; a stored id of another
        // type is not this type's choice: the first top row is
        prefs.edit().putString("ext_kbd_top_row_key", "bottom_row_emoji").commit();
        click("top_row_addons");
        assertEquals("None", pref("ext_kbd_top_row_key").getSummary());
        // Entry 1 stores top_row_numbers, which the extension factory then reads back.
        choose("ext_kbd_top_row_key", 1);
        assertEquals("top_row_numbers", KeyboardExtensionFactory.getSelectedAddOn(app, 2).id);
        // Back returns to the user-interface screen, so its row selectors can be clicked again.
        activity.onBackPressed();
        click("top_row_addons");
        assertEquals("Numbers", pref("ext_kbd_top_row_key").getSummary());
        activity.onBackPressed();
        click("bottom_row_addons");
        assertEquals("Standard", pref("ext_kbd_bottom_row_key").getSummary());
    }

    @Test
    public void preferenceScreensHoldTheirSettings()
    {
        // the keyboard reads what the effects screen stores
        activity.onNavigateToEffectsSettings(null);
        click("sound_on");
        // Entry 1 turns key-press vibration on, and animation entry 2 gives KeyboardMode.None.
        choose("vibrate_on_key_press_duration", 1);
        choose("tweak_animations_level", 2);
        KeyboardSettings config = AnyApplication.getConfig();
        assertTrue(config.isSoundOnKeyPress() && config.isVibrateOnKeyPress());
        assertEquals(KeyboardMode.None, config.getKeyboardMode());
        activity.onNavigateToGestureSettings(null);
        // Default values as the gesture and language screens show them.
        assertEquals("shift", value("swipe_up_action"));
        activity.onNavigateToLanguageSettings(null);
        click("tweaks_group_key");
        assertEquals("false", value("should_swap_punctuation_and_space"));
    }

    @Test
    public void dictionaryEditorsAddListAndDeleteEntries()
    {
        activity.onNavigateToDictionarySettings(null);
        click("user_dict_editor_key");
        View editor = screen();
        ((EditText) editor.findViewById(R.id.dictionary_word)).setText(" velnenor ");
        editor.findViewById(R.id.dictionary_add).performClick();
        assertEquals(Collections.singleton("velnenor"), prefs.getStringSet("user_dictionary_words", null));
        ((ListView) editor.findViewById(R.id.dictionary_list)).performItemClick(null, 0, 0);
        assertTrue(prefs.getStringSet("user_dictionary_words", null).isEmpty());

        activity.onNavigateToDictionarySettings(null);
        click("abbreviation_dict_editor_key");
        editor = screen();
        EditText abbreviation = (EditText) editor.findViewById(R.id.dictionary_word);
        EditText expansion = (EditText) editor.findViewById(R.id.dictionary_expansion);
        // a new expansion replaces the old one; a pair without expansion is not stored
        for (String[] pair : new String[][] {{"brb", "be right back"}, {"brb", "be right there"}, {"ty", ""}})
        {
            abbreviation.setText(pair[0]);
            expansion.setText(pair[1]);
            editor.findViewById(R.id.dictionary_add).performClick();
        }
        assertEquals(Collections.singleton("brb\tbe right there"), prefs.getStringSet("abbreviation_dictionary", null));
    }

    @Test
    public void devToolsDumpTheHeapShareItAndListTheLog() throws Exception
    {
        // Logged first so the log screen has a known line, shown as "D/SettingsScreensTest:
        // hello".
        AppLog.d("SettingsScreensTest", "hello");
        activity.onNavigateToUserInterfaceSettings(null);
        click("tweaks_group_key");
        // The default long-press timeout is 350 ms.
        assertEquals("350", value("long_press_timeout"));
        click("dev_tools");
        View tools = screen();
        tools.findViewById(R.id.dev_mem_dump).performClick();
        View share = tools.findViewById(R.id.dev_share_mem_file);
        // The dump runs off the main thread; the loop polls up to 1200 × 50 ms, one minute in all,
        // until sharing is enabled.
        for (int i = 0; i < 1200 && !share.isEnabled(); i++)
        {
            Thread.sleep(50);
            idle();
        }
        // The share button's tag holds the dump file.
        File dump = (File) share.getTag();
        assertEquals(app.getString(R.string.created_mem_dump_file, dump.getAbsolutePath()), ShadowToast.getTextOfLatestToast());
        share.performClick();
        // The started chooser carries the share intent in EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // MediaContentProvider serves the file the uri names: a real heap dump
        assertEquals("content://com.ixvara.keyboard.emoji.media/" + dump.getName(), shared.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(dump))
        {
            // A heap dump in HPROF format begins with the ASCII text "JAVA PROFILE".
            in.read(head);
        }
        assertEquals("JAVA PROFILE", new String(head, "US-ASCII"));
        // The dump is deleted so no file is left behind.
        assertTrue(dump.delete());

        tools.findViewById(R.id.dev_show_log).performClick();
        // The log screen is a ListView backed by an ArrayAdapter of log lines.
        assertTrue(((ArrayAdapter) ((ListView) screen()).getAdapter()).getPosition("D/SettingsScreensTest: hello") >= 0);
    }

    @Test
    public void unknownStoredThemeFallsBackToTheDefault()
    {
        // An id that matches no theme makes the summary fall back to the default theme, Plain
        // Dark.
        prefs.edit().putString("keyboard_theme_key", "no_such_theme").commit();
        activity.refreshSummaries();
        assertEquals("Selected: Plain Dark", ((TextView) activity.findViewById(R.id.theme_extra_data)).getText().toString());
    }
}
