package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdarex.core.process.db.entity.JyUnRead;
import com.obdarex.core.process.entity.ResponeUnReadGetLastReadMsgSeqEntity;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Data access for t_unread: one row per conversation (totype, toid, gid) with its unread count,
 * last read and newest message seq, not-see flag and placed-top order.
 */
public class UnReadStore {

    private final static String TAG = UnReadStore.class.getSimpleName();
    private static final String WHERE = "totype=? AND toid=? AND gid=?";

    private LockableDatabase mLockDb;

    UnReadStore(LockableDatabase lockableDb) {
        mLockDb = lockableDb;
    }

    private static String[] whereArgs(int toType, long toId, long gid) {
        return new String[]{String.valueOf(toType), String.valueOf(toId), String.valueOf(gid)};
    }

    /**
     * Writes the values to the conversation's row, adding the row when there is none.
     */
    private static void updateOrInsert(SQLiteDatabase db, int toType, long toId, long gid, ContentValues values) {
        values.put("time", System.currentTimeMillis());
        if (db.update("t_unread", values, WHERE, whereArgs(toType, toId, gid)) == 0) {
            values.put("totype", toType);
            values.put("toid", toId);
            values.put("gid", gid);
            db.insert("t_unread", null, values);
        }
    }

    /**
     * Every conversation's row; null when the query fails.
     */
    public List<JyUnRead> getAllUnRead() {
        try {
            return mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyUnRead>>() {
                @Override
                public List<JyUnRead> doDbWork(SQLiteDatabase db) {
                    List<JyUnRead> list = new ArrayList<JyUnRead>();
                    Cursor cursor = db.query("t_unread", new String[]{"_id", "totype", "toid", "gid",
                            "unread_count", "lastread_msgseq", "newest_msgseq", "not_see",
                            "placed_top_order", "time"}, null, null, null, null, null);
                    try {
                        while (cursor.moveToNext()) {
                            JyUnRead unRead = new JyUnRead();
                            unRead.setId(cursor.getLong(0));
                            unRead.setToType(cursor.getInt(1));
                            unRead.setToId(cursor.getLong(2));
                            unRead.setGid(cursor.getLong(3));
                            unRead.setUnreadCount(cursor.getInt(4));
                            unRead.setLastReadMsgSeq(cursor.getDouble(5));
                            unRead.setNewestMsgSeq(cursor.getDouble(6));
                            unRead.setNotSee(cursor.getInt(7));
                            unRead.setPlacedTopOrder(cursor.getInt(8));
                            unRead.setTime(cursor.getLong(9));
                            list.add(unRead);
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getAllUnRead exception : " + e);
            return null;
        }
    }

    /**
     * Last read seq and unread count of the conversation (0 for a conversation without a row);
     * null when the query fails.
     */
    public ResponeUnReadGetLastReadMsgSeqEntity getLastReadMsgSeq(final int toType, final long toId, final long gid) {
        try {
            return mLockDb.execute(false, new LockableDatabase.DbCallback<ResponeUnReadGetLastReadMsgSeqEntity>() {
                @Override
                public ResponeUnReadGetLastReadMsgSeqEntity doDbWork(SQLiteDatabase db) {
                    ResponeUnReadGetLastReadMsgSeqEntity entity = new ResponeUnReadGetLastReadMsgSeqEntity();
                    entity.setToType(toType);
                    entity.setToId(toId);
                    entity.setGid(gid);
                    Cursor cursor = db.query("t_unread", new String[]{"lastread_msgseq", "unread_count"},
                            WHERE, whereArgs(toType, toId, gid), null, null, null);
                    try {
                        if (cursor.moveToFirst()) {
                            entity.setLastReadMsgSeq(cursor.getDouble(0));
                            entity.setUnreadCount(cursor.getLong(1));
                        }
                    } finally {
                        cursor.close();
                    }
                    return entity;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getLastReadMsgSeq exception : " + e);
            return null;
        }
    }

    /**
     * Counts a message of another user: one more unread and its seq as the newest, unless the
     * conversation's newest counted is not older (a message stored by both push and pull counts once).
     */
    public void addUnRead(final int toType, final long toId, final long gid, final double msgSeq) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    ContentValues values = new ContentValues();
                    Cursor cursor = db.query("t_unread", new String[]{"unread_count", "newest_msgseq"},
                            WHERE, whereArgs(toType, toId, gid), null, null, null);
                    try {
                        boolean found = cursor.moveToFirst();
                        if (found && cursor.getDouble(1) >= msgSeq) {
                            return null;
                        }
                        values.put("unread_count", (found ? cursor.getInt(0) : 0) + 1);
                    } finally {
                        cursor.close();
                    }
                    values.put("newest_msgseq", msgSeq);
                    updateOrInsert(db, toType, toId, gid, values);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "addUnRead exception : " + e);
        }
    }

    /**
     * Marks the conversation read: no unread messages, last read = newest seq.
     */
    public void setRead(final int toType, final long toId, final long gid) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    ContentValues values = new ContentValues();
                    values.put("unread_count", 0);
                    Cursor cursor = db.query("t_unread", new String[]{"newest_msgseq"},
                            WHERE, whereArgs(toType, toId, gid), null, null, null);
                    try {
                        if (cursor.moveToFirst()) {
                            values.put("lastread_msgseq", cursor.getDouble(0));
                        }
                    } finally {
                        cursor.close();
                    }
                    updateOrInsert(db, toType, toId, gid, values);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setRead exception : " + e);
        }
    }

    /**
     * Places the conversation on top (order above every other one) or takes it off (order 0).
     */
    public void setPlacedTop(final int toType, final long toId, final long gid, final boolean placedTop) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    int order = 0;
                    if (placedTop) {
                        Cursor cursor = db.query("t_unread", new String[]{"MAX(placed_top_order)"},
                                null, null, null, null, null);
                        try {
                            order = (cursor.moveToFirst() ? cursor.getInt(0) : 0) + 1;
                        } finally {
                            cursor.close();
                        }
                    }
                    ContentValues values = new ContentValues();
                    values.put("placed_top_order", order);
                    updateOrInsert(db, toType, toId, gid, values);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setPlacedTop exception : " + e);
        }
    }
}
