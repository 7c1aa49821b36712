package com.obdarex.her.settings.data.db;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the QLove device's settings provider (content://com.obdarex.her.settings.data.db.DataProvider):
 * the "account" table holds one row, the device's account as JSON in "account_data". The row is
 * written through insert/update, and, as the settings app does, from the ACTION_REFRESH_DATA
 * broadcast (extra ACTION_EXTRA_DATA) that an app sends after changing the bound number.
 */
public class DataProvider extends ContentProvider {
    public static final String ACCOUNT_DATA = "account_data";
    private String account;

    @Override
    public boolean onCreate() {
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                account = intent.getStringExtra("ACTION_EXTRA_DATA");
            }
        }, new IntentFilter("ACTION_REFRESH_DATA"));
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkTable(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", ACCOUNT_DATA});
        if (account != null) {
            cursor.addRow(new Object[]{1, account});
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        checkTable(uri);
        account = values.getAsString(ACCOUNT_DATA);
        return Uri.withAppendedPath(uri, "1");
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkTable(uri);
        boolean had = account != null;
        account = values.getAsString(ACCOUNT_DATA);
        return had ? 1 : 0;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        checkTable(uri);
        boolean had = account != null;
        account = null;
        return had ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/account";
    }

    private static void checkTable(Uri uri) {
        if (uri.getPathSegments().isEmpty() || !"account".equals(uri.getPathSegments().get(0))) {
            throw new IllegalArgumentException("no such table: " + uri);
        }
    }
}
