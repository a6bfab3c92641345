/*
 * Drives MainSettingsActivity under Robolectric, mostly through its launcher intent. The tests
 * check which screen is shown in main_ui_content, the drawer state, dialogs, the slideshow timer
 * and the activities it starts. start writes the notifications server preference, pauses any
 * earlier activity, then builds and sets up a new one; stop also runs after each test so the
 * slideshow timer stops posting. Some helpers reach the fragments under test through the click
 * listeners of the views shown, or through LocalBroadcastManager's private receivers field.
 * MainSettingsFragment.slideIndex and slideCount are static, so every fragment instance and every
 * test shares them.
 */
package com.velnenor.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;
import com.velnenor.keyboards.KeyboardFactory;
import com.velnenor.theme.KeyboardThemeFactory;
import com.velnenor.ui.settings.setup.SetupChecker;
import com.velnenor.ui.tutorials.TutorialFragment;

import net.evendanan.pushingpixels.FragmentLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class MainSettingsActivityTest {
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Component name of the input method as the secure settings store it: the package, a slash,
     * then the full class name.
     */
    final String keyboard = context.getPackageName() + "/com.velnenor.VelneNor";
    ActivityController<MainSettingsActivity> controller;

    Intent launcher() {
        // Taken from the package manager, so tests go through the real launcher entry rather than
        // a hand-built intent.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    MainSettingsActivity start(Intent intent) {
        // the notifications screen fetches from this machine (where nothing answers), never the fixed address
        prefs.edit().putString(context.getString(R.string.settings_key_notifications_server), "http://127.0.0.1:9").commit();
        // Some tests start several activities in turn; the previous one is paused first so its
        // slideshow timer stops.
        stop();
        // setup takes the activity through create, start and resume, so its first screen is
        // already shown.
        controller = Robolectric.buildActivity(MainSettingsActivity.class, intent).setup();
        return controller.get();
    }

    /** Pausing stops the slideshow's timer, whose posts would move the shared slide index. */
    @After
    public void stop() {
        // Null when the test never started an activity.
        if (controller != null)
            controller.pause();
    }

    void secure(String key, String value) {
        Settings.Secure.putString(context.getContentResolver(), key, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View shown(MainSettingsActivity a) {
        // The first child of main_ui_content is the screen now displayed.
        return ((ViewGroup) a.findViewById(R.id.main_ui_content)).getChildAt(0);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static Object gridAdapter(MainSettingsActivity a) {
        // The adapter's type shows which grid screen is open: ThemeAdapter for themes,
        // KeyboardThemeAdapter for languages.
        return ((GridView) shown(a).findViewById(R.id.listView)).getAdapter();
    }

    static MainSettingsFragment main(MainSettingsActivity a) {
        // The setup prompt's click listener keeps a reference to the main fragment, so this works
        // only while the prompt is in the shown view.
        View prompt = shown(a).findViewById(R.id.not_configured_click_here);
        return ((ExpandedItemClickListener) shadowOf(prompt).getOnClickListener()).mainFragment;
    }

    /** How many receivers the main screen has registered for notification broadcasts. */
    static long receivers(MainSettingsFragment f) throws ReflectiveOperationException {
        // Reads LocalBroadcastManager's private receivers list by reflection and counts the
        // SettingsBroadcastReceivers that belong to this fragment.
        Field field = LocalBroadcastManager.class.getDeclaredField("receivers");
        field.setAccessible(true);
        return ((List<?>) field.get(LocalBroadcastManager.getInstance(f.getActivity()))).stream()
                .filter(r -> r instanceof SettingsBroadcastReceiver && ((SettingsBroadcastReceiver) r).mainFragment == f).count();
    }

    @Test
    public void appStartsOnItsMainScreen() {
        Intent launch = launcher();
        assertEquals(MainSettingsActivity.class.getName(), launch.getComponent().getClassName());
        MainSettingsActivity a = start(launch);
        // The root is a DrawerLayout, and the main screen is recognised by its mPager view.
        assertTrue(a.findViewById(R.id.main_root_layout) instanceof DrawerLayout);
        assertNotNull(shown(a).findViewById(R.id.mPager));
    }

    @Test
    public void setupPromptOpensSetupStepsAndHidesOnceConfigured() {
        MainSettingsActivity a = start(launcher());
        // The prompt shows only while the keyboard is not set up, so it is present on a fresh
        // start.
        click(shown(a), R.id.not_configured_click_here);
        View setup = shown(a);
        // it grows from the prompt
        assertNotNull(setup.getAnimation());
        // The done mark stays hidden while setup is incomplete.
        assertEquals(View.GONE, setup.findViewById(R.id.app_setup_done).getVisibility());
        click(setup, R.id.app_setup_enable);
        // The enable step opens the system input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        click(setup, R.id.app_setup_select);

        // The enabled list holds another input method and then this keyboard, separated by a
        // colon; being enabled without being the default still does not count as configured.
        secure(Settings.Secure.ENABLED_INPUT_METHODS, "other.ime/.Ime:" + keyboard);
        assertFalse(SetupChecker.isConfigured(context));
        secure(Settings.Secure.DEFAULT_INPUT_METHOD, keyboard);
        // Once the keyboard is also the default input method, a new start hides the prompt.
        assertEquals(View.GONE, shown(start(launcher())).findViewById(R.id.not_configured_click_here).getVisibility());
    }

    @Test
    public void mainLinksOpenThemesAndLanguagesAndBackAndUpReturn() throws Exception {
        MainSettingsActivity a = start(launcher());
        // Taken before navigating, so its receivers can be counted after its view is torn down.
        MainSettingsFragment main = main(a);
        click(shown(a), R.id.open_theme_settings_view);
        assertTrue(gridAdapter(a) instanceof ThemeAdapter);
        // While the themes screen shows, the main fragment has no receiver registered.
        assertEquals(0, receivers(main));
        a.onBackPressed();
        // the main screen's view is made again: eight slides, one receiver
        assertEquals(8, MainSettingsFragment.slideCount);
        assertEquals(1, receivers(main));
        click(shown(a), R.id.emoji_language_keyboard_setting);
        assertTrue(gridAdapter(a) instanceof KeyboardThemeAdapter);
        // above the root the home button is Up: back to the main screen, the drawer stays shut
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertNotNull(shown(a).findViewById(R.id.mPager));
        assertFalse(((DrawerLayout) a.findViewById(R.id.main_root_layout)).isDrawerOpen());
    }

    @Test
    public void slideshowAdvancesAndWrapsToFirstImage() {
        MainSettingsFragment f = main(start(launcher()));
        // a pause without a stop: the timer that resuming replaces is stopped
        Timer old = f.autoSlideTimer;
        controller.pause().resume();
        assertThrows(IllegalStateException.class, () -> old.schedule(new SlideshowPostTask(f), 1000));
        // The new timer is cancelled too, so only the manual runs below move the pager.
        f.autoSlideTimer.cancel();
        // a step the timer posted before it was stopped runs first
        idle();
        // Worked example: index 3 moves the pager to page 3.
        MainSettingsFragment.slideIndex = 3;
        new SlideshowPostTask(f).run();
        idle();
        assertEquals(3, f.pager.getCurrentItem());
        // With slideCount at 8, an index of 8 wraps to page 0 and leaves the index at 1, the next
        // page to show.
        MainSettingsFragment.slideIndex = MainSettingsFragment.slideCount;
        new SlideshowPostTask(f).run();
        idle();
        assertEquals(0, f.pager.getCurrentItem());
        assertEquals(1, MainSettingsFragment.slideIndex);
    }

    @Test
    public void drawerOpensClosesAndEveryRowOpensItsScreen() {
        MainSettingsActivity a = start(launcher());
        View main = shown(a);
        // The first Home click shows defaultTitle in the action bar, and the second shows the main
        // screen's own title.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals(a.defaultTitle.toString(), a.getActionBar().getTitle().toString());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals("How to enable the keyboard", a.getActionBar().getTitle().toString());

        // The drawer's rows share the grandparent of the keyboards summary view; row 0 is left for
        // last.
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.keyboards_group_extra_data).getParent().getParent();
        int screens = 0;
        // Each row either opens a dialog, which is dismissed, or replaces the shown screen with
        // exactly one back-stack entry, even after an earlier row opened a screen.
        for (int i = 1; i < rows.getChildCount(); i++) {
            var before = ShadowDialog.getLatestDialog();
            rows.getChildAt(i).performClick();
            if (ShadowDialog.getLatestDialog() != before) {
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                assertNotSame(main, shown(a));
                assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
                screens++;
            }
        }
        // Reset and Rate us open dialogs; the nine others open screens.
        assertEquals(9, screens);
        // Row 0 leads back to the main screen and empties the back stack.
        rows.getChildAt(0).performClick();
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(shown(a).findViewById(R.id.mPager));
    }

    @Test
    public void summariesFollowPreferenceChanges() {
        MainSettingsActivity a = start(launcher());
        TextView keyboards = (TextView) a.findViewById(R.id.keyboards_group_extra_data);
        TextView theme = (TextView) a.findViewById(R.id.theme_extra_data);
        // A format pattern such as "%d of 12 keyboards enabled" when 12 keyboards are available.
        String counts = "%d of " + KeyboardFactory.getAllAvailableKeyboards(context).size() + " keyboards enabled";
        int enabled = KeyboardFactory.getEnabledKeyboards(context).size();
        assertEquals(String.format(counts, enabled), keyboards.getText().toString());
        assertEquals("Selected: " + KeyboardThemeFactory.getDefaultAddOn(context).name, theme.getText().toString());

        var first = KeyboardFactory.getAllAvailableKeyboards(context).get(0);
        var other = KeyboardThemeFactory.getAllThemes(context).get(1);
        // Flips the first keyboard against its default and picks the theme at index 1; the shown
        // summaries must update without a restart.
        prefs.edit().putBoolean(first.id, !first.defaultEnabled)
                .putString(context.getString(R.string.settings_key_keyboard_theme_key), other.id).commit();
        // The count moves by one: down when the keyboard was enabled by default, up otherwise.
        assertEquals(String.format(counts, enabled + (first.defaultEnabled ? -1 : 1)), keyboards.getText().toString());
        assertEquals("Selected: " + other.name, theme.getText().toString());
    }

    @Test
    public void resetNoOnlyClosesYesWritesDefaultsAndRestarts() {
        MainSettingsActivity a = start(launcher());
        // Non-default values, so the reset can be seen to change them.
        prefs.edit().putString("swipe_up_action", "hide").putBoolean("auto_caps", false).commit();
        a.onNavigateToResetSettings(null);
        // Cancel only closes the dialog: the stored values stay and no activity starts.
        a.resetDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(a.resetDialog.isShowing());
        assertEquals("hide", prefs.getString("swipe_up_action", null));
        assertNull(shadowOf(a).getNextStartedActivity());

        a.onNavigateToResetSettings(null);
        // OK writes the defaults, starts a fresh settings activity and finishes this one.
        a.resetDialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("shift", prefs.getString("swipe_up_action", null));
        assertTrue(prefs.getBoolean("auto_caps", false));
        assertEquals(50, prefs.getInt("custom_sound_volume", 0));
        assertEquals(MainSettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateOkAndTimerOpenStoreAndCancelStopsTimer() {
        MainSettingsActivity a = start(launcher());
        // The rate dialog is held in the same resetDialog field as the reset dialog.
        a.onNavigateToUserInterfaceRateUs(null);
        a.resetDialog.findViewById(R.id.btn_ok).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is the google_play_link string followed by the package name.
        assertEquals(context.getString(R.string.google_play_link) + "com.ixvara.keyboard.emoji", store.getDataString());
        // the timer will not open the store a second time
        assertNull(a.timer);

        a.onNavigateToUserInterfaceRateUs(null);
        a.resetDialog.findViewById(R.id.btn_cancel).performClick();
        // Cancelling also leaves no timer.
        assertNull(a.timer);
        assertFalse(a.resetDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.onNavigateToUserInterfaceRateUs(null);
        // Running the timer task by hand and idling the looper does what the timer would: it
        // closes the dialog and opens the store.
        new UiThreadTimerTask(a).run();
        idle();
        assertFalse(a.resetDialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        MainSettingsActivity a = start(launcher());
        a.onNavigateToAboutClicked(null);
        // The version text shows the version name and, in brackets, the version code.
        assertEquals("Version 1.0 (1)", ((TextView) shown(a).findViewById(R.id.app_about_version)).getText().toString());
        assertEquals(context.getString(R.string.ime_name), a.title.toString());
    }

    @Test
    public void shortcutsOpenLanguagesThemesOrDrawerOnFirstAndLaterStarts() {
        // The data extra chooses the first screen: 1 opens languages, 2 opens themes, 3 opens the
        // drawer.
        assertTrue(gridAdapter(start(launcher().putExtra("data", 1))) instanceof KeyboardThemeAdapter);
        assertTrue(gridAdapter(start(launcher().putExtra("data", 2))) instanceof ThemeAdapter);
        MainSettingsActivity a = start(launcher().putExtra("data", 3));
        assertTrue(((DrawerLayout) a.findViewById(R.id.main_root_layout)).isDrawerOpen());

        a = start(launcher());
        // An extra delivered to the running activity through a new intent is honoured as well.
        controller.pause().stop().newIntent(launcher().putExtra("data", 2)).restart().resume();
        assertTrue(gridAdapter(a) instanceof ThemeAdapter);
        // taken once: back on the main screen, a later start stays there
        a.onBackPressed();
        // Restarting with no new intent stays on the main screen, so the extra is used only once.
        controller.pause().stop().restart().resume();
        assertNotNull(shown(a).findViewById(R.id.mPager));
    }

    @Test
    public void tutorialIntentOpensTutorial() {
        Intent intent = new Intent(context, MainSettingsActivity.class);
        // FragmentLauncher records the fragment request in the intent, and the activity shows
        // TutorialFragment from it.
        FragmentLauncher.requestFragment(intent, TutorialFragment.class, TutorialFragment.createArguments());
        ViewGroup steps = (ViewGroup) shown(start(intent)).findViewById(R.id.app_tutorial_steps);
        // The tutorial has three steps, and the second shows the app_tutorial_select text.
        assertEquals(3, steps.getChildCount());
        assertEquals(context.getString(R.string.app_tutorial_select), ((TextView) steps.getChildAt(1)).getText().toString());
    }

    @Test
    public void stickersTabsCategoryCaptionAndBack() {
        MainSettingsActivity a = start(launcher());
        click(shown(a), R.id.emoji_stickers_keyboard_view);
        // The fragment is taken from the back button's click listener, which keeps a reference to
        // it.
        StickersFragment f = ((ToggleClickListener) shadowOf((View) shown(a).findViewById(R.id.backToMain)).getOnClickListener()).stickersFragment;
        // Tapping a tab label moves the pager, and only that label is marked selected.
        f.tabLabels.get(1).performClick();
        assertEquals(1, f.pager.getCurrentItem());
        assertTrue(f.tabLabels.get(1).isSelected() && !f.tabLabels.get(0).isSelected());
        f.pager.setCurrentItem(0);

        // the stickers page's first category ("animals") opens its items under its caption
        ((View) f.pager.getChildAt(0).findViewById(R.id.sticker).getParent()).performClick();
        assertEquals(View.VISIBLE, f.previewLayout.getVisibility());
        // The caption is the category name in upper case.
        assertEquals("ANIMALS", f.previewText.getText().toString());
        f.pager.setCurrentItem(1);
        // Moving the pager changes the caption to the new page's category.
        assertEquals("HELLO", f.previewText.getText().toString());

        // Back hides the preview and returns the pager to the first tab.
        f.backButton.performClick();
        assertEquals(View.GONE, f.previewLayout.getVisibility());
        assertEquals(0, f.pager.getCurrentItem());
    }
}
