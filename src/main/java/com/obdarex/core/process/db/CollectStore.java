/*
 * Stores collected items in the t_collect table, each identified by favid and carrying a type, an
 * extra string and a time, with every operation run as a callback on a shared LockableDatabase.
 * Reads build JyCollect objects through createCollectFromCursor, either for the whole table or one
 * time-ordered page at a time. Writes either merge a downloaded list by favid, upsert a single
 * item or delete one. Failures are caught and logged in each public method, leaving the read
 * methods to return null.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.v4.util.LongSparseArray;

import com.obdarex.core.process.db.entity.JyCollect;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;

public class CollectStore {

    private final static String TAG = CollectStore.class.getSimpleName();

    /**
     * Projection shared by every query in this class, including the existence check in
     * insertCollectItem.
     */
    private static final String[] COLLECT_ALLCOLUMNS = {
            "_id",
            "favid",
            "type",
            "extra",
            "time"};

    private LockableDatabase mLockDb;

    CollectStore(LockableDatabase lockableDb) {
        this.mLockDb = lockableDb;
    }

    /**
     * Returns every row with no ordering, an empty list for an empty table, or null when the
     * database call throws. refreshCollectList uses it to learn which favids already exist.
     */
    public List<JyCollect> getCollectList() {
        List<JyCollect> listCollect = null;
        try {
            listCollect = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyCollect>>() {
                @Override
                public List<JyCollect> doDbWork(final SQLiteDatabase db) {
                    Cursor cursor = null;
                    try {
                        cursor = db.query("t_collect", COLLECT_ALLCOLUMNS,
                                null, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            List<JyCollect> listCollect = new ArrayList<JyCollect>(
                                    cursor.getCount());
                            do {
                                listCollect.add(createCollectFromCursor(cursor));
                            } while (cursor.moveToNext());
                            return listCollect;
                        } else {
                            return new ArrayList<JyCollect>();
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getCollectList exception : " + e.toString());
        }
        return listCollect;
    }

    //查询收藏列表
    public List<JyCollect> getAreaCollectList(final long maxTime, final int pageMax, final boolean isHead) {
        // Pages through items newest first. With isHead, the first pageMax rows by descending time
        // are returned and maxTime is ignored; otherwise only rows with time strictly below
        // maxTime qualify. Example: times 50, 40, 30 and 20 with pageMax 2 give 50 and 40 for the
        // head page, and passing maxTime 40 next gives 30 and 20. A row whose time equals maxTime
        // is not returned.
        List<JyCollect> listCollect = null;
        try {
            listCollect = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyCollect>>() {
                @Override
                public List<JyCollect> doDbWork(final SQLiteDatabase db) {
                    Cursor cursor = null;
                    try {
                        String selection = null;
                        String[] selectionArgs = null;
                        if (!isHead) {
                            selection = "time<? ";
                            selectionArgs = new String[]{String.valueOf(maxTime)};
                        }

                        // pageMax goes in as the LIMIT clause text, and the descending sort
                        // applies before the limit, so the page holds the newest matching rows.
                        cursor = db.query("t_collect", COLLECT_ALLCOLUMNS,
                                selection,
                                selectionArgs,
                                null, null,
                                "time DESC",
                                String.valueOf(pageMax));

                        // An empty result returns an empty list, so null from this method comes
                        // only from an exception caught below.
                        if (cursor != null && cursor.moveToFirst()) {
                            List<JyCollect> listCollect = new ArrayList<JyCollect>(
                                    cursor.getCount());
                            do {
                                JyCollect JyCollect = createCollectFromCursor(cursor);
                                listCollect.add(JyCollect);
                            } while (cursor.moveToNext());
                            return listCollect;
                        } else {
                            return new ArrayList<JyCollect>();
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getAreaCollectList exception : " + e.toString());
        }
        return listCollect;
    }

    /**
     * Upserts the given items by favid: items whose favid is already stored overwrite that row,
     * the rest are inserted, and stored rows missing from the list are kept. A null or empty list
     * only logs and writes nothing. Example: stored favids 1 and 2 with incoming 2 and 3 give one
     * update for 2, one insert for 3, and row 1 unchanged.
     */
    public void refreshCollectList(final List<JyCollect> listCollect) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(final SQLiteDatabase db) {
                    // The current rows are read before any write, so the map reflects the table as
                    // it was when this refresh began. A failed read returns null and makes every
                    // incoming item an insert.
                    List<JyCollect> listCollectDb = getCollectList();
                    List<JyCollect> listUpdate = new ArrayList<JyCollect>();
                    List<JyCollect> listInsert = new ArrayList<JyCollect>();

                    if (listCollect != null && listCollect.size() != 0) {
                        LongSparseArray<JyCollect> mapCollectDb = new LongSparseArray<JyCollect>();
                        if (listCollectDb != null && listCollectDb.size() > 0) {
                            for (JyCollect jyCollect : listCollectDb) {
                                mapCollectDb.put(jyCollect.getFavid(), jyCollect);
                            }
                        }

                        for (JyCollect jyCollect : listCollect) {
                            if (mapCollectDb.get(jyCollect.getFavid()) != null) {
                                listUpdate.add(jyCollect);
                            } else {
                                listInsert.add(jyCollect);
                            }
                        }

                        // The update matches on favid, so every stored row with that favid
                        // receives the new values.
                        if (listUpdate.size() > 0) {
                            for (JyCollect jyCollect : listUpdate) {
                                String where = "favid=?";
                                String[] whereValue = new String[]{String.valueOf(jyCollect.getFavid())};
                                db.update("t_collect",
                                        createUpdateCollectContentValues(jyCollect), where,
                                        whereValue);
                            }
                        }

                        if (listInsert.size() > 0) {
                            for (JyCollect JyCollect : listInsert) {
                                db.insert("t_collect", null,
                                        createInsertCollectContentValues(JyCollect));
                            }
                        }
                    } else {
                        DebugUtil.LogV(TAG, "refreshCollectList count 0");
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "refreshCollectList exception : " + e.toString());
        }
    }


    /**
     * 从游标创建收藏项
     */
    private JyCollect createCollectFromCursor(Cursor cursor) {
        // Fills the four stored fields and then calls updateCollect, which declares JSONException.
        // If it throws, the trace is printed and the item is still returned with those four fields
        // set, so the exception does not abort a list read.
        final JyCollect jyCollect = new JyCollect();
        final int index_favid = cursor.getColumnIndex("favid");
        final int index_type = cursor.getColumnIndex("type");
        final int index_extra = cursor.getColumnIndex("extra");
        final int index_time = cursor.getColumnIndex("time");

        jyCollect.setFavid(cursor.getLong(index_favid));
        jyCollect.setType(cursor.getInt(index_type));
        jyCollect.setExtra(cursor.getString(index_extra));
        jyCollect.setTime(cursor.getLong(index_time));
        try {
            jyCollect.updateCollect();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jyCollect;
    }

    /**
     * Builds the values for an update. favid is included, which rewrites the key column with the
     * same value it was matched on. The content is identical to createInsertCollectContentValues.
     */
    private ContentValues createUpdateCollectContentValues(JyCollect jyCollect) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("favid", jyCollect.getFavid());
        contentValues.put("type", jyCollect.getType());
        contentValues.put("extra", jyCollect.getExtra());
        contentValues.put("time", jyCollect.getTime());
        return contentValues;
    }

    private ContentValues createInsertCollectContentValues(JyCollect jyCollect) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("favid", jyCollect.getFavid());
        contentValues.put("type", jyCollect.getType());
        contentValues.put("extra", jyCollect.getExtra());
        contentValues.put("time", jyCollect.getTime());
        return contentValues;
    }


    /**
     * Writes one item, updating the stored row when its favid exists and inserting otherwise. The
     * existence check and the write run in the same execute call. The logged count is the number
     * of rows updated, or for an insert the new row id, which SQLiteDatabase.insert gives as -1 on
     * failure.
     */
    public void insertCollectItem(final long favid, final int type, final long time, final String extra) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(final SQLiteDatabase db) {
                    Cursor cursor = null;
                    try {
                        String where = "favid=?";
                        String whereValue[] = {String.valueOf(favid)};
                        cursor = db.query("t_collect", COLLECT_ALLCOLUMNS,
                                where, whereValue, null, null, null);

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("favid", favid);
                        contentValues.put("type", type);
                        contentValues.put("extra", extra);
                        contentValues.put("time", time);

                        long count;
                        // moveToFirst only tests whether any row matched; the row's contents are
                        // not read.
                        if (cursor != null && cursor.moveToFirst()) {
                            String whereup = "favid=?";
                            String whereValueup[] = {String.valueOf(favid)};
                            count = db.update("t_collect", contentValues,
                                    whereup, whereValueup);
                        } else {
                            count = db.insert("t_collect", null,
                                    contentValues);
                        }
                        DebugUtil.LogV(TAG, "insertCollectItem count : " + count);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "insertCollectItem exception : " + e.toString());
        }
    }

    /**
     * Removes every row with the given favid. A favid not in the table deletes nothing and raises
     * no error.
     */
    public void deleteCollectItem(final long favid) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(final SQLiteDatabase db) {
                    Cursor cursor = null;
                    try {
                        String where = "favid=?";
                        String whereValue[] = {String.valueOf(favid)};
                        db.delete("t_collect",
                                where, whereValue);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "deleteCollectItem exception : " + e.toString());
        }
    }
}
