/*
 * CalendarStub: stand-in for the phone's calendar provider, registered under the authority
 * com.android.calendar. It has one calendar, _ID 1, and keeps each row inserted into a table
 * (events, reminders) under the next id of that table, answering with the row's URI, such as
 * content://com.android.calendar/events/1, as the phone's provider does.
 */

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps inserted rows in memory and answers queries only for the calendars table, returning null
 * for any other.
 */
public class CalendarStub extends ContentProvider {

    /** Each inserted row with its table, in the order of insertion. */
    public final List<Pair<String, ContentValues>> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"calendars".equals(uri.getPathSegments().get(0))) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] { Calendars._ID });
        cursor.addRow(new Object[] { 1 });
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        rows.add(Pair.create(table, new ContentValues(values)));
        // The id is the count of this table's rows, while the phone's provider assigns database
        // ids.
        long id = 0;
        for (Pair<String, ContentValues> row : rows) {
            if (row.first.equals(table)) {
                id++;
            }
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
