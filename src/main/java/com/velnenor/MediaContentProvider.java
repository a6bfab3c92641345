package com.velnenor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Lets editors read the stickers and GIFs the keyboard sends: content://AUTHORITY/<file> is that
 * file of the keyboard's media folder, read only.
 */
public final class MediaContentProvider extends ContentProvider
{
    static final String AUTHORITY = "com.ixvara.keyboard.emoji.media";

    @Override
    public boolean onCreate()
    {
        return true;
    }

    public static File mediaFolder(android.content.Context context)
    {
        return new File(context.getFilesDir(), "media");
    }

    /**
     * The content Uri under which this provider serves a file of the media folder.
     */
    public static Uri uriFor(String fileName)
    {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(fileName).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        // only the folder's own files: the last path segment, never a path that leaves it
        File file = new File(mediaFolder(getContext()), uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri)
    {
        return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
