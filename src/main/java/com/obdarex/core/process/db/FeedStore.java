/*
 * Stores rows of the t_feedsend table (gid, type, identifyid, retry count and content) and maps
 * them to and from JyFeedSendEntity. Each public method wraps its SQL in a
 * LockableDatabase.DbCallback and passes it to the shared mLockDb through execute, so every read
 * and write of the table goes through that one object. Reads turn cursor rows into entities with
 * createFeedFromCursor, in ascending _id order. Writes either build a full row with
 * createInsertFeedContentValues or change single columns of the rows that match an identifyid.
 * Exceptions thrown through execute are caught in each method and never reach the caller.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdarex.core.process.db.entity.JyFeedSendEntity;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class FeedStore {

    /**
     * Projection used by every query here. createFeedFromCursor looks each of these columns up by
     * name, so this list and that method must name the same columns.
     */
    private static final String[] FEED_ALLCOLUMNS = new String[]{
            "_id",
            "gid",
            "type",
            "identifyid",
            "retry",
            "content"
    };

    /**
     * Database wrapper supplied by the creator of this store; every query and write in this class
     * runs through its execute method.
     */
    private LockableDatabase mLockDb;

    /**
     * Package-private, so only code in this package can build a store around a LockableDatabase.
     */
    FeedStore(LockableDatabase lockDb) {
        this.mLockDb = lockDb;
    }

    /**
     * Returns every row in ascending _id order. An empty table gives an empty list; if execute
     * throws, the exception is swallowed and null is returned.
     */
    public List<JyFeedSendEntity> getFeedList(){

        List<JyFeedSendEntity> feedSendList = null;
        try {
            feedSendList  = this.mLockDb.execute(false,new LockableDatabase.DbCallback<List<JyFeedSendEntity>>() {
                @Override
                public List<JyFeedSendEntity> doDbWork(SQLiteDatabase db) {

                    Cursor cursor = null;
                    try{
                        // No selection or arguments are passed, so the whole table is read.
                        cursor = db.query("t_feedsend",FEED_ALLCOLUMNS,null,null ,null,null,"_id ASC");
                        // moveToFirst returns false for an empty result, which skips the loop. The
                        // do-while maps the current row before it moves, so the first row is kept.
                        if(cursor != null && cursor.moveToFirst()){
                            // The list starts at the row count so it does not have to grow while
                            // it fills.
                            List<JyFeedSendEntity> feedList = new ArrayList<>(cursor.getCount());
                            do { feedList.add(createFeedFromCursor(cursor));} while (cursor .moveToNext());
                            return feedList;
                        }
                    } finally {
                        // Closing in finally releases the cursor after the early return and also
                        // when mapping a row throws.
                        if(cursor != null)
                            cursor.close();
                    }
                    return new ArrayList<>();
                }
            });
        }catch (Exception e){
        }
        return feedSendList;
    }

    /**
     * Unlike the other two getters, this one returns null rather than an empty list when no row
     * matches. insertFeedData treats both null and empty as "absent".
     */
    public List<JyFeedSendEntity> getFeedListByIdentifyId(final long identifyId){

        List<JyFeedSendEntity> feedSendList = null;
        try {
            feedSendList  = this.mLockDb.execute(false,new LockableDatabase.DbCallback<List<JyFeedSendEntity>>() {
                @Override
                public List<JyFeedSendEntity> doDbWork(SQLiteDatabase db) {

                    Cursor cursor = null;
                    try{

                        final String selection = "identifyid=? ";
                        // The id is bound as a parameter: identifyId 42 becomes the argument "42"
                        // for the single placeholder.
                        final String[] selectionArgs = new String[] {String.valueOf(identifyId)};
                        cursor = db.query("t_feedsend",FEED_ALLCOLUMNS,selection,selectionArgs ,null,null,"_id ASC");
                        if(cursor != null && cursor.moveToFirst()){
                            List<JyFeedSendEntity> feedList = new ArrayList<>(cursor.getCount());
                            do { feedList.add(createFeedFromCursor(cursor));} while (cursor .moveToNext());
                            return feedList;
                        }
                    } finally {
                        if(cursor != null)
                            cursor.close();
                    }
                    // Reached only when no row matched, so callers get null here, not an empty
                    // list.
                    return null;
                }
            });
        }catch (Exception e){
        }
        return feedSendList;
    }

    /**
     * Rows whose type equals the given value, in ascending _id order. The result is an empty list
     * when none match and null only if execute throws.
     */
    public List<JyFeedSendEntity> getFeedListByType(final int type) {

        List<JyFeedSendEntity> feedSendList = null;
        try {
            feedSendList = this.mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyFeedSendEntity>>() {
                @Override
                public List<JyFeedSendEntity> doDbWork(SQLiteDatabase db) {

                    Cursor cursor = null;
                    try {

                        final String selection = "type=? ";
                        final String[] selectionArgs = new String[]{String.valueOf(type)};
                        cursor = db.query("t_feedsend", FEED_ALLCOLUMNS, selection, selectionArgs, null, null,"_id ASC");
                        if (cursor != null && cursor.moveToFirst()) {
                            List<JyFeedSendEntity> msgList = new ArrayList<>(cursor.getCount());
                            do {
                                msgList.add(createFeedFromCursor(cursor));
                            } while (cursor.moveToNext());
                            return msgList;
                        }
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                    return new ArrayList<>();
                }
            });
        } catch (Exception e) {

        }
        return feedSendList;
    }

    public void insertFeedData(final JyFeedSendEntity jyFeedSendEntity){

        try {
            // Duplicates are judged only by identifyid. When nothing matches, this lookup returns
            // null, so the insert below still runs. The lookup and the insert are two separate
            // execute calls.
            List<JyFeedSendEntity> resultList = getFeedListByIdentifyId(jyFeedSendEntity.getIdentifyId());
            if(resultList != null && !resultList.isEmpty()){
                //已存在,不再插入数据
                return;
            }
            this.mLockDb.execute(true,new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    // The ContentValues always holds five keys, so the null second argument never
                    // comes into play.
                    db.insert(
                            "t_feedsend",
                            null,
                            createInsertFeedContentValues(jyFeedSendEntity));
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only the content column, on every row whose identifyid equals identifyId. The other
     * fields of feedSendEntity are ignored, and an id that matches no row changes nothing.
     */
    public void updateFeedData(final long identifyId,final JyFeedSendEntity feedSendEntity){
        try {
            this.mLockDb.execute(false,new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {

                    final String selection = "identifyid=?";
                    final String[] selectionArgs = new String[] {String.valueOf(identifyId)};
                    final ContentValues values = new ContentValues();
                    values.put("content", feedSendEntity.getContent());
                    db.update("t_feedsend",values,selection, selectionArgs);
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the retry column to retryCount on every row with this identifyid. For example,
     * updateRetryCount(42, 3) leaves retry = 3 on each row whose identifyid is 42.
     */
    public void updateRetryCount(final long identifyId,final int retryCount){
        try {
            this.mLockDb.execute(false,new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {

                    final String selection = "identifyid=?";
                    final String[] selectionArgs = new String[] {String.valueOf(identifyId)};
                    final ContentValues values = new ContentValues();
                    values.put("retry", retryCount);
                    db.update("t_feedsend",values,selection, selectionArgs);
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the cursor's current row without moving it. Column positions come from names, so the
     * projection order does not matter. _id is read as an int and identifyid as a long.
     */
    private JyFeedSendEntity createFeedFromCursor(Cursor cursor) {

        JyFeedSendEntity jyFeedSendEntity = new JyFeedSendEntity();

        int index0 = cursor.getColumnIndex("_id");
        int index1 = cursor.getColumnIndex("gid");
        int index3 = cursor.getColumnIndex("type");
        int index17 = cursor.getColumnIndex("identifyid");
        int index18 = cursor.getColumnIndex("retry");
        int index19 = cursor.getColumnIndex("content");

        jyFeedSendEntity.setId(cursor.getInt(index0));
        jyFeedSendEntity.setGids(cursor.getString(index1));
        jyFeedSendEntity.setType(cursor.getInt(index3));
        jyFeedSendEntity.setIdentifyId(cursor.getLong(index17));
        jyFeedSendEntity.setRetry(cursor.getInt(index18));
        jyFeedSendEntity.setContent(cursor.getString(index19));
        return jyFeedSendEntity;
    }

    /**
     * _id is not put, so the insert does not set it. The other five projected columns are copied
     * from the entity.
     */
    private ContentValues createInsertFeedContentValues(final JyFeedSendEntity jyFeedSendEntity) {

        final ContentValues values = new ContentValues();
        values.put("gid", jyFeedSendEntity.getGids());
        values.put("type", jyFeedSendEntity.getType());
        values.put("identifyid",jyFeedSendEntity.getIdentifyId());
        values.put("retry",jyFeedSendEntity.getRetry());
        values.put("content",jyFeedSendEntity.getContent());
        return values;
    }


    /**
     * Deletes every row whose identifyid matches; no match deletes nothing. Any exception thrown
     * through execute is dropped without logging.
     */
    public void deleteFeedItem(final long identifyId){
        try {
            this.mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    Cursor cursor = null;
                    try {
                        final String selection = "identifyid=?";
                        final String[] selectionArgs = new String[]{String.valueOf(identifyId)};
                        db.delete("t_feedsend", selection, selectionArgs);
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                    return null;
                }
            });
        } catch (Exception e) {

        }
    }
}
