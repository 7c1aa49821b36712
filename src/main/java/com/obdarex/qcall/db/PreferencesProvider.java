/*
 * Routes provider reads and writes to string preferences named by the URI path. query and delete
 * need both the spName and key segments. insert and update use only spName and take keys from the
 * ContentValues, and insert just delegates to update. Any value is stored as its toString() text,
 * so readers always get strings back.
 */
package com.obdarex.qcall.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * 以 ContentProvider 形式对外提供 PreferencesUtils 的字符串存储，供其他进程读写。
 * Uri 为 content://{getAuthorities()}/{spName}/{key}：query 返回一行一列 "value"；
 * insert/update 把 ContentValues 的每一项写入该 spName；delete 删除该 key。
 */
public abstract class PreferencesProvider extends ContentProvider {
    private static final String COLUMN_VALUE = "value";

    public abstract String getAuthorities();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_VALUE});
        // A URI with fewer than two path segments throws IndexOutOfBoundsException here. A missing
        // key yields one row holding null, not an empty cursor.
        cursor.addRow(new Object[]{PreferencesUtils.getString(getContext(), path.get(0), path.get(1), null)});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns the given uri rather than one for a new row, since rows are just keys in the
        // preferences file.
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String spName = uri.getPathSegments().get(0);
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            Object value = entry.getValue();
            // A null value goes to putString(key, null), which the SharedPreferences editor treats
            // as removing the key.
            PreferencesUtils.putString(getContext(), spName, entry.getKey(), value == null ? null : value.toString());
        }
        // Counts the entries written, so two values give 2, whatever selection was passed.
        return values.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        // Mode 0 is MODE_PRIVATE, the same as PreferencesUtils uses. It returns 1 even when the
        // key was absent.
        getContext().getSharedPreferences(path.get(0), 0).edit().remove(path.get(1)).apply();
        return 1;
    }
}
