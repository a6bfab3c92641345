/*
 * Exercises the VelneNor input method under Robolectric by starting it on a fresh EditText the way
 * the system does. Each test then drives it with simulated touches on its keyboard view and checks
 * the field text, the active layout, suggestions, dialogs and started activities. start must run
 * before any helper that reads ime, field or layout, because they use the service, field and
 * laid-out view it sets up. press finds a key by its shown label and holds it while the main
 * looper idles; tap holds for 10 ms, and the tests use 600 ms to reach the long-press dialogs.
 * Keyboard behaviour is steered by values written to the default shared preferences before or
 * during a test.
 */
package com.velnenor;

import static android.text.InputType.*;
import static com.velnenor.keyboards.KeyboardType.*;
import static org.junit.Assert.*;
import static android.view.View.MeasureSpec.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.textservice.TextInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;
import com.velnenor.keyboards.KeyboardLayout;
import com.velnenor.spellcheck.AnySpellCheckerService;
import com.velnenor.utils.OutOfMemoryRetrier;
import com.velnenor.ui.settings.MainSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VelneNorTest
{
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The keyboard reads these same default preferences, so keys written here, such as
     * tweak_animations_level, change what it does.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    EditText field;
    VelneNor ime;

    /** Records the editor action sent. */
    static final class Recording extends InputConnectionWrapper
    {
        /**
         * Last editor action code received; it stays 0 until performEditorAction is called.
         */
        int action;

        /**
         * Passing false makes the wrapper immutable, so its target connection cannot be swapped
         * later.
         */
        Recording(InputConnection target) { super(target, false); }

        /**
         * Records the action and reports it as handled without forwarding it, so the field itself
         * never runs the action.
         */
        @Override
        public boolean performEditorAction(int editorAction) { action = editorAction; return true; }
    }

    /**
     * Wraps the field's connection in a Recording, starts the service and hands it the connection
     * and EditorInfo in the framework's order, then lays out the input view so keys have screen
     * bounds for press.
     */
    Recording start(int inputType)
    {
        field = new EditText(app);
        field.setInputType(inputType);
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info from the field's input type, which the keyboard later
        // reads to choose its layout and action.
        Recording connection = new Recording(field.onCreateInputConnection(info));
        // as the system does
        ime = Robolectric.setupService(VelneNor.class);
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface()).startInput(connection, info);
        View view = ime.onCreateInputView();
        ime.setInputView(view);
        ime.onStartInputView(info, false);
        // An exact 720-pixel width and an unbounded height let the view choose its own height;
        // touch coordinates and the pixel check in showsKeyboardInTheme depend on this measure and
        // layout pass.
        view.measure(makeMeasureSpec(720, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        return connection;
    }

    KeyboardLayout layout() { return ime.keyboardView.getKeyboard(); }

    /**
     * Id of the current layout's add-on, for example "english_keyboard".
     */
    String lang() { return layout().addOn.id; }

    String text() { return field.getText().toString(); }

    Intent started() { return shadowOf(app).getNextStartedActivity(); }

    void press(String label, long holdMs)
    {
        // Searches every row of the current layout, so only keys on the layout now showing can be
        // pressed.
        for (KeyboardLayout.Key[] row : layout().rows)
            for (KeyboardLayout.Key key : row)
                if (layout().getLabel(key).equals(label))
                {
                    // Down and up share the key's centre point, so the touch cannot slide onto a
                    // neighbouring key.
                    float x = key.bounds.centerX(), y = key.bounds.centerY();
                    ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                    // Idling the main looper for the hold time runs any callbacks timed within it
                    // before the finger lifts, which is how a 600 ms hold becomes a long press.
                    ShadowLooper.idleMainLooper(holdMs, MILLISECONDS);
                    ime.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, holdMs, MotionEvent.ACTION_UP, x, y, 0));
                    return;
                }
        // Reached only when no key in any row has the label, for example asking for "1" while the
        // letters are showing.
        fail("no key " + label);
    }

    void tap(String... labels) { for (String label : labels) press(label, 10); }

    ShadowAlertDialog dialog() { return shadowOf(ShadowAlertDialog.getLatestAlertDialog()); }

    /**
     * Reads the text of each child of suggestionsView in display order, so get(0) is the first
     * candidate; every child must be a TextView.
     */
    ArrayList<String> suggestions()
    {
        ArrayList<String> words = new ArrayList<String>();
        for (int i = 0; i < ime.suggestionsView.getChildCount(); i++)
            words.add(((TextView) ime.suggestionsView.getChildAt(i)).getText().toString());
        return words;
    }

    /**
     * Stored as a string to match the list preference's value; with it, layout switches happen at
     * once instead of after an animation.
     */
    void noAnimations() { prefs.edit().putString("tweak_animations_level", "none").commit(); }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsKeyboardInTheme()
    {
        // Written before start so the keyboard picks up the theme when its view is created.
        prefs.edit().putString("keyboard_theme_key", "ganesh_chaturthi").commit();
        start(TYPE_CLASS_TEXT);
        assertEquals("english_keyboard", lang());
        // Native graphics mode makes draw paint real pixels, so the top-left pixel of the keyboard
        // can be compared with an opaque ARGB colour.
        Bitmap shot = Bitmap.createBitmap(720, ime.keyboardView.getHeight(), Bitmap.Config.ARGB_8888);
        ime.keyboardView.draw(new Canvas(shot));
        assertEquals(0xffe65100, shot.getPixel(0, 0));
    }

    @Test
    public void typesKeys()
    {
        noAnimations();
        // The multi-line flag makes the enter key insert a line break instead of sending an editor
        // action.
        start(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE);
        // Trace: "h", "i" and space give "hi ", then shift makes the next letter capital, giving
        // "hi A".
        tap("h", "i", " ", "⇧", "A");
        assertEquals("hi A", text());
        // Backspace removes "A", "a" and the line break give "hi a\n", then ?123 switches to the
        // symbols and "1" ends the text.
        tap("⌫", "a", "↵", "?123", "1");
        assertEquals("hi a\n1", text());
    }

    @Test
    public void switchesLayoutsThroughAnimation()
    {
        // Animations are left at their default level here, so tapping the language key starts an
        // out animation and the layout changes only when it ends.
        start(TYPE_CLASS_TEXT);
        tap("EN");
        Animation out = ime.keyboardView.getAnimation();
        assertEquals("english_keyboard", lang());
        // Asking for the transformation at time 0 and then far past its end finishes the
        // animation, which swaps in the Hindi layout and a new animation.
        out.getTransformation(0, new Transformation());
        out.getTransformation(10000, new Transformation());
        assertEquals("hindi_keyboard", lang());
        assertNotSame(out, ime.keyboardView.getAnimation());
        // without animations the key switches at once
        noAnimations();
        // The language key now shows the Hindi label; tapping it cycles back to English at once,
        // because animations are off.
        tap("हि");
        assertEquals("english_keyboard", lang());
        tap("?123", "=\\<");
        assertEquals(MoreSymbols, layout().type);
        tap("123");
        assertEquals(Numbers, layout().type);
        // the number pad's ?123 opens the symbols, as on the letters
        tap("?123");
        assertEquals(Symbols, layout().type);
        tap("ABC");
        assertEquals(Alphabet, layout().type);
    }

    @Test
    public void cyclesEnabledKeyboardsAndPicks()
    {
        noAnimations();
        start(TYPE_CLASS_TEXT);
        // With only English and Hindi enabled, two taps of the language key cycle back to English.
        tap("EN", "हि");
        assertEquals("english_keyboard", lang());
        // Enabling Bengali adds a third keyboard, so the same two taps now go English, Hindi,
        // Bengali.
        prefs.edit().putBoolean("bangali_keyboard", true).commit();
        tap("EN", "हि");
        assertEquals("bangali_keyboard", lang());
        // A long press on the language key lists the three enabled keyboards; here item 1 is
        // Hindi.
        press("বা", 600);
        assertEquals(3, dialog().getItems().length);
        dialog().clickOnItem(1);
        assertEquals("hindi_keyboard", lang());
    }

    @Test
    public void suggestsAndClosesCandidates()
    {
        // The abbreviation entry is stored as the abbreviation, a tab, then its expansion.
        prefs.edit().putStringSet("user_dictionary_words", Collections.singleton("hexagon"))
                .putStringSet("abbreviation_dictionary", Collections.singleton("hbd\thappy birthday")).commit();
        start(TYPE_CLASS_TEXT);
        tap("h");
        // One letter gives no candidates; "hex" matches the stored word "hexagon".
        assertTrue(suggestions().isEmpty());
        tap("e", "x");
        assertEquals("hexagon", suggestions().get(0));
        // The capitalised "Hbd" still matches the lower-case abbreviation "hbd".
        tap(" ", "⇧", "H", "b", "d");
        assertEquals("happy birthday", suggestions().get(0));
        // Choosing the candidate replaces the typed "Hbd" with the expansion and adds a space.
        ime.suggestionsView.getChildAt(0).performClick();
        assertEquals("hex happy birthday ", text());
        tap("⇧", "W", "o");
        // The first candidate keeps the capital letter that was typed.
        assertEquals("Word", suggestions().get(0));
        View close = ime.inputView.findViewById(R.id.keyboard_close_candidates);
        // The first tap on close only shows a hint, which hides itself after two seconds.
        close.performClick();
        assertEquals(View.VISIBLE, ime.closeCandidatesHint.getVisibility());
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertEquals(View.GONE, ime.closeCandidatesHint.getVisibility());
        // Tapping close and then the hint hides the whole candidates strip, after which typing
        // shows no suggestions.
        close.performClick();
        ime.closeCandidatesHint.performClick();
        assertEquals(View.GONE, ime.candidatesView.getVisibility());
        tap("r");
        assertTrue(suggestions().isEmpty());
    }

    @Test
    public void menuOverridesDictionary()
    {
        start(TYPE_CLASS_TEXT);
        // The long-press menu: item 1 and then item 2 store a dictionary override so the English
        // layout uses the Hindi dictionary.
        press("≡", 600);
        dialog().clickOnItem(1);
        dialog().clickOnItem(2);
        assertEquals("hindi_keyboard", prefs.getString("dictionary_override_english_keyboard", null));
        // Text committed straight to the connection, followed by refreshInputState, makes the
        // keyboard look up candidates for the Hindi prefix.
        ime.getCurrentInputConnection().commitText("नम", 1);
        ime.refreshInputState(false);
        assertTrue(suggestions().contains("नमस्ते"));
        press("≡", 600);
        // Item 0 of the same menu opens the settings activity.
        dialog().clickOnItem(0);
        assertEquals(MainSettingsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void optionsPopupShortcuts()
    {
        start(TYPE_CLASS_TEXT);
        // A short tap on the menu key shows the options popup, whereas a 600 ms hold opens the
        // dialog.
        tap("≡");
        assertTrue(ime.optionsPopup.isShowing());
        View options = ime.optionsPopup.getContentView();
        options.findViewById(R.id.keyboard_option_themes).performClick();
        assertFalse(ime.optionsPopup.isShowing());
        // The themes shortcut passes data 2, the same extra that makes MainSettingsActivity open
        // its themes grid.
        assertEquals(2, started().getIntExtra("data", 0));
        tap("≡");
        options.findViewById(R.id.keyboard_option_tutorial).performClick();
        assertEquals(MainSettingsActivity.class.getName(), started().getComponent().getClassName());
        options.findViewById(R.id.keyboard_option_close).performClick();
        assertFalse(ime.optionsPopup.isShowing());
    }

    @Test
    public void quickTextTypesChoice()
    {
        start(TYPE_CLASS_TEXT);
        // The quick-text key opens a list; item 1 is typed with a trailing space.
        tap(":-)");
        dialog().clickOnItem(1);
        assertEquals(";-) ", text());
    }

    @Test
    public void emojiKeyOpensPopupAndRefusedMediaIsToldOf()
    {
        start(TYPE_CLASS_TEXT);
        tap("☺");
        assertTrue(ime.emojiPopup.isShowing());
        // the editor takes no images: the GIF is not sent
        ime.emojiPopup.stickerItemListener.onItemClick(0, "party_1.gif", "party", false);
        // The toast names the refused MIME type.
        assertEquals("This app does not accept image/gif", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts sound effects in place of playing them, so the test can tell how many key clicks were
     * made.
     */
    static final class Clicks extends AudioManager
    {
        int count;
        Clicks(Application app) { super(app); }
        @Override
        public void playSoundEffect(int effect, float volume) { count++; }
    }

    @Test
    public void clicksOnlyWithNormalRinger()
    {
        start(TYPE_CLASS_TEXT);
        Clicks clicks = new Clicks(app);
        // Swapped in after start so the keyboard plays its clicks through the counting instance.
        ime.audioManager = clicks;
        // Trace: "a" makes no click because sound_on is unset, "b" clicks once after it is
        // enabled, and "c" is silent after the ringer change, so the count is 1.
        tap("a");
        prefs.edit().putBoolean("sound_on", true).commit();
        tap("b");
        clicks.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The keyboard learns of the new ringer mode through this broadcast.
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        tap("c");
        assertEquals(1, clicks.count);
    }

    @Test
    public void spellCheckerSuggestsNothing()
    {
        AnySpellCheckerService service = Robolectric.setupService(AnySpellCheckerService.class);
        // The session is asked for up to five suggestions for "helo" and returns none.
        assertEquals(0, service.createSession().onGetSuggestions(new TextInfo("helo"), 5).getSuggestionsCount());
    }

    @Test
    public void inflationRunsAgainAfterRunningOutOfMemory()
    {
        // A one-element array lets the lambda count its runs.
        int[] runs = {0};
        assertTrue(OutOfMemoryRetrier.getInstance().runWithRetry("test", () -> {
            // The first run throws OutOfMemoryError and the second succeeds, so runWithRetry
            // returns true after exactly two runs.
            if (runs[0]++ == 0) throw new OutOfMemoryError();
        }, true));
        assertEquals(2, runs[0]);
    }

    @Test
    public void numberFieldGetsPadAndAction()
    {
        // A number-class field opens on the Numbers layout, and its enter key sends
        // IME_ACTION_DONE, which the Recording captures.
        Recording connection = start(TYPE_CLASS_NUMBER);
        assertEquals(Numbers, layout().type);
        tap("↵");
        assertEquals(EditorInfo.IME_ACTION_DONE, connection.action);
    }
}
