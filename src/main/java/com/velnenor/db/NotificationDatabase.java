/*
 * Creates and reads a SQLite database with two tables, quick notes and server notifications.
 * SQLiteOpenHelper runs onCreate the first time the file is opened at version 1. Each read method
 * opens the database, walks a cursor copying columns by position into model objects, and then
 * closes the cursor and the database.
 */
package com.velnenor.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velnenor.model.AlertAnnouncement;
import com.velnenor.model.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the quick notes (Notes) and the notifications fetched from the server
 * (AlertAnnouncementData, one row per server Id).
 */
public class NotificationDatabase extends SQLiteOpenHelper {
    static final String NAME = "notifications.db";

    public NotificationDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives each new note a larger id than any before it, so ordering by Id in
        // getNotes is insertion order.
        db.execSQL("CREATE TABLE Notes (Id INTEGER PRIMARY KEY AUTOINCREMENT, Tag TEXT, Text TEXT)");
        // Id has no AUTOINCREMENT, so the server's id is stored as given, and the primary key
        // allows only one row per Id.
        db.execSQL("CREATE TABLE AlertAnnouncementData (Id INTEGER PRIMARY KEY, Type TEXT, Title TEXT,"
                + " Message TEXT, Url TEXT, Img TEXT, Page TEXT, DateTime TEXT, PushTime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The saved notifications, newest first. */
    public List<AlertAnnouncement> getAllNotifications() {
        List<AlertAnnouncement> list = new ArrayList<AlertAnnouncement>();
        SQLiteDatabase db = getReadableDatabase();
        // Columns are read back by index, so this select list and the getters below must stay in
        // the same order. DateTime is TEXT, so rows are sorted by string comparison.
        Cursor cursor = db.rawQuery("SELECT Id, Type, Title, Message, Url, Img, Page, DateTime, PushTime"
                + " FROM AlertAnnouncementData ORDER BY DateTime DESC", null);
        while (cursor.moveToNext()) {
            AlertAnnouncement item = new AlertAnnouncement();
            item.id = cursor.getLong(0);
            item.type = cursor.getString(1);
            item.title = cursor.getString(2);
            item.message = cursor.getString(3);
            item.url = cursor.getString(4);
            item.imagePath = cursor.getString(5);
            item.page = cursor.getString(6);
            item.dateTime = cursor.getString(7);
            item.pushTime = cursor.getString(8);
            list.add(item);
        }
        cursor.close();
        db.close();
        return list;
    }

    /** The saved notes, oldest first. */
    public List<Note> getNotes() {
        List<Note> notes = new ArrayList<Note>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT Id, Tag, Text FROM Notes ORDER BY Id", null);
        while (cursor.moveToNext()) {
            Note note = new Note();
            note.id = cursor.getLong(0);
            note.tag = cursor.getString(1);
            note.text = cursor.getString(2);
            notes.add(note);
        }
        cursor.close();
        db.close();
        return notes;
    }
}
