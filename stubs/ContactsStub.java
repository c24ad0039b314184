/*
 * ContactsStub: stand-in for the phone's contacts provider, registered under ContactsContract's
 * authority. It holds the contacts it is given, with ids counting from 1, and answers the queries
 * that the app and the contacts picker make: Contacts.CONTENT_URI lists every contact, and
 * Contacts.CONTENT_FILTER_URI/<name> each contact whose name contains <name>, ignoring case.
 */

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves contacts from an in-memory name list, with each name's 1-based position as its id.
 */
public class ContactsStub extends ContentProvider {

    private final List<String> names = new ArrayList<>();

    public void add(String name) {
        names.add(name);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String filter = "";
        if (uri.toString().startsWith(Contacts.CONTENT_FILTER_URI.toString())) {
            filter = uri.getLastPathSegment().toLowerCase(Locale.ROOT);
        }
        String[] columns = projection != null ? projection : new String[] { Contacts._ID, Contacts.DISPLAY_NAME };
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).toLowerCase(Locale.ROOT).contains(filter)) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // Every requested column other than _ID gets the name, and selection and
                    // sortOrder are ignored, unlike the phone's provider.
                    row[c] = Contacts._ID.equals(columns[c]) ? (Object) (i + 1) : names.get(i);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
