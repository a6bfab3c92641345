/*
 * Drives the keyboard service under Robolectric and checks the popup that its emoji key opens. The
 * popup's parts under test are emoji and category tabs on two pagers, a repeating backspace, mode
 * buttons, GIF and sticker folders sent as content, emoji art, quick notes stored in
 * NotificationDatabase, a location link and a recent-emoji list kept in shared preferences. Before
 * each test, startKeyboard binds the service to an EditText through a wrapping connection. Tests
 * then call open to press the emoji key and find the popup. Results are read back from the
 * editor's text, the content recorded by the connection, the highlighted tabs or the next started
 * activity.
 */
package com.ixvara.keyboard.stickersemojiutils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.inputmethodservice.InputMethodService;
import android.location.*;
import android.os.*;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;

import com.ixvara.keyboard.emoji.R;
import com.velnenor.*;
import com.velnenor.db.NotificationDatabase;
import com.velnenor.keyboards.*;
import com.velnenor.keyboards.views.AnyKeyboardView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class NotesPopupTest {
    final Application app = RuntimeEnvironment.getApplication();
    final EditorInfo info = new EditorInfo();
    final EditText editor = new EditText(app);
    VelneNor ime;
    ViewGroup inputView;
    NotesPopup popup;
    /**
     * Set by Connection.commitContent to the last content the popup committed; the folder tests
     * read its MIME type and URI.
     */
    InputContentInfo sent;

    /** The editor's connection, also taking media. */
    final class Connection extends InputConnectionWrapper {
        Connection(InputConnection target) { super(target, true); }

        @Override
        public boolean commitContent(InputContentInfo content, int flags, Bundle opts) { return (sent = content) != null; }
    }

    @Before
    public void startKeyboard() {
        info.inputType = EditorInfo.TYPE_CLASS_TEXT;
        // Advertises GIF and PNG content for the editor, the two MIME types the folder tests
        // expect to be sent.
        info.contentMimeTypes = new String[] {"image/gif", "image/png"};
        // The service is created first, then input is started on its interface with the wrapped
        // connection and this info; the connection itself is built from a blank EditorInfo, since
        // only info is handed to the service.
        ime = Robolectric.setupService(VelneNor.class);
        ((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface())
                .startInput(new Connection(editor.onCreateInputConnection(new EditorInfo())), info);
        // The input view is created before onStartInputView so the keyboard view exists when input
        // starts; modeAfter later reads its last child.
        inputView = (ViewGroup) ime.onCreateInputView();
        ime.onStartInputView(info, false);
    }

    /** Presses the emoji key and finds the popup it shows. */
    void open() {
        // Presses the emoji key with no key details; idle(0) then runs the posted work that shows
        // the popup.
        ime.onKey(KeyboardLayout.KEYCODE_EMOJI, null, 0, null, false);
        idle(0);
        // Searches every view held by the window manager for the quickNotes toggle and takes the
        // popup from that toggle's click listener; if several match, the last one found wins.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(ime.getSystemService(Context.WINDOW_SERVICE))).getViews())
            for (View toggle : all(window, R.id.quickNotes)) popup = ((NotesToggleClickListener) shadowOf(toggle).getOnClickListener()).panel;
        assertTrue(popup.isShowing());
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due; 0 runs only what is
     * already due.
     */
    static void idle(int ms) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms)); }

    String started() {
        // Pops the next started activity and returns its short class name joined with its
        // Edit_Option extra (0 when absent), for example com.velnenor.QuickNotes-1 for a new note.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + intent.getIntExtra("Edit_Option", 0);
    }

    /**
     * Depth-first walk collecting every view with the id, the root included, in child order; for a
     * view that is not a group the loop condition fails at once and the recursion ends.
     */
    static List<View> all(View view, int id) {
        List<View> found = new ArrayList<View>();
        if (view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found.addAll(all(((ViewGroup) view).getChildAt(i), id));
        return found;
    }

    /**
     * Looks up a popup control by id inside the popup's own root view.
     */
    View v(int id) { return popup.rootView.findViewById(id); }

    /**
     * A touch at x = 5 and the given y, with zero down and event times and no meta state.
     */
    static MotionEvent touch(int action, int y) { return MotionEvent.obtain(0, 0, action, 5, y, 0); }

    /**
     * The first child of each pager is the page the tests act on; pick and all search inside it.
     */
    View top() { return popup.topPager.getChildAt(0); }

    View bottom() { return popup.bottomPager.getChildAt(0); }

    /**
     * Builds the adapter's view for that position and clicks it, so the grid does not need to be
     * laid out.
     */
    static void pick(View grid, int position) {
        ((GridView) grid).getAdapter().getView(position, null, (GridView) grid).performClick();
    }

    String text() { return editor.getText().toString(); }

    /** The highlighted tabs of both bars. */
    String selected() {
        // For example "T1" when only top tab 1 is lit; two entries would mean both bars kept a
        // highlight.
        String s = "";
        for (int i = 0; i < popup.topTabs.length; i++) s += popup.topTabs[i].isSelected() ? "T" + i : "";
        for (int i = 0; i < popup.bottomTabs.length; i++) s += popup.bottomTabs[i].isSelected() ? "B" + i : "";
        return s;
    }

    /**
     * The tag's parent is the note row, which takes the clicks and long clicks.
     */
    static View row(View page, int i) { return (View) all(page, R.id.notesTag).get(i).getParent(); }

    /**
     * Each tag's text followed by a space, in tree order, so one remaining note gives "#WORK ".
     */
    static String tags(View page) {
        String s = "";
        for (View tag : all(page, R.id.notesTag)) s += ((TextView) tag).getText() + " ";
        return s;
    }

    void addNote(String tag, String text) {
        // Writes straight to the Notes table, bypassing the popup, with the values bound as SQL
        // arguments.
        new NotificationDatabase(app).getWritableDatabase().execSQL("INSERT INTO Notes (Tag, Text) VALUES (?, ?)", new Object[] {tag, text});
    }

    @Test
    public void emojiTabsPagesAndRecent() {
        // With no recent emoji the first category, top tab 1, opens; after one pick, the recent
        // page's first entry types the same emoji again, because the pick was recorded there.
        open();
        // nothing recent yet: first category
        assertEquals("T1", selected());
        pick(top(), 0);
        assertEquals("\uD83D\uDE00", text());
        popup.topTabs[0].performClick();
        assertEquals("T0", selected());
        pick(top(), 0);
        assertEquals("\uD83D\uDE00\uD83D\uDE00", text());
        // Changing the page directly, as a swipe does, must move the highlight as well.
        popup.topPager.setCurrentItem(2);
        assertEquals("a swipe", "T2", selected());
    }

    @Test
    public void backspaceRepeatsWhileHeld() {
        // Cursor at the end, so each delete removes the last character.
        editor.setText("abcdef");
        editor.setSelection(6);
        open();
        View backspace = v(R.id.popup_backspace);
        // The press alone deletes one character at once.
        backspace.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
        assertEquals("abcde", text());
        // after 1 s, one more every 50 ms until released
        idle(1120);
        // Idling to 1120 ms gives repeats at 1000, 1050 and 1100 ms, three more deletes, so
        // "abcde" becomes "ab".
        assertEquals("ab", text());
        backspace.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5));
        // Half a second after release nothing more is deleted, so the repeat stopped with the
        // release.
        idle(500);
        assertEquals("ab", text());
    }

    /**
     * Opens the popup, clicks one mode button, checks the popup closed and returns the type of the
     * keyboard taken from the input view's last child.
     */
    KeyboardType modeAfter(int buttonId) {
        open();
        v(buttonId).performClick();
        assertFalse(popup.isShowing());
        return ((AnyKeyboardView) inputView.getChildAt(inputView.getChildCount() - 1)).getKeyboard().type;
    }

    @Test
    public void actionButtonsAndOutsideTouch() {
        // Each modeAfter call reopens the popup, so the three buttons are checked one after
        // another in one test.
        assertEquals("Symbols Numbers Alphabet", modeAfter(R.id.popup_mode_two) + " " + modeAfter(R.id.popup_mode_three) + " " + modeAfter(R.id.popup_letters));
        open();
        v(R.id.popup_close).performClick();
        assertFalse(popup.isShowing());
        open();
        // The root of the popup's window, which receives touches for the whole popup.
        View window = popup.rootView.getRootView();
        // a touch inside keeps it, one outside closes it
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60));
        assertTrue(popup.isShowing());
        // ACTION_OUTSIDE at y = -20, above the popup, is how a window is told of a touch beyond
        // its bounds.
        window.dispatchTouchEvent(touch(MotionEvent.ACTION_OUTSIDE, -20));
        assertFalse(popup.isShowing());
    }

    /**
     * Opens a bottom tab, enters one folder and sends one file from it, then leaves with the back
     * bar. Inside the folder the pager is expected at the folder's index; after the back bar it is
     * expected at the tab's index again.
     */
    void folderThenFile(int tab, int folder, int file, View backBar, String mime) {
        popup.bottomTabs[tab].performClick();
        all(bottom(), R.id.sticker).get(folder).performClick();
        assertEquals(View.VISIBLE, backBar.getVisibility());
        assertEquals(folder, popup.bottomPager.getCurrentItem());
        all(bottom(), R.id.sticker).get(file).performClick();
        // The file reached Connection.commitContent with the expected MIME type.
        assertEquals(mime, sent.getDescription().getMimeType(0));
        backBar.performClick();
        // After the back bar the letters button is visible again.
        assertEquals(View.VISIBLE, popup.lettersButton.getVisibility());
        assertEquals(tab, popup.bottomPager.getCurrentItem());
    }

    @Test
    public void gifFolderSendsAFile() throws Exception {
        open();
        // GIF tab 0, folder 1, its file 2; the bytes read back through the sent URI must equal
        // that asset file.
        folderThenFile(0, 1, 2, popup.gifBackButton, "image/gif");
        byte[] asset = app.getAssets().open("gif/love_you/love_you_3.gif").readAllBytes();
        assertArrayEquals(asset, app.getContentResolver().openInputStream(sent.getContentUri()).readAllBytes());
    }

    @Test
    public void stickerFolderSendsAFile() {
        open();
        // Sticker tab 2, folder 2, its first file, sent as PNG.
        folderThenFile(2, 2, 0, popup.stickerBackButton, "image/png");
    }

    @Test
    public void emojiArtSendsItsText() {
        open();
        popup.bottomTabs[1].performClick();
        // The fourth art view must type the fourth entry of popup_art_texts.
        all(bottom(), R.id.art_view).get(3).performClick();
        assertEquals(app.getResources().getStringArray(R.array.popup_art_texts)[3], text());
    }

    @Test
    public void quickNotesSendDeleteAndOpen() {
        // Two notes added directly; rows follow insertion order, so row 1 is the work note.
        addNote("home", "Main St 12");
        addNote("work", "At 9");
        open();
        v(R.id.quickNotes).performClick();
        View notes = top();
        row(notes, 1).performClick();
        // Restarting input on the editor, as when the keyboard returns, must not send the note a
        // second time.
        ime.onStartInputView(info, false);
        assertEquals("sent once", "At 9", text());
        // Delete on the first row is tried twice, cancelled with the negative button and then
        // confirmed with the positive one, so exactly one note is removed.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            all(notes, R.id.delete_notes).get(0).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        }
        idle(0);
        assertEquals(1, new NotificationDatabase(app).getNotes().size());
        assertEquals("#WORK ", tags(notes));
        // A long click starts QuickNotes with an Edit_Option value, while the add button starts it
        // with -1.
        row(notes, 0).performLongClick();
        assertEquals("com.velnenor.QuickNotes1", started());
        v(R.id.popup_add_note).performClick();
        assertEquals("com.velnenor.QuickNotes-1", started());
    }

    /**
     * Opens QuickNotes at a position (-1 for a new note), fills in tag and text, presses save and
     * reports whether the activity is finishing, the sign that the note was kept.
     */
    boolean saved(int position, String tag, String text) {
        QuickNotes activity = Robolectric.buildActivity(QuickNotes.class,
                new Intent(app, QuickNotes.class).putExtra("Edit_Option", position)).setup().get();
        ((TextView) activity.findViewById(R.id.popup_note_tag)).setText(tag);
        ((TextView) activity.findViewById(R.id.popup_note_text)).setText(text);
        activity.findViewById(R.id.popup_note_save).performClick();
        return activity.isFinishing();
    }

    @Test
    public void quickNotesSavesNotes() {
        assertTrue(saved(-1, "shop", "milk"));
        addNote("old", "x");
        // Position 2 edits the note added just before, so "old" is replaced and does not appear in
        // the list.
        assertTrue(saved(2, "older", "y"));
        // A text of a single space counts as empty.
        assertFalse("an empty note stays open", saved(-1, "none", " "));
        open();
        v(R.id.quickNotes).performClick();
        assertEquals("#SHOP #OLDER ", tags(top()));
    }

    @Test
    public void locationLinkReachesEditor() {
        open();
        v(R.id.quickNotes).performClick();
        // a tap anywhere on the header row, here on its label, is a tap on its send button
        idle(20);
        // The label is the second child of the send button's parent; the touch lands 5 px inside
        // its top right corner, in the parent's coordinates.
        View label = ((ViewGroup) all(top(), R.id.sendLocation).get(0).getParent()).getChildAt(1);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            ((View) label.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, label.getX() + label.getWidth() - 5, label.getY() + 5, 0));
        idle(0);
        // Peeked, not popped, so the same intent can build the picker after started() pops it.
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertEquals("com.velnenor.PlacePickerActivity0", started());
        // The permission and a last known GPS fix let the picker send 12.5, -3.25 without waiting
        // for a live fix.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location place = new Location("gps");
        place.setLatitude(12.5);
        place.setLongitude(-3.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", place);
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, intent).setup().get();
        picker.findViewById(R.id.popup_place_send).performClick();
        assertTrue(picker.isFinishing());
        // the editor is back
        ime.onStartInputView(info, false);
        // The coordinates appear exactly as given, 12.5 then -3.25, in the link's query.
        assertEquals("https://maps.google.com/?q=12.5,-3.25", text());
    }

    @Test
    public void bottomCategoriesOneHighlight() {
        open();
        popup.bottomTabs[1].performClick();
        assertEquals("B1", selected());
        popup.bottomPager.setCurrentItem(2);
        assertEquals("B2", selected());
        popup.topTabs[3].performClick();
        assertEquals("T3", selected());
    }

    @Test
    public void recentEmojiKeptAcrossRestarts() {
        // left by an earlier run
        app.getSharedPreferences("recent_emojis", 0).edit().putString("recent", "\uD83D\uDC36~").commit();
        // The stored list ends each emoji with "~"; one stored entry is enough for the recent page
        // to open first.
        open();
        assertEquals("opens on the recent page", "T0", selected());
        popup.topTabs[2].performClick();
        pick(top(), 1);
        // Two picks from tab 2 leave two recent entries but only one new stored one, so one of the
        // picks matches the stored emoji and is not added twice; the older entry stays first.
        pick(top(), 0x36);
        popup.topTabs[0].performClick();
        assertEquals(2, ((GridView) top()).getCount());
        assertEquals("\uD83D\uDC36~\uD83D\uDC01~", app.getSharedPreferences("recent_emojis", 0).getString("recent", ""));
    }
}
