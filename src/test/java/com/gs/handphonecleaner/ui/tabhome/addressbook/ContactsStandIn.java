/*
 * Answers the contacts queries and merges the app makes, using in-memory lists that the tests fill
 * and inspect directly. A query on the groups URI returns one row per title, numbered from 1. A
 * query on the data URI returns one row per non-null name, phone or note of each raw contact,
 * limited to the mimetypes passed as selection arguments. An update on the aggregation exceptions
 * URI moves one raw contact into another's contact; inserts, deletes and other updates throw.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.AggregationExceptions;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the phone's contacts provider, which Robolectric lacks: raw contacts with their
 * name, phone and note rows, groups, and the aggregation exceptions it applies (a raw contact kept
 * together with another joins that one's contact). Writes need WRITE_CONTACTS, as on a phone.
 */
public class ContactsStandIn extends ContentProvider {
    /**
     * One raw contact: id is fixed when it is added, while contactId changes when a merge joins it
     * to another contact. A null name, phone or note means no data row of that kind.
     */
    public static class Raw {
        long id;
        long contactId;
        String name;
        String phone;
        String note;
    }

    /**
     * Package-visible so tests in this package can seed both lists and read the outcome of a
     * merge.
     */
    final List<Raw> raws = new ArrayList<>();
    final List<String> groups = new ArrayList<>();

    /**
     * Ids are 1-based and follow insertion order, which update relies on to turn an id into a list
     * index (id 1 is index 0); each raw starts as a contact of its own, so contactId equals id.
     */
    Raw add(String name, String phone, String note) {
        Raw raw = new Raw();
        raw.id = raws.size() + 1;
        raw.contactId = raw.id;
        raw.name = name;
        raw.phone = phone;
        raw.note = note;
        raws.add(raw);
        return raw;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The cursor takes the caller's projection, and row fills each requested column by name
        // from the map; columns the map lacks come back null.
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.equals(Groups.CONTENT_URI)) {
            for (int i = 0; i < groups.size(); i++) {
                row(cursor, Map.of(Groups._ID, i + 1, Groups.TITLE, groups.get(i)));
            }
        } else if (uri.equals(Data.CONTENT_URI)) {
            // The selection text is ignored: every argument is taken as a mimetype to include, so
            // a query for name and phone rows gets no note rows.
            List<String> mimetypes = Arrays.asList(args);
            for (Raw raw : raws) {
                String[][] rows = {{StructuredName.CONTENT_ITEM_TYPE, raw.name}, {Phone.CONTENT_ITEM_TYPE, raw.phone},
                        {Note.CONTENT_ITEM_TYPE, raw.note}};
                for (String[] data : rows) {
                    // Skipping null fields also keeps Map.of, which rejects null values, from
                    // throwing; the lookup key is derived from the contact id, so a raw merged
                    // into contact 1 reports lookup1.
                    if (data[1] != null && mimetypes.contains(data[0])) {
                        row(cursor, Map.of(Data.CONTACT_ID, raw.contactId, Data.RAW_CONTACT_ID, raw.id,
                                Data.LOOKUP_KEY, "lookup" + raw.contactId, Data.MIMETYPE, data[0], Data.DATA1, data[1]));
                    }
                }
            }
        }
        return cursor;
    }

    private static void row(MatrixCursor cursor, Map<String, Object> values) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : cursor.getColumnNames()) {
            row.add(values.get(column));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Permission is checked before anything else, so a refused write changes no raw and the
        // caller sees SecurityException.
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission Denial: requires android.permission.WRITE_CONTACTS");
        }
        // Only keep-together exceptions are handled; any other type or URI throws.
        if (!uri.equals(AggregationExceptions.CONTENT_URI)
                || values.getAsInteger(AggregationExceptions.TYPE) != AggregationExceptions.TYPE_KEEP_TOGETHER) {
            throw new UnsupportedOperationException(uri.toString());
        }
        // Example: RAW_CONTACT_ID1 1 and RAW_CONTACT_ID2 2 read indexes 0 and 1, and raw 2 takes
        // contact id 1; an id outside 1 to raws.size() throws IndexOutOfBoundsException.
        Raw first = raws.get(values.getAsInteger(AggregationExceptions.RAW_CONTACT_ID1) - 1);
        raws.get(values.getAsInteger(AggregationExceptions.RAW_CONTACT_ID2) - 1).contactId = first.contactId;
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException(uri.toString());
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
