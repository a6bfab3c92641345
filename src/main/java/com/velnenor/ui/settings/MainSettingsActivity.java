/*
 * Hosts the settings app: a drawer whose entries open settings screens, over a root screen built
 * from the launching intent's extras. Lifecycle steps hand state along in fields: onStart reads an
 * int "data" extra into pendingAction, which onPostCreate carries out on first creation and
 * refreshSummaries on starts after a pause. Relaunches from a push notification reach onNewIntent
 * and may show an announcement or a web page. Two prompts share one Dialog field: a reset prompt
 * whose Yes writes every default and restarts in a new task, and a rating prompt that also
 * schedules a Timer task 5 seconds ahead.
 */
package com.velnenor.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velnenor.addons.AddOnImpl;
import com.velnenor.keyboards.KeyboardFactory;
import com.velnenor.model.AlertAnnouncement;
import com.velnenor.announcements.AnnouncementStore;
import com.velnenor.pushnotification.RegistrationIntentService;
import com.velnenor.theme.KeyboardThemeFactory;
import com.velnenor.utils.ContentViewLogger;
import com.velnenor.utils.NetworkChecker;
import com.ixvara.keyboard.emoji.AnyApplication;
import com.ixvara.keyboard.emoji.R;

import net.evendanan.pushingpixels.FragmentHostActivity;
import net.evendanan.pushingpixels.FragmentTransition;
import net.evendanan.pushingpixels.UiColorHelper;

import java.util.Timer;

public class MainSettingsActivity extends FragmentHostActivity {
    private DrawerLayout drawerLayout;
    /**
     * Custom toggle whose fields onConfigurationChanged and onOptionsItemSelected read and set
     * directly.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Holds whichever prompt was built last, the reset one or the rating one, since both builders
     * assign it.
     */
    Dialog resetDialog;
    /**
     * Last "notification" extra seen by onNewIntent; null when the extra is absent.
     */
    EntryPoint notificationType;
    /**
     * Announcement taken from a notification intent in onNewIntent; null when that extra is
     * missing.
     */
    AlertAnnouncement alertData;
    /**
     * Intent read most recently, set by createRootFragment, onStart and onNewIntent.
     */
    Intent intent;
    /**
     * Title last passed to setTitle; defaultTitle keeps the one read in onCreate.
     */
    CharSequence title;
    CharSequence defaultTitle;

    /**
     * Opens R.string.google_play_link, completed with the app id, with ACTION_VIEW. A null context
     * does nothing, and a failure to start the activity, such as no app handling the link, is
     * printed and swallowed.
     */
    public static void openPlayStore(Context context) {

        try {

            if (context != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(context.getString(R.string.google_play_link) + context.getPackageName())));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Asked for from the rate dialog (its OK and its timer): opens the store page to rate the app,
     * once: the timer is stopped as CancelClickListener stops it.
     */
    static void rateApp(MainSettingsActivity activity) {
        // Cancelling stops a task still waiting on the timer, and nulling the field makes the next
        // rating prompt build a new Timer, because a cancelled java.util.Timer refuses new tasks.
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        openPlayStore(activity);
    }

    /**
     * The reset dialog's Yes: writes every default, then starts the settings app afresh in a new
     * task so that every screen reads the defaults.
     */
    static void restartApp(MainSettingsActivity activity) {
        // Defaults are committed before the restart, so the new activity already reads them.
        resetSettingsToDefaults(activity);
        Intent restart = new Intent(activity, MainSettingsActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task before the new instance starts, so no
        // screen built from the old values stays on the back stack; finish() ends this instance as
        // well.
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(restart);
        activity.finish();
    }

    /**
     * Turns true on the first onPause, or in onPostCreate after a pending action ran, and is never
     * set back to false here; it decides whether onPostCreate or refreshSummaries applies
     * pendingAction.
     */
    boolean paused = false;
    /**
     * Made up front; the rating prompt schedules on it, rateApp cancels and nulls it, and
     * onDestroy cancels it.
     */
    Timer timer = new Timer();


    /**
     * Puts the fragment into R.id.main_ui_content under the given tag and records the step on the
     * back stack, so Back returns to the previous screen. Any exception while building or
     * committing the transaction is printed and dropped, leaving the current screen as it was.
     */
    private static void replaceContent(FragmentHostActivity activity, Fragment newMainContentFragment, String name) {

        try {

            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_ui_content, newMainContentFragment, name)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the summary lines of the drawer entries for keyboards and theme, then gives a pending
     * action its second chance to run.
     */
    final void refreshSummaries() {
        @SuppressWarnings("deprecation")
        TextView keyboardListExtraData = (TextView) findViewById(R.id.keyboards_group_extra_data);

        // Counts every available keyboard and the enabled subset; with 3 enabled out of 12,
        // keyboards_group_extra_template is formatted with 3 first, then 12.
        int allCount = KeyboardFactory.getAllAvailableKeyboards(getApplicationContext()).size();
        int activeKeyboardCount = KeyboardFactory.getEnabledKeyboards(getApplicationContext()).size();
        keyboardListExtraData.setText(getString(R.string.keyboards_group_extra_template, activeKeyboardCount, allCount));

        @SuppressWarnings("deprecation")
        TextView themeListExtraData = (TextView) findViewById(R.id.theme_extra_data);
        AddOnImpl currentAddOn = KeyboardThemeFactory.getSelectedAddOn(getApplicationContext());

        // A null selection falls back to the default theme add-on, whose name then fills
        // selected_add_on_summary.
        if (currentAddOn == null) {
            currentAddOn = KeyboardThemeFactory.getDefaultAddOn(getApplicationContext());
        }

        themeListExtraData.setText(getString(R.string.selected_add_on_summary, currentAddOn.name));

        // Once the activity has been paused, a later start applies here the action its intent
        // asked for; before any pause, onPostCreate does it instead. A pendingAction of 0 skips
        // the call.
        if (paused && pendingAction > 0) {
            applyPendingAction();
        }
    }


    /**
     * Kept in a field so onDestroy removes the very instance onCreate added.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SettingsChangeListener(this);

    /**
     * Action asked for by the intent's int extra "data": 1 opens KeyboardThemeSelectorFragment, 2
     * opens ThemeSelectorFragment, 3 opens the left drawer. applyPendingAction sets it back to 0
     * after those three; 0 and any other value open nothing.
     */
    int pendingAction = 0;


    @Override
    protected final Fragment createRootFragment() {
        // Without extras the root is a plain MainSettingsFragment; with any extras bundle,
        // MainSettingsFragment.newInstance builds it from the bundle and this activity.
        Fragment fragment = new MainSettingsFragment();
        intent = getIntent();


        // getExtras() is null for an intent with no extras, which keeps the plain fragment.
        Bundle extra = intent.getExtras();
        if (extra != null)

            fragment = MainSettingsFragment.newInstance(extra, this);

        return fragment;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle toggle = drawerToggle;
        // refresh the toggle's drawables for the new configuration, then re-sync it
        if (!toggle.hasCustomUpIndicator) {
            // An Up indicator set by the app is kept; only one taken from the theme is re-read for
            // the new configuration.
            toggle.homeAsUpIndicator = toggle.getThemeUpIndicator();
        }
        // The drawer image is loaded again from its resource id, so a resource variant matching
        // the new configuration replaces the old drawable before syncState redraws the indicator.
        toggle.drawerImage = ContextCompat.getDrawable(toggle.activity, toggle.drawerImageResource);
        toggle.syncState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_ui);

        // The action bar gets a flat background of app_theme_color.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.app_theme_color));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        // Both fields start as the activity title; only setTitle changes title afterwards.
        title = defaultTitle = getTitle();

        drawerLayout = (DrawerLayout) findViewById(R.id.main_root_layout);

        Drawable shadow = ContextCompat.getDrawable(drawerLayout.getContext(), R.drawable.drawer_shadow);
        // apply the drawer shadow when the layout supports it
        if (!DrawerLayout.SET_DRAWER_SHADOW_FROM_ELEVATION) {
            // When elevation does not draw the drawer shadow, the drawable is set as the
            // start-edge shadow, resolved for the layout direction, and the layout is redrawn.
            drawerLayout.shadowStart = shadow;
            drawerLayout.resolveShadowDrawables();
            drawerLayout.invalidate();
        }

        // The toggle is also registered as the drawer listener, so it receives the drawer's slide,
        // open and close events.
        drawerToggle = new SettingsDrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        // Home is shown with the ic_drawer icon; onOptionsItemSelected decides whether a tap opens
        // the drawer or goes Up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer);

        //Register to get notified when the preferences change.
        AnyApplication.getConfig().addPreferenceListener(preferenceListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps the preference store from calling back into a destroyed
        // activity.
        AnyApplication.getConfig().removePreferenceListener(preferenceListener);
        // The rate dialog's timer thread would keep this activity alive.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Each drawer entry handler first closes the drawers, then shows its screen through
     * addFragmentToUi as FragmentTransition.RootFragment; the About entry is the plainest case.
     */
    public void onNavigateToAboutClicked(View view) {
        drawerLayout.closeDrawers(false);
        addFragmentToUi(new AboutFragment(), FragmentTransition.RootFragment, null);

    }

    public void onNavigateToDictionarySettings(View view) {

        drawerLayout.closeDrawers(false);

        addFragmentToUi(new DictionariesSettingsFragment(), FragmentTransition.RootFragment, null);
    }

    public void onNavigateToEffectsSettings(View v) {

        drawerLayout.closeDrawers(false);

        addFragmentToUi(new EffectsSettingsFragment(), FragmentTransition.RootFragment, null);
    }

    public void onNavigateToGestureSettings(View v) {
        drawerLayout.closeDrawers(false);

        addFragmentToUi(new GesturesSettingsFragment(), FragmentTransition.RootFragment, null);
    }

    public void onNavigateToKeyboardAddonSettings(View view) {
        drawerLayout.closeDrawers(false);

        addFragmentToUi(new KeyboardsSettingsFragment(), FragmentTransition.RootFragment, null);
        // Several entries also log a content view after their screen is added, each with its own
        // label and id.
        ContentViewLogger.logContentView("Select Languages", "Settings", "keyboard_01");
    }

    public void onNavigateToKeyboardThemeSettings(View whoCares) {
        drawerLayout.closeDrawers(false);
        addFragmentToUi(new ThemeSelectorFragment(), FragmentTransition.RootFragment, null);
        ContentViewLogger.logContentView("Select Themes", "Settings", "keyboard_02");
    }

    public void onNavigateToLanguageSettings(View v) {
        drawerLayout.closeDrawers(false);
        addFragmentToUi(new LanguagePrefsFragment(), FragmentTransition.RootFragment, null);
    }

    /**
     * Builds a confirmation that Back and outside touches cannot dismiss, so only the two buttons
     * end it. The progress bar of custom_dialog is hidden here, unlike in the rating prompt, and
     * the buttons are relabelled Yes and No.
     */
    public void onNavigateToResetSettings(View v) {

        drawerLayout.closeDrawers(false);
        resetDialog = new Dialog(this);
        resetDialog.setCancelable(false);
        resetDialog.setContentView(R.layout.custom_dialog);
        Button okButton = (Button) resetDialog.findViewById(R.id.btn_ok);
        Button cancelButton = (Button) resetDialog.findViewById(R.id.btn_cancel);
        ProgressBar progressBar = (ProgressBar) resetDialog.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        TextView txtDialog = (TextView) resetDialog.findViewById(R.id.txt_dia);
        txtDialog.setText(getApplicationContext().getString(R.string.reset_dialog_text));
        okButton.setText("Yes");
        cancelButton.setText("No");

        // Both listeners get this activity, whose package-visible resetDialog field holds this
        // dialog.
        okButton.setOnClickListener(new DismissAndRestartClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));

        resetDialog.show();
    }

    // Writes the default value of every setting back into the shared preferences.
    static void resetSettingsToDefaults(MainSettingsActivity activity) {
        // Both the preferences and the resource strings come from the application context; every
        // write below goes to the default SharedPreferences file.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        Context appContext = activity.getApplicationContext();

        // Works as a table of 26 string or int settings: each case picks a key and its default,
        // then one editor writes it. Adding an entry means raising the bound and adding a case; an
        // index with no case reaches default with a null key and value.
        for (int index = 0; index < 26; index++) {
            String key;
            String value;
            int intValue;
            switch (index) {
                case 0:
                    key = appContext.getString(R.string.settings_key_auto_dictionary_threshold);
                    value = appContext.getString(R.string.settings_default_auto_dictionary_add_threshold);
                    intValue = 0;
                    break;
                case 1:
                    key = appContext.getString(R.string.settings_key_ext_kbd_bottom_row_key);
                    value = appContext.getString(R.string.settings_default_ext_kbd_bottom_row_key);
                    intValue = 0;
                    break;
                case 2:
                    key = appContext.getString(R.string.settings_key_active_quick_text_key);
                    value = appContext.getString(R.string.settings_default_quick_text_key);
                    intValue = 0;
                    break;
                case 3:
                    // Index 3 uses a literal key, as do index 6 and several boolean entries,
                    // rather than a resource string.
                    intValue = 50;
                    key = "custom_sound_volume";
                    value = null;
                    break;
                case 4:
                    key = appContext.getString(R.string.settings_key_default_split_state);
                    value = appContext.getString(R.string.settings_default_default_split_state);
                    intValue = 0;
                    break;
                case 5:
                    key = appContext.getString(R.string.settings_key_emoticon_default_text);
                    value = "";
                    intValue = 0;
                    break;
                case 6:
                    key = "default_domain_text";
                    value = ".com";
                    intValue = 0;
                    break;
                case 7:
                    key = appContext.getString(R.string.settings_key_long_press_timeout);
                    value = appContext.getString(R.string.settings_default_long_press_timeout);
                    intValue = 0;
                    break;
                case 8:
                    key = appContext.getString(R.string.settings_key_multitap_timeout);
                    value = appContext.getString(R.string.settings_default_multitap_timeout);
                    intValue = 0;
                    break;
                case 9:
                    key = appContext.getString(R.string.settings_key_vibrate_on_key_press_duration);
                    value = appContext.getString(R.string.settings_default_vibrate_on_key_press_duration);
                    intValue = 0;
                    break;
                case 10:
                    key = appContext.getString(R.string.settings_key_tweak_animations_level);
                    value = appContext.getString(R.string.settings_default_tweak_animations_level);
                    intValue = 0;
                    break;
                case 11:
                    key = appContext.getString(R.string.settings_key_swipe_up_action);
                    // Cases 11 to 21 take their values from swipe_action_value_ strings; 13, 15
                    // and 17 share one value and 14, 16 and 18 share another.
                    value = appContext.getString(R.string.swipe_action_value_shift);
                    intValue = 0;
                    break;
                case 12:
                    key = appContext.getString(R.string.settings_key_swipe_down_action);
                    value = appContext.getString(R.string.swipe_action_value_hide);
                    intValue = 0;
                    break;
                case 13:
                    key = appContext.getString(R.string.settings_key_swipe_left_action);
                    value = appContext.getString(R.string.swipe_action_value_next_symbols);
                    intValue = 0;
                    break;
                case 14:
                    key = appContext.getString(R.string.settings_key_swipe_right_action);
                    value = appContext.getString(R.string.swipe_action_value_next_alphabet);
                    intValue = 0;
                    break;
                case 15:
                    key = appContext.getString(R.string.settings_key_swipe_left_space_bar_action);
                    value = appContext.getString(R.string.swipe_action_value_next_symbols);
                    intValue = 0;
                    break;
                case 16:
                    key = appContext.getString(R.string.settings_key_swipe_right_space_bar_action);
                    value = appContext.getString(R.string.swipe_action_value_next_alphabet);
                    intValue = 0;
                    break;
                case 17:
                    key = appContext.getString(R.string.settings_key_swipe_left_two_fingers_action);
                    value = appContext.getString(R.string.swipe_action_value_next_symbols);
                    intValue = 0;
                    break;
                case 18:
                    key = appContext.getString(R.string.settings_key_swipe_right_two_fingers_action);
                    value = appContext.getString(R.string.swipe_action_value_next_alphabet);
                    intValue = 0;
                    break;
                case 19:
                    key = appContext.getString(R.string.settings_key_swipe_up_from_spacebar_action);
                    value = appContext.getString(R.string.swipe_action_value_utility_keyboard);
                    intValue = 0;
                    break;
                case 20:
                    key = appContext.getString(R.string.settings_key_pinch_gesture_action);
                    value = appContext.getString(R.string.swipe_action_value_merge_layout);
                    intValue = 0;
                    break;
                case 21:
                    key = appContext.getString(R.string.settings_key_separate_gesture_action);
                    value = appContext.getString(R.string.swipe_action_value_split_layout);
                    intValue = 0;
                    break;
                case 22:
                    key = appContext.getString(R.string.settings_key_swipe_velocity_threshold);
                    value = appContext.getString(R.string.settings_default_swipe_velocity_threshold);
                    intValue = 0;
                    break;
                case 23:
                    key = appContext.getString(R.string.settings_key_swipe_distance_threshold);
                    value = appContext.getString(R.string.settings_default_swipe_distance_threshold);
                    intValue = 0;
                    break;
                case 24:
                    key = appContext.getString(R.string.settings_key_min_length_for_word_correction__);
                    // Only intValue matters here, since index 24 takes the int branch; its null
                    // value is never written.
                    intValue = 2;
                    value = null;
                    break;
                case 25:
                    key = appContext.getString(R.string.settings_key_should_swap_punctuation_and_space);
                    value = appContext.getString(R.string.settings_default_should_swap_punctuation_and_space);
                    intValue = 0;
                    break;
                default:
                    intValue = 0;
                    value = null;
                    key = null;
                    break;
            }
            // entries 3 and 24 are stored as integers, the rest as strings
            if (index != 3 && index != 24) {
                // Each entry opens its own editor and commits synchronously, so a reset performs
                // 26 + 29 = 55 commits on the calling thread before the toast.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, value);
                editor.commit();
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(key, intValue);
                editor.commit();
            }
        }

        // A second table of 29 booleans: most defaults come from R.bool resources, the rest are
        // literals. Indices 0 and 16 both write true to "candidates_on", so that key is written
        // twice with the same value.
        for (int index = 0; index < 29; index++) {
            // Boxed default of false, kept by the default branch; every case assigns a non-null
            // value, so the unboxing in putBoolean never meets null.
            Boolean defaultValue = false;
            Resources resources = activity.getResources();
            String key;
            switch (index) {
                case 0:
                    key = "candidates_on";
                    defaultValue = true;
                    break;
                case 1:
                    key = appContext.getString(R.string.settings_key_use_user_dictionary);
                    defaultValue = resources.getBoolean(R.bool.settings_default_user_dictionary);
                    break;
                case 2:
                    key = "quick_fix";
                    defaultValue = true;
                    break;
                case 3:
                    key = appContext.getString(R.string.settings_key_use_contacts_dictionary);
                    defaultValue = resources.getBoolean(R.bool.settings_default_contacts_dictionary);
                    break;
                case 4:
                    key = "use_custom_sound_volume";
                    defaultValue = false;
                    break;
                case 5:
                    key = appContext.getString(R.string.settings_key_is_sticky_extesion_keyboard);
                    defaultValue = resources.getBoolean(R.bool.settings_default_is_sticky_extesion_keyboard);
                    break;
                case 6:
                    key = appContext.getString(R.string.settings_key_is_extesion_keyboard_above_keyboard);
                    defaultValue = resources.getBoolean(R.bool.settings_default_is_extesion_keyboard_above_keyboard);
                    break;
                case 7:
                    key = appContext.getString(R.string.settings_key_portrait_fullscreen);
                    defaultValue = resources.getBoolean(R.bool.settings_default_portrait_fullscreen);
                    break;
                case 8:
                    key = appContext.getString(R.string.settings_key_landscape_fullscreen);
                    defaultValue = resources.getBoolean(R.bool.settings_default_landscape_fullscreen);
                    break;
                case 9:
                    key = appContext.getString(R.string.settings_key_lang_key_shows_popup);
                    defaultValue = resources.getBoolean(R.bool.settings_default_lang_key_shows_popup);
                    break;
                case 10:
                    key = appContext.getString(R.string.settings_key_emoticon_long_press_opens_popup);
                    defaultValue = resources.getBoolean(R.bool.settings_default_emoticon_long_press_opens_popup);
                    break;
                case 11:
                    key = appContext.getString(R.string.settings_key_workaround_disable_rtl_fix);
                    defaultValue = resources.getBoolean(R.bool.settings_default_workaround_disable_rtl_fix);
                    break;
                case 12:
                    key = appContext.getString(R.string.settings_key_show_settings_app);
                    defaultValue = resources.getBoolean(R.bool.settings_default_show_settings_app);
                    break;
                case 13:
                    key = appContext.getString(R.string.settings_key_show_chewbacca);
                    defaultValue = resources.getBoolean(R.bool.settings_default_show_chewbacca);
                    break;
                case 14:
                    key = appContext.getString(R.string.settings_key_sound_on);
                    defaultValue = resources.getBoolean(R.bool.settings_default_sound_on);
                    break;
                case 15:
                    key = "auto_caps";
                    defaultValue = true;
                    break;
                case 16:
                    key = "candidates_on";
                    defaultValue = true;
                    break;
                case 17:
                    key = "auto_complete";
                    defaultValue = false;
                    break;
                case 18:
                    key = appContext.getString(R.string.settings_key_allow_suggestions_restart);
                    defaultValue = resources.getBoolean(R.bool.settings_default_allow_suggestions_restart);
                    break;
                case 19:
                    key = "switch_keyboard_on_space";
                    defaultValue = true;
                    break;
                case 20:
                    key = "double_space_to_period";
                    defaultValue = true;
                    break;
                case 21:
                    key = appContext.getString(R.string.settings_key_use_camera_key_for_backspace_backword);
                    defaultValue = resources.getBoolean(R.bool.settings_default_use_camera_key_for_backspace_backword);
                    break;
                case 22:
                    key = appContext.getString(R.string.settings_key_use_volume_key_for_left_right);
                    defaultValue = resources.getBoolean(R.bool.settings_default_use_volume_key_for_left_right);
                    break;
                case 23:
                    key = appContext.getString(R.string.settings_key_always_use_fallback_user_dictionary);
                    defaultValue = resources.getBoolean(R.bool.settings_default_always_use_fallback_user_dictionary);
                    break;
                case 24:
                    key = appContext.getString(R.string.settings_key_hide_soft_when_physical);
                    defaultValue = resources.getBoolean(R.bool.settings_default_hide_soft_when_physical);
                    break;
                case 25:
                    key = "use_keyrepeat";
                    defaultValue = true;
                    break;
                case 26:
                    key = "insert_space_after_word_suggestion_selection";
                    defaultValue = true;
                    break;
                case 27:
                    key = appContext.getString(R.string.settings_key_cycle_all_symbols);
                    defaultValue = resources.getBoolean(R.bool.settings_default_cycle_all_symbols);
                    break;
                case 28:
                    key = appContext.getString(R.string.settings_key_use_backword);
                    defaultValue = resources.getBoolean(R.bool.settings_default_use_backword);
                    break;
                default:
                    key = null;
                    break;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, defaultValue);
            editor.commit();
        }
        // Shown once, after all 55 commits have finished.
        Toast.makeText(activity, "You have changed your settings", Toast.LENGTH_SHORT).show();
    }



    /**
     * Closes the drawers and goes back to the root screen through the host's returnToRootFragment.
     */
    public void onNavigateToRootClicked(View v) {
        drawerLayout.closeDrawers(false);
        returnToRootFragment();
    }

    public void onNavigateToUserInterfaceNotification(View v) {
        drawerLayout.closeDrawers(false);

        addFragmentToUi(new NotificationFragment(), FragmentTransition.RootFragment, null);
        ContentViewLogger.logContentView("Select Notification", "Settings", "keyboard_12");
    }

    /**
     * Rating prompt: reuses custom_dialog and the resetDialog field, not cancelable, keeping the
     * layout's own text, button labels and progress bar since none are changed here. OK goes to
     * DismissAndRateClickListener and the other button to CancelClickListener.
     */
    public void onNavigateToUserInterfaceRateUs(View v) {
        drawerLayout.closeDrawers(false);


        resetDialog = new Dialog(this);
        resetDialog.setCancelable(false);
        resetDialog.setContentView(R.layout.custom_dialog);
        Button okButton = (Button) resetDialog.findViewById(R.id.btn_ok);
        Button cancelButton = (Button) resetDialog.findViewById(R.id.btn_cancel);

        okButton.setOnClickListener(new DismissAndRateClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));


        // rateApp leaves timer null after cancelling it, so a new Timer is made before scheduling.
        // Opening the prompt twice within 5 seconds schedules two tasks on the same timer.
        if (timer == null) {
            timer = new Timer();
        }
        // The task, given this activity, runs 5000 ms after the prompt appears unless the timer is
        // cancelled first.
        timer.schedule(new UiThreadTimerTask(this),5000);
        resetDialog.show();
    }

    public void onNavigateToUserInterfaceSettings(View v) {
        drawerLayout.closeDrawers(false);

        addFragmentToUi(new AddOnPrefsFragment(), FragmentTransition.RootFragment, null);
    }


    /**
     * Takes a relaunch of the running activity: the new intent replaces the field and getIntent(),
     * so a later onStart reads its "data" extra. Only a "notification" extra equal to
     * EntryPoint.COMINGFROMNOTIFICATION, while NetworkChecker reports a connection, leads further.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        intent = newIntent;
        setIntent(newIntent);

        if (newIntent != null) {
            notificationType = (EntryPoint) newIntent.getSerializableExtra("notification");


            // Enum constants compare by identity; a missing extra is null and never matches.
            if (notificationType == EntryPoint.COMINGFROMNOTIFICATION) {
                if ((new NetworkChecker(this)).isConnected()) {

                    try {
                        // A missing announcement extra leaves alertData null; reading its type
                        // then throws a NullPointerException, caught by the outer handler, so
                        // nothing is shown.
                        alertData = (AlertAnnouncement) newIntent.getSerializableExtra("alertAnnouncementDataArray");
                        if (!TextUtils.isEmpty(alertData.type)) {
                            // Type "0" shows NotificationFragment with the announcement as its
                            // argument, tagged with its class name.
                            if (alertData.type.equals("0")) {

                                NotificationFragment notificationFragment = new NotificationFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("alertAnnouncementDataArray", alertData);
                                notificationFragment.setArguments(bundle);
                                replaceContent(this, notificationFragment, notificationFragment.getClass().getName());
                            }

                        }
                        // Independently of the type, an empty message with a URL opens
                        // WebViewFragment with the title and URL. For type "0", an empty message
                        // and a URL, both fragments are pushed: the web page shows, and Back
                        // returns to the notification screen.
                        if (TextUtils.isEmpty(alertData.message)) {
                            if (!TextUtils.isEmpty(alertData.url)) {
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", alertData.title);
                                    bundle.putString("url", alertData.url);

                                    WebViewFragment webViewFragment = WebViewFragment.newInstance(bundle);
                                    replaceContent(this, webViewFragment, WebViewFragment.class.getName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // A null item fails the drawer check and goes straight to the superclass.
        ActionBarDrawerToggle toggle = drawerToggle;
        // the home button toggles the start drawer while the drawer indicator is enabled, on the
        // root screen; on a screen above it, it is Up
        if (item != null && item.getItemId() == android.R.id.home && toggle.drawerIndicatorEnabled && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (toggle.drawerLayout.isDrawerOpen()) {
                toggle.drawerLayout.closeDrawer();
            } else {
                toggle.drawerLayout.openDrawer(Gravity.START);
            }
            handled = true;
        } else {
            handled = false;
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        // From the first pause on, pending actions read in onStart run in refreshSummaries rather
        // than in onPostCreate.
        super.onPause();

        if (!paused) {
            paused = true;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // syncState runs after the saved state is restored, so the indicator matches whether the
        // drawer came back open.
        drawerToggle.syncState();

        UiColorHelper.applyColor(getApplicationContext(), getResources().getColor(R.color.menu_divider));


        // On first creation the action read in onStart runs here, once the views exist. With data
        // = 2 the intent opens ThemeSelectorFragment, pendingAction drops to 0 and paused turns
        // true, so refreshSummaries does not run it again.
        if (!paused) {
            if (pendingAction > 0) {
                applyPendingAction();

                paused = true;
            }
        }
    }

    /**
     * Carries out pendingAction; cases 1 and 2 close the drawers and add a theme screen as the
     * root fragment.
     */
    private void applyPendingAction() {
        switch (pendingAction) {
            case 1:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers(false);
                }

                addFragmentToUi(new KeyboardThemeSelectorFragment(), FragmentTransition.RootFragment, null);
                pendingAction = 0;
                break;
            case 2:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers(false);
                }

                addFragmentToUi(new ThemeSelectorFragment(), FragmentTransition.RootFragment, null);
                pendingAction = 0;
                break;
            case 3:
                // Case 3 opens the left drawer and adds no screen.
                drawerLayout.openDrawer(Gravity.LEFT);
                pendingAction = 0;
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Re-read on every start, since onNewIntent may have replaced the intent.
            intent = getIntent();
            if (intent != null) {
                // Defaults to 0 when the extra is absent. getIntent() returns the same intent on
                // every start, so the extra is removed once read: it is applied once.
                pendingAction = intent.getIntExtra("data", 0);
                intent.removeExtra("data");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // While the announcement store's registered flag is false, each start launches
        // RegistrationIntentService again.
        if (!AnnouncementStore.getInstance(getBaseContext()).registered) {

            //I am not registered, registering...
            startService(new Intent(this, RegistrationIntentService.class));
        }


        // Runs after pendingAction is read, so a start after a pause can apply it.
        refreshSummaries();

    }

    /**
     * Stores the title and shows it on the action bar wrapped in a font tag with color #FFFFFF,
     * which Html.fromHtml turns into white styled text whatever the theme's text color.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;

        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + this.title + "</font>"));
    }
}
