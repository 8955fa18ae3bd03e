/*
 * An in-memory ContentProvider used in place of the device calendar. insert appends each
 * ContentValues to a list keyed by the URI's first path segment and returns the URI with the row's
 * 1-based position appended. query ignores projection, selection and sort, and returns one _ID
 * column numbered 1..n for that table's rows. delete and update change nothing and return 0.
 */
package com.telnenix.master.course;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's calendar for the booking tests: keeps the calendars, events and reminders written
 * to it (one table per first path segment) and answers queries for calendar ids.
 */
public class CalendarStore extends ContentProvider {

    public final Map<String, List<ContentValues>> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The rows written to a table ("calendars", "events", "reminders"). */
    public List<ContentValues> rows(String table) {
        List<ContentValues> rows = tables.get(table);
        // An unknown table gets a fresh list that is not stored in tables, so callers see it as
        // empty.
        return rows == null ? new ArrayList<ContentValues>() : rows;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
        List<ContentValues> rows = rows(uri.getPathSegments().get(0));
        for (int i = 0; i < rows.size(); i++) {
            // Ids follow insertion order: two inserted calendars give rows 1 and 2, the same ids
            // that insert returned for them.
            cursor.addRow(new Object[]{(long) i + 1});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        if (!tables.containsKey(table)) {
            tables.put(table, new ArrayList<ContentValues>());
        }
        tables.get(table).add(values);
        // Query parameters are cleared before the id is appended; the id is the table's new size,
        // so a third event gives .../events/3.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), tables.get(table).size());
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
