package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Key/value numbers in t_publicdata (key_data, value_data), e.g. "lastpulltime_msgs". A key that
 * was never set reads as 0.
 */
public class PublicDataStore {

    public static long getValueForKey(LockableDatabase lockDb, final String key) {
        try {
            Long value = lockDb.execute(false, new LockableDatabase.DbCallback<Long>() {
                @Override
                public Long doDbWork(SQLiteDatabase db) {
                    Cursor cursor = db.query("t_publicdata", new String[]{"value_data"}, "key_data=?",
                            new String[]{key}, null, null, null);
                    try {
                        return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
                    } finally {
                        cursor.close();
                    }
                }
            });
            return value == null ? 0 : value;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Safe inside another store's callback: the lock is re-entrant and the write joins that
     * callback's transaction.
     */
    public static void setValueForKey(LockableDatabase lockDb, final String key, final long value) {
        lockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
            @Override
            public Void doDbWork(SQLiteDatabase db) {
                setValueForKey(db, key, value);
                return null;
            }
        });
    }

    /**
     * Updates the key's row, or inserts one when the key is new.
     */
    public static void setValueForKey(SQLiteDatabase db, String key, long value) {
        ContentValues values = new ContentValues();
        values.put("value_data", value);
        if (db.update("t_publicdata", values, "key_data=?", new String[]{key}) == 0) {
            values.put("key_data", key);
            db.insert("t_publicdata", null, values);
        }
    }
}
