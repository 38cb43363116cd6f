/*
 * Answers each query with one single-column row per string in rows, ignoring the URI, selection,
 * arguments and order. Insert, update and delete change nothing.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * MediaStore's provider for the tests (the host's part): every query answers its rows of paths.
 */
public class Media extends ContentProvider {
    String[] rows = {};

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The cursor takes the caller's projection as its columns, so each one-value row fits only
        // a one-column projection, such as the video list's DATA query.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String row : rows) {
            cursor.addRow(new Object[] {row});
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }

    @Override public String getType(Uri uri) { return null; }

    @Override public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
