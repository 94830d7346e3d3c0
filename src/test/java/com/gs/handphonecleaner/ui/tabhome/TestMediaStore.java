/*
 * A test ContentProvider standing in for MediaStore. install registers it under
 * MediaStore.AUTHORITY through Robolectric, so ContentResolver calls for media URIs reach it, and
 * onCreate creates its in-memory table. add sends a row through the resolver into insert, which
 * stamps media_type from the collection URI and returns an item URI ending in the new _id. query
 * and delete build the same WHERE clause with where and args, so a collection URI sees only its
 * media type and an item URI only its row. update is not supported.
 */
package com.gs.handphonecleaner.ui.tabhome;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's MediaStore, which Robolectric lacks: one SQLite table of files, with images and videos
 * told apart by media_type as in the real one. Files are registered as a media scan would.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * In memory; its rows last only as long as this provider instance.
     */
    private SQLiteDatabase db;

    public static TestMediaStore install() {
        // Returns the provider instance, so tests can call add and paths on it directly.
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path creates an in-memory database with no file behind it.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT,"
                + " mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, duration INTEGER, orientation INTEGER)");
        return true;
    }

    /** Registers file (its size as it is now) and gives its content URI. */
    public Uri add(Uri collection, File file, String mimeType, long modified) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // Removes only the last extension: "clip.mp4" becomes "clip", "a.b.jpg" becomes "a.b", and
        // a name with no dot stays the same.
        row.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // The length is read once here, so later changes to the file are not reflected in the row.
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_ADDED, modified);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        // The resolver passes the row to insert below, which sets media_type from collection.
        return getContext().getContentResolver().insert(collection, row);
    }

    /** The _data of every row of the collection, by _id. */
    public List<String> paths(Uri collection) {
        List<String> paths = new ArrayList<>();
        // Goes through this provider's query, so the collection's media-type filter applies. Rows
        // come back in _id order, and try-with-resources closes the cursor.
        try (Cursor cursor = query(collection, new String[]{MediaStore.MediaColumns.DATA}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    /** media_type of a collection URI (0 for Files, which holds all). */
    private static int mediaType(Uri uri) {
        String kind = uri.getPathSegments().get(1);
        return kind.equals("images") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : kind.equals("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : 0;
    }

    /** selection narrowed to the URI's media type and, for an item URI, its _id. */
    private static String where(Uri uri, String selection, List<String> args) {
        // A null selection becomes "1", which is always true, so the AND clauses can be appended.
        // The caller's selection is wrapped in brackets so an OR inside it cannot bind to the
        // appended terms. Its args come first, matching the placeholder order.
        StringBuilder where = new StringBuilder(selection == null ? "1" : "(" + selection + ")");
        if (mediaType(uri) != 0) {
            where.append(" AND media_type = ?");
            args.add(String.valueOf(mediaType(uri)));
        }
        String last = uri.getLastPathSegment();
        // An item URI such as .../images/media/5 ends in digits and adds _id = 5; a collection URI
        // ends in "media" and adds nothing.
        if (last.matches("\\d+")) {
            where.append(" AND _id = ?");
            args.add(last);
        }
        return where.toString();
    }

    private static List<String> args(String[] selectionArgs) {
        // Copied into a new ArrayList because the list from Arrays.asList is fixed-size, and where
        // appends to it.
        return selectionArgs == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(selectionArgs));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = args(selectionArgs);
        String where = where(uri, selection, args);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Overwrites any media_type the caller passed, and changes the caller's ContentValues in
        // place; a Files URI stores 0.
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType(uri));
        // Appends the new row id, e.g. .../images/media becomes .../images/media/3; a failed
        // insert returns -1, which ends up in the URI.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = args(selectionArgs);
        String where = where(uri, selection, args);
        // Returns the number of rows removed, with the same URI narrowing as query.
        return db.delete("files", where, args.toArray(new String[0]));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Throws on every call, so code that updates media rows cannot run against this provider.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // Returns no MIME type for any URI.
        return null;
    }
}
