package com.velnenor;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvara.keyboard.emoji.R;
import com.velnenor.db.NotificationDatabase;
import com.velnenor.model.Note;

/**
 * Edits one quick note's tag and text. The extra "Edit_Option" is the notes grid position of the
 * note (row 0 is the send-location header), or -1 for a new note.
 */
public final class QuickNotes extends Activity {
	EditText tagEdit;
	EditText textEdit;
	/**
	 * The Notes table Id of the note being edited, -1 for a new note.
	 */
	long currentNoteId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_quick_note);
		tagEdit = (EditText) findViewById(R.id.popup_note_tag);
		textEdit = (EditText) findViewById(R.id.popup_note_text);
		int position = getIntent().getIntExtra("Edit_Option", -1);
		if (position > 0)
		{
			Note note = new NotificationDatabase(this).getNotes().get(position - 1);
			currentNoteId = note.id;
			tagEdit.setText(note.tag);
			textEdit.setText(note.text);
		}
		findViewById(R.id.popup_note_save).setOnClickListener(new QuickNotesClickListener(this));
	}

	/**
	 * Saves the note under id (a new row for -1) and closes; a note without text is not saved.
	 */
	static void saveNote(QuickNotes quickNotes, long id)
	{
		String text = quickNotes.textEdit.getText().toString();
		if (TextUtils.isEmpty(text.trim()))
		{
			Toast.makeText(quickNotes, R.string.popup_note_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		ContentValues values = new ContentValues();
		values.put("Tag", quickNotes.tagEdit.getText().toString());
		values.put("Text", text);
		SQLiteDatabase db = new NotificationDatabase(quickNotes).getWritableDatabase();
		if (id == -1)
			db.insert("Notes", null, values);
		else
			db.update("Notes", values, "Id = ?", new String[]{String.valueOf(id)});
		db.close();
		quickNotes.finish();
	}
}
