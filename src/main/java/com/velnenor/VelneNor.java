/*
 * Runs the keyboard as an input method service: onCreate prepares the preferences, the
 * KeyboardSwitcher, the media folder, the audio state and the ringer-mode receiver, and
 * onCreateInputView builds the candidates strip with the keyboard view under it. Keys from the
 * view reach onKey, which types characters, handles enter, shift and delete, or sends
 * layout-switching codes either through the switch animator or straight to switchLayout and then
 * switchKeyboard. switchKeyboard reloads the dictionary when the shown language changes; either
 * way refreshInputState runs next, reading the word before the cursor into currentWord and
 * rebuilding the suggestions from dictionary. The emoji popup and the media helpers copy assets
 * into the media folder and commit them as content Uris that MediaContentProvider serves.
 * onCreateInputView has to run before onStartInputView and the key handlers, which use
 * keyboardView, inputView and the strip views without null checks.
 */
package com.velnenor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvara.keyboard.emoji.AnyApplication;
import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.NotesPopup;
import com.velnenor.addons.AddOnImpl;
import com.velnenor.keyboards.KeyboardAddOn;
import com.velnenor.keyboards.KeyboardFactory;
import com.velnenor.keyboards.KeyboardLayout;
import com.velnenor.keyboards.KeyboardType;
import com.velnenor.keyboards.views.AnyKeyboardView;
import com.velnenor.notes.NoteClipboard;
import com.velnenor.quicktext.QuickTextAddOn;
import com.velnenor.quicktext.QuickTextAddOnLoader;
import com.velnenor.receivers.SoundChangeListener;
import com.velnenor.receivers.SoundPreferencesChangedReceiver;
import com.velnenor.theme.KeyboardThemeFactory;
import com.velnenor.ui.settings.MainSettingsActivity;
import com.velnenor.utils.AppLog;
import com.velnenor.utils.OutOfMemoryRetrier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The input method: shows the language keyboards, types into the editor, suggests words and opens
 * the keyboard's menus, dialogs and the emoji popup.
 */
public class VelneNor extends InputMethodService implements SoundChangeListener
{
	static final String TAG = "VelneNor";

	/**
	 * Must be set by the time onCreateInputView calls setKeyboardService on it; the switching,
	 * shift and suggestion code uses it unchecked.
	 */
	AnyKeyboardView keyboardView;
	/**
	 * Bound to the main looper, so the work it is sent touches the views on the UI thread.
	 */
	final KeyboardUiHandler uiHandler = new KeyboardUiHandler(this);
	View inputView;
	View candidatesView;
	/**
	 * Holds one TextView per suggestion; showSuggestions clears and refills it on every call.
	 */
	LinearLayout suggestionsView;
	View closeCandidatesHint;
	/** Closed by the hint until the next input starts. */
	boolean candidatesClosed;
	/**
	 * Built on the first showOptionsPopup call and reused after that.
	 */
	PopupWindow optionsPopup;
	/**
	 * The last popup shown; each showEmojiPopup call replaces it with a new one.
	 */
	NotesPopup emojiPopup;
	SharedPreferences sharedPreferences;
	KeyboardSwitcher keyboardSwitcher;
	LayoutSwitchAnimator switchAnimator;
	/** The id of the language keyboard shown last. */
	CharSequence selectedKeyboardId;
	/**
	 * Recorded in onStartInput; the methods here read getCurrentInputEditorInfo instead.
	 */
	EditorInfo currentEditorInfo;
	Uri mediaUri;
	File mediaFolder;
	/**
	 * Null when the word list could not be opened; showSuggestions then shows no candidates.
	 */
	WordDictionary dictionary;
	/** The language keyboard whose dictionary (or override) is loaded. */
	String dictionaryLanguage;
	/** The word before the cursor, which a suggestion replaces. */
	String currentWord = "";
	AudioManager audioManager;
	SoundPreferencesChangedReceiver soundReceiver;
	/**
	 * True for any ringer mode but normal (silent or vibrate); playKeyClick stays quiet then.
	 */
	boolean silentMode;
	/**
	 * Shared by the delete key and the emoji popup's backspace button.
	 */
	final BackspaceListener backspaceListener = new BackspaceListener(this);
	/**
	 * Both the popup's refresh listener and the way onStartInputView sends text left in
	 * NoteClipboard.
	 */
	final EasyNotesSendListener easyNotesSendListener = new EasyNotesSendListener(this);

	@Override
	public void onCreate()
	{
		super.onCreate();
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		keyboardSwitcher = new KeyboardSwitcher(this);
		mediaFolder = MediaContentProvider.mediaFolder(this);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		soundReceiver = new SoundPreferencesChangedReceiver(this);
		// the ringer mode is a system broadcast, received from outside the app
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(soundReceiver, SoundPreferencesChangedReceiver.createIntentFilter(), Context.RECEIVER_EXPORTED);
		else
			registerReceiver(soundReceiver, SoundPreferencesChangedReceiver.createIntentFilter());
		// Sets silentMode from the current ringer mode, since the receiver only reports later
		// changes.
		onRingerModeChanged();
		switchAnimator = new LayoutSwitchAnimator(this);
	}

	@Override
	public void onDestroy()
	{
		// Pairs with the registration in onCreate.
		unregisterReceiver(soundReceiver);
		AnyApplication.getConfig().removePreferenceListener(switchAnimator);
		super.onDestroy();
	}

	public void onRingerModeChanged()
	{
		// Reads the ringer mode again each time the receiver reports a change.
		silentMode = audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
	}

	/**
	 * The candidates strip with the keyboard view under it.
	 */
	@Override
	public View onCreateInputView()
	{
		// Inflates the keyboard view, retrying if memory runs out.
		OutOfMemoryRetrier.getInstance().runWithRetry(TAG, new KeyboardViewInflater(this), true);
		keyboardView.setKeyboardService(this);
		// Inflated with no parent; the service attaches the returned view itself.
		inputView = getLayoutInflater().inflate(R.layout.keyboard_input_view, null);
		candidatesView = inputView.findViewById(R.id.keyboard_candidates);
		suggestionsView = (LinearLayout) inputView.findViewById(R.id.keyboard_suggestions);
		closeCandidatesHint = inputView.findViewById(R.id.keyboard_close_candidates_hint);
		closeCandidatesHint.setOnClickListener(new CandidatesHintHideListener(this));
		inputView.findViewById(R.id.keyboard_close_candidates).setOnClickListener(new CandidatesHintShowListener(this));
		((ViewGroup) inputView).addView(keyboardView);
		// A null selected id lets the switcher choose the first layout, before any language was
		// picked.
		keyboardView.setKeyboard(keyboardSwitcher.getKeyboard(getCurrentInputEditorInfo(), selectedId()));
		return inputView;
	}

	String selectedId()
	{
		return selectedKeyboardId == null ? null : selectedKeyboardId.toString();
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting)
	{
		super.onStartInput(attribute, restarting);
		currentEditorInfo = attribute;
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting)
	{
		super.onStartInputView(info, restarting);
		// Reset before switchKeyboard, whose refresh calls showSuggestions, so a strip closed in
		// one field reappears in the next.
		candidatesClosed = false;
		// With no selected theme the default theme is used, so theme is not null below.
		AddOnImpl theme = KeyboardThemeFactory.getSelectedAddOn(this);
		if (theme == null)
			theme = KeyboardThemeFactory.getDefaultAddOn(this);
		keyboardView.setTheme(theme);
		candidatesView.setBackgroundColor(theme.keyboardBackgroundColor);
		((TextView) inputView.findViewById(R.id.keyboard_close_candidates)).setTextColor(theme.keyTextColor);
		KeyboardLayout layout = keyboardSwitcher.getKeyboard(info, selectedId());
		// Passing the layout's own type means a letters layout makes its language the selected one
		// again.
		switchKeyboard(info, layout.type, layout);
		// text left for this editor while it was away (a note, a location link) is sent now
		if (NoteClipboard.pendingText != null)
			easyNotesSendListener.onRefresh();
	}

	@Override
	public void onFinishInputView(boolean finishingInput)
	{
		super.onFinishInputView(finishingInput);
		// The popups are dismissed when the keyboard hides, so they do not stay over the next
		// screen.
		if (optionsPopup != null && optionsPopup.isShowing())
			optionsPopup.dismiss();
		if (emojiPopup != null && emojiPopup.isShowing())
			emojiPopup.dismiss();
	}

	/**
	 * The one entry for keys. From the keyboard view (fromUI) a layout-switching key first goes
	 * through the switch animation, which hands it back here with fromUI false.
	 */
	public void onKey(int primaryCode, KeyboardLayout.Key key, int multiTapIndex, int[] nearByKeyCodes, boolean fromUI)
	{
		// Only presses from the view click; a key the animator hands back (fromUI false) makes no
		// second click.
		if (fromUI)
			playKeyClick(primaryCode);
		switch (primaryCode)
		{
			case KeyboardLayout.KEYCODE_ALPHABET:
			case KeyboardLayout.KEYCODE_SYMBOLS:
			case KeyboardLayout.KEYCODE_NEXT_LANGUAGE:
			case KeyboardLayout.KEYCODE_PREVIOUS_LANGUAGE:
			case KeyboardLayout.KEYCODE_MORE_SYMBOLS:
			case KeyboardLayout.KEYCODE_NUMBERS:
				// Next language slides left, previous language slides right, the other switches
				// fade.
				if (fromUI)
					switchAnimator.switchLayout(primaryCode == KeyboardLayout.KEYCODE_NEXT_LANGUAGE ? SwitchAnimationType.SLIDE_LEFT
							: primaryCode == KeyboardLayout.KEYCODE_PREVIOUS_LANGUAGE ? SwitchAnimationType.SLIDE_RIGHT
							: SwitchAnimationType.FADE, primaryCode);
				else
					switchLayout(primaryCode);
				break;

			case KeyboardLayout.KEYCODE_DELETE:
				backspaceListener.onAction();
				break;

			case KeyboardLayout.KEYCODE_SHIFT:
				// Shift flips the layout's own state; invalidate redraws the key labels in the new
				// case.
				KeyboardLayout layout = keyboardView.getKeyboard();
				layout.setShifted(!layout.isShifted());
				keyboardView.invalidate();
				break;

			case KeyboardLayout.KEYCODE_ENTER:
				handleEnter();
				break;

			case KeyboardLayout.KEYCODE_OPTIONS:
				showOptionsPopup();
				break;

			case KeyboardLayout.KEYCODE_EMOJI:
				showEmojiPopup();
				break;

			case KeyboardLayout.KEYCODE_QUICK_TEXT:
				showQuickTextDialog();
				break;

			default:
				// Positive codes are Unicode code points; toChars gives two chars above 0xFFFF,
				// for example 0x1F600 becomes a surrogate pair. Zero and unlisted negative codes
				// type nothing.
				if (primaryCode > 0)
				{
					getCurrentInputConnection().commitText(new String(Character.toChars(primaryCode)), 1);
					// Updates currentWord and shift, so after ". " an editor asking for sentence
					// caps gets a shifted keyboard.
					refreshInputState(true);
				}
				break;
		}
	}

	/**
	 * A held key: the language keys open the keyboard picker, the options key the keyboard menu.
	 */
	public boolean onLongPress(KeyboardLayout.Key key)
	{
		switch (key.code)
		{
			case KeyboardLayout.KEYCODE_NEXT_LANGUAGE:
			case KeyboardLayout.KEYCODE_PREVIOUS_LANGUAGE:
				showKeyboardPicker();
				return true;

			case KeyboardLayout.KEYCODE_OPTIONS:
				showInputMethodMenu();
				return true;
		}
		// Other keys are left unhandled for the caller.
		return false;
	}

	/**
	 * Letters and symbols (-2, which opens the symbols from the number pad too), more symbols (-95)
	 * and the number pad (-94) toggle with the current layout; -99 goes back to the letters; -97
	 * and -96 go to the next and previous enabled language keyboard.
	 */
	void switchLayout(int code)
	{
		EditorInfo editorInfo = getCurrentInputEditorInfo();
		KeyboardLayout current = keyboardView.getKeyboard();
		// The alphabet key (-99) matches no case below and keeps this default, giving the letters
		// layout.
		KeyboardType type = KeyboardType.Alphabet;
		switch (code)
		{
			case KeyboardLayout.KEYCODE_NEXT_LANGUAGE:
			case KeyboardLayout.KEYCODE_PREVIOUS_LANGUAGE:
				// Example: next from the second of three enabled keyboards asks the switcher for
				// the third, previous for the first.
				int direction = code == KeyboardLayout.KEYCODE_NEXT_LANGUAGE ? 1 : -1;
				// Switches as letters, so the new language becomes selectedKeyboardId.
				switchKeyboard(editorInfo, type, keyboardSwitcher.getNextKeyboard(current.addOn.id, direction));
				return;

			case KeyboardLayout.KEYCODE_SYMBOLS:
				// Example: symbols from letters or the number pad gives Symbols; from Symbols it
				// gives Alphabet.
				type = current.type == KeyboardType.Symbols ? KeyboardType.Alphabet : KeyboardType.Symbols;
				break;

			case KeyboardLayout.KEYCODE_MORE_SYMBOLS:
				// From Symbols it goes on to MoreSymbols; from any other layout, MoreSymbols
				// included, back to Symbols.
				type = current.type == KeyboardType.Symbols ? KeyboardType.MoreSymbols : KeyboardType.Symbols;
				break;

			case KeyboardLayout.KEYCODE_NUMBERS:
				type = current.type == KeyboardType.Numbers ? KeyboardType.Alphabet : KeyboardType.Numbers;
				break;
		}
		// The same language add-on, only the type changes.
		switchKeyboard(editorInfo, type, keyboardSwitcher.getKeyboard(current.addOn, type));
	}

	/**
	 * Shows the layout; letters make its language the selected keyboard, whose dictionary then
	 * gives the suggestions.
	 */
	public void switchKeyboard(EditorInfo editorInfo, KeyboardType type, KeyboardLayout layout)
	{
		// Symbols and number layouts leave the selected language as it was, so onStartInputView
		// returns to that language's letters.
		if (type == KeyboardType.Alphabet)
			selectedKeyboardId = layout.addOn.id;
		keyboardView.setKeyboard(layout);
		// Compares the add-on id with the language whose dictionary is loaded; the reload path
		// refreshes with updateShift false, the other path with true.
		if (!layout.addOn.id.equals(dictionaryLanguage))
			reloadDictionaries();
		else
			refreshInputState(true);
	}

	static String overrideKey(KeyboardAddOn addOn)
	{
		// For a keyboard with id x the key is "dictionary_override_x".
		return "dictionary_override_" + addOn.id;
	}

	/**
	 * Loads the word list of the shown language, or of the dictionary its override names.
	 */
	public void reloadDictionaries()
	{
		KeyboardAddOn language = keyboardView.getKeyboard().addOn;
		String overrideId = sharedPreferences.getString(overrideKey(language), null);
		// An override id naming no known keyboard is treated like no override.
		KeyboardAddOn source = overrideId == null ? null : keyboardSwitcher.findKeyboard(overrideId);
		if (source == null)
			source = language;
		try
		{
			dictionary = new WordDictionary(this, source.dictionaryResId);
		} catch (IOException e)
		{
			AppLog.w(TAG, "No word list for " + source.id + ": " + e);
			// With no word list the strip stays empty until the next reload.
			dictionary = null;
		}
		// Records the shown language, not the override source, because switchKeyboard compares
		// against the shown layout's id.
		dictionaryLanguage = language.id;
		refreshInputState(false);
	}

	/**
	 * Reads the word before the cursor again and shows its suggestions; with updateShift the
	 * keyboard also shifts where the editor asks for capitals (and the auto-caps setting is on).
	 */
	public void refreshInputState(boolean updateShift)
	{
		InputConnection connection = getCurrentInputConnection();
		EditorInfo editorInfo = getCurrentInputEditorInfo();
		currentWord = "";
		// At most 48 chars are read, so a longer word becomes its last 48 chars.
		CharSequence before = connection == null ? null : connection.getTextBeforeCursor(48, 0);
		if (before != null)
		{
			int start = before.length();
			// Walks back over word chars; for "hello wor" it stops at the space and currentWord is
			// "wor". Text ending in a space gives "".
			while (start > 0 && isWordChar(before.charAt(start - 1)))
				start--;
			currentWord = before.subSequence(start, before.length()).toString();
		}
		if (updateShift && connection != null && editorInfo != null)
		{
			KeyboardLayout layout = keyboardView.getKeyboard();
			// Both the auto-caps setting and a nonzero caps mode from the editor are needed to
			// shift.
			boolean shift = AnyApplication.getConfig().isKeyboardShifted() && connection.getCursorCapsMode(editorInfo.inputType) != 0;
			// Redraws only when the shift state actually changes.
			if (layout.isShifted() != shift)
			{
				layout.setShifted(shift);
				keyboardView.invalidate();
			}
		}
		showSuggestions();
	}

	static boolean isWordChar(char c)
	{
		// Digits and apostrophes are not word chars, so before the cursor "don't" gives
		// currentWord "t".
		int type = Character.getType(c);
		// the vowel signs of Indian scripts are marks, part of the word
		return Character.isLetter(c) || type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK;
	}

	void showSuggestions()
	{
		KeyboardSettings config = AnyApplication.getConfig();
		// Cleared first, so candidates for an earlier word never stay on screen.
		suggestionsView.removeAllViews();
		boolean shown = config.isShowSuggestions() && !candidatesClosed;
		candidatesView.setVisibility(shown ? View.VISIBLE : View.GONE);
		// Example: with a minimum length of 2, the word "a" shows an empty strip.
		if (!shown || dictionary == null || currentWord.length() == 0 || currentWord.length() < config.getMinimumSuggestionLength())
			return;
		// The close button's colour was themed in onStartInputView.
		int textColor = ((TextView) inputView.findViewById(R.id.keyboard_close_candidates)).getCurrentTextColor();
		for (String word : dictionary.getSuggestions(currentWord, sharedPreferences, config.isDictionaryEnabled("user"), config.getSuggestionCount()))
		{
			TextView candidate = new TextView(this);
			candidate.setText(word);
			candidate.setTextColor(textColor);
			candidate.setTextSize(18);
			candidate.setGravity(Gravity.CENTER);
			candidate.setOnClickListener(new CandidateClickListener(this, word));
			// Width 0 with weight 1 splits the strip equally among the candidates.
			suggestionsView.addView(candidate, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		}
	}

	/**
	 * Replaces the word before the cursor with the suggestion and a space.
	 */
	public void commitSuggestion(CharSequence suggestion)
	{
		InputConnection connection = getCurrentInputConnection();
		if (currentWord.length() > 0)
			connection.deleteSurroundingText(currentWord.length(), 0);
		connection.commitText(suggestion + " ", 1);
		refreshInputState(true);
	}

	static void closeCandidates(VelneNor keyboard)
	{
		// Keeps showSuggestions hiding the strip until onStartInputView clears the flag.
		keyboard.candidatesClosed = true;
		keyboard.suggestionsView.removeAllViews();
		keyboard.candidatesView.setVisibility(View.GONE);
	}

	void handleEnter()
	{
		EditorInfo editorInfo = getCurrentInputEditorInfo();
		// Example: a search field's IME_ACTION_SEARCH is performed; an editor with
		// IME_FLAG_NO_ENTER_ACTION, or with no action, gets a newline.
		int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
		if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action != EditorInfo.IME_ACTION_NONE
				&& action != EditorInfo.IME_ACTION_UNSPECIFIED)
			getCurrentInputConnection().performEditorAction(action);
		else
			getCurrentInputConnection().commitText("\n", 1);
		refreshInputState(true);
	}

	/**
	 * Clicks for a key from the keyboard while sound is on in the settings and the ringer is
	 * normal.
	 */
	void playKeyClick(int code)
	{
		if (!AnyApplication.getConfig().isSoundOnKeyPress() || silentMode)
			return;
		// Delete, enter and space have their own sounds; every other key uses the standard click.
		int effect = code == KeyboardLayout.KEYCODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE
				: code == KeyboardLayout.KEYCODE_ENTER ? AudioManager.FX_KEYPRESS_RETURN
				: code == KeyboardLayout.KEYCODE_SPACE ? AudioManager.FX_KEYPRESS_SPACEBAR : AudioManager.FX_KEYPRESS_STANDARD;
		// -1: the default key click volume
		audioManager.playSoundEffect(effect, -1f);
	}

	/**
	 * Shows a dialog over the keyboard's window.
	 */
	void showDialog(Dialog dialog)
	{
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// A service has no activity window, so the dialog is attached to the keyboard view's
		// window through its token.
		params.token = keyboardView.getWindowToken();
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		window.setAttributes(params);
		window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// The window attributes must be set before show for the token to take effect.
		dialog.show();
	}

	void showKeyboardPicker()
	{
		ArrayList<KeyboardAddOn> keyboards = keyboardSwitcher.getEnabledKeyboards();
		// Parallel arrays: the listener maps a picked row index back to the keyboard id at that
		// index.
		CharSequence[] entries = new CharSequence[keyboards.size()];
		CharSequence[] values = new CharSequence[keyboards.size()];
		for (int i = 0; i < entries.length; i++)
		{
			entries[i] = keyboards.get(i).name;
			values[i] = keyboards.get(i).id;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.kbd_pick_keyboard_title);
		builder.setItems(entries, new KeyboardPickListener(this, entries, values));
		showDialog(builder.create());
	}

	void showInputMethodMenu()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.kbd_menu_title);
		builder.setItems(R.array.kbd_menu_items, new InputMethodMenuListener(this));
		showDialog(builder.create());
	}

	static void openSettings(VelneNor keyboard)
	{
		Intent intent = new Intent(keyboard, MainSettingsActivity.class);
		// Needed to start an activity from the service, which is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		keyboard.startActivity(intent);
	}

	/**
	 * The dictionaries the shown keyboard's suggestions may come from instead of its own: row 0
	 * is none, then every language keyboard's word list.
	 */
	static void showDictionaryOverrideDialog(VelneNor keyboard)
	{
		ArrayList<KeyboardAddOn> keyboards = KeyboardFactory.getAllAvailableKeyboards(keyboard);
		CharSequence[] entries = new CharSequence[keyboards.size() + 1];
		// One extra row for "none"; values[0] stays null. Three keyboards give four rows, keyboard
		// i in row i + 1.
		CharSequence[] values = new CharSequence[keyboards.size() + 1];
		entries[0] = keyboard.getString(R.string.kbd_override_none);
		for (int i = 0; i < keyboards.size(); i++)
		{
			entries[i + 1] = keyboards.get(i).name;
			values[i + 1] = keyboards.get(i).id;
		}
		// The key of the language shown when the dialog opens.
		String prefKey = overrideKey(keyboard.keyboardView.getKeyboard().addOn);
		AlertDialog.Builder builder = new AlertDialog.Builder(keyboard);
		builder.setTitle(R.string.kbd_override_title);
		builder.setItems(entries, new DictionaryOverrideListener(keyboard, prefKey, entries, values));
		keyboard.showDialog(builder.create());
	}

	void showOptionsPopup()
	{
		if (optionsPopup == null)
		{
			View content = getLayoutInflater().inflate(R.layout.keyboard_options, null);
			// The three settings shortcuts differ only by the number passed: 1, 2 and 3.
			content.findViewById(R.id.keyboard_option_languages).setOnClickListener(new SettingsShortcutListener(this, 1));
			content.findViewById(R.id.keyboard_option_themes).setOnClickListener(new SettingsShortcutListener(this, 2));
			content.findViewById(R.id.keyboard_option_settings).setOnClickListener(new SettingsShortcutListener(this, 3));
			content.findViewById(R.id.keyboard_option_tutorial).setOnClickListener(new TutorialClickListener(this));
			content.findViewById(R.id.keyboard_option_close).setOnClickListener(new DismissClickListener(this));
			optionsPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Shown at the bottom of the keyboard view's window.
		optionsPopup.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The texts of the selected quick-text add-on; the chosen one is typed.
	 */
	void showQuickTextDialog()
	{
		// the word typed so far stays: the quick text goes after it
		currentWord = "";
		QuickTextAddOn addOn = QuickTextAddOnLoader.getAddOn(this);
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		// Rows follow texts; icons is read at the same index for each row.
		for (int i = 0; i < addOn.texts.length; i++)
		{
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("icon", Integer.valueOf(R.drawable.smily));
			row.put("symbol", addOn.icons[i]);
			row.put("text", addOn.texts[i]);
			rows.add(row);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, rows, R.layout.keyboard_quick_text_item, new String[] {"icon", "symbol", "text"},
				new int[] {R.id.keyboard_quick_text_icon, R.id.keyboard_quick_text_symbol, R.id.keyboard_quick_text_label});
		adapter.setViewBinder(new DrawableViewBinder(this, addOn));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(addOn.getName());
		// The listener gets the adapter to read the picked row.
		builder.setAdapter(adapter, new SuggestionPickListener(this, adapter));
		showDialog(builder.create());
	}

	/**
	 * The popup of emoji, stickers, GIFs, emoji art and notes, over the keyboard, with the
	 * keyboard's listeners for what is picked in it.
	 */
	void showEmojiPopup()
	{
		// A new popup each call; every listener is set before show.
		NotesPopup popup = new NotesPopup(this, inputView);
		popup.backspaceAction = backspaceListener;
		popup.lettersAction = new AlphabetModeListener(this);
		popup.numbersAction = new NumbersModeListener(this);
		popup.closeAction = new PopupDismissListener(this, popup);
		popup.symbolsAction = new SymbolsModeListener(this);
		popup.emojiSelectListener = new EmojiSendListener(this);
		popup.stickerItemListener = new StickerGifSendListener(this);
		popup.stickerSelectListener = new EmojiArtSendListener(this);
		popup.viewClickListener = new LocationPickListener(this);
		popup.refreshListener = easyNotesSendListener;
		emojiPopup = popup;
		popup.show();
	}

	/**
	 * The popup's mode buttons: 1 letters, 2 symbols, 3 the number pad; the popup closes.
	 */
	static void switchToMode(VelneNor keyboard, int mode)
	{
		if (keyboard.emojiPopup != null && keyboard.emojiPopup.isShowing())
			keyboard.emojiPopup.dismiss();
		// Any mode but 2 or 3 gives the letters layout.
		KeyboardType type = mode == 2 ? KeyboardType.Symbols : mode == 3 ? KeyboardType.Numbers : KeyboardType.Alphabet;
		// Stays with the language of the layout shown now.
		keyboard.switchKeyboard(keyboard.getCurrentInputEditorInfo(), type,
				keyboard.keyboardSwitcher.getKeyboard(keyboard.keyboardView.getKeyboard().addOn, type));
	}

	/**
	 * Copies the asset stickers/<category>/<name> (a still image) or gif/<category>/<name> into
	 * the media folder as fileName; returns the content Uri editors may read it by, or null.
	 */
	static Uri prepareMediaFile(VelneNor keyboard, String name, String category, File folder, Boolean stillImage, String fileName)
	{
		// Example: name "cat.png", category "animals" and stillImage true give
		// "stickers/animals/cat.png".
		String asset = (stillImage ? "stickers/" : "gif/") + category + "/" + name;
		// Creates the folder if it is missing; if the file still cannot be written, the catch
		// below reports it.
		folder.mkdirs();
		try
		{
			InputStream in = keyboard.getAssets().open(asset);
			OutputStream out = new FileOutputStream(new File(folder, fileName));
			try
			{
				byte[] buffer = new byte[8192];
				int read;
				// Copies 8 KB at a time until read returns -1 at the end of the asset; an existing
				// file of that name is overwritten.
				while ((read = in.read(buffer)) > 0)
					out.write(buffer, 0, read);
			} finally
			{
				in.close();
				out.close();
			}
		} catch (IOException e)
		{
			AppLog.w(TAG, "Could not copy " + asset + ": " + e);
			keyboard.showMessage(keyboard.getString(R.string.kbd_media_failed, name));
			// The user has already been told, so callers only pass the null on.
			return null;
		}
		// The provider reads from the media folder, so the Uri serves this copy only when folder
		// is that folder.
		return MediaContentProvider.uriFor(fileName);
	}

	/**
	 * Sends the file as content where the editor accepts its MIME type, else says it doesn't.
	 */
	static void commitMediaContent(VelneNor keyboard, String description, String mimeType, Uri uri)
	{
		if (uri == null)
			return;
		EditorInfo editorInfo = keyboard.getCurrentInputEditorInfo();
		boolean accepted = false;
		if (editorInfo != null && editorInfo.contentMimeTypes != null)
		{
			for (String type : editorInfo.contentMimeTypes)
			{
				if (ClipDescription.compareMimeTypes(mimeType, type))
					accepted = true;
			}
		}
		if (!accepted)
		{
			keyboard.showMessage(keyboard.getString(R.string.kbd_media_not_supported, mimeType));
			return;
		}
		InputContentInfo content = new InputContentInfo(uri, new ClipDescription(description, new String[] {mimeType}));
		// The read grant lets the editor open the Uri from MediaContentProvider.
		keyboard.getCurrentInputConnection().commitContent(content, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
	}

	public void showMessage(CharSequence message)
	{
		// Used by the media helpers to report failed copies and unsupported types.
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
}
