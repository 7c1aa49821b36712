/*
 * Stores and reconciles notification rows of the t_feednotify table, scoped by a gid, in a
 * SQLCipher database reached through a shared LockableDatabase. Reads map rows with
 * createFeedNotifyFromCursor, and writes build their values with
 * createInsertFeedNotifyContentValues, which stamps the caller's gid and an unread flag. Rows of
 * type -1 and -2 are handled apart from the rest: time-based pruning and the newest-time lookup
 * skip them, while saveFeedScheVoteNotifyList reconciles exactly those types against caller lists.
 * saveFeedNotifyList calls deleteFeedNotifyItemsBeforeTime from inside its own execute callback
 * before inserting. Failures are printed or dropped, so each method then returns its default
 * value.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdarex.core.process.db.entity.JyFeedNotify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class FeedNotifyStore {

	/**
	 * Projection used by every query; the cursor mapper looks these names up.
	 */
	private static final String[] FEEDNOTIFY_ALLCOLUMNS = { "_id", "gid", "news_id", "uid",
			"to_uid", "type", "content", "isread", "createTime" };

	private LockableDatabase mLockDb;

	FeedNotifyStore(LockableDatabase lockableDb) {
		mLockDb = lockableDb;
	}

	/**
	 * isAll selects every row of the group not written by selfuid; otherwise only rows with isread
	 * 0 are selected. Both are ordered by createTime descending. No match gives an empty list,
	 * while a thrown exception gives null.
	 */
	public List<JyFeedNotify> getFeedNotifyList(final boolean isAll, final long gid, final long selfuid) {
		List<JyFeedNotify> feednotifyList = null;
		try {
			feednotifyList = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyFeedNotify>>() {
				@Override
				public List<JyFeedNotify> doDbWork(SQLiteDatabase db) {
					Cursor cursor = null;
					try {
						if (isAll) {
							StringBuilder selection = new StringBuilder();
							selection.append("gid").append(" =? AND ").append("uid").append("!=?");
							String[] selectionArgs = new String[] { String.valueOf(gid), String.valueOf(selfuid) };
							cursor = db.query("t_feednotify", FEEDNOTIFY_ALLCOLUMNS, selection.toString(), selectionArgs, null, null,
									"createTime" + " DESC");
						} else {
							StringBuilder selection = new StringBuilder();
							selection.append("gid").append(" =? AND ").append("isread").append(" =? AND ")
									.append("uid").append("!=?");
							// The 0 is the unread value that createInsertFeedNotifyContentValues
							// writes and that updateReadFlag replaces with 1.
							String[] selectionArgs = new String[] { String.valueOf(gid), String.valueOf(0), String.valueOf(selfuid) };
							cursor = db.query("t_feednotify", FEEDNOTIFY_ALLCOLUMNS, selection.toString(), selectionArgs, null, null,
									"createTime" + " DESC");
						}
						if (cursor != null && cursor.moveToFirst()) {
							// Presized with getCount because the row count is known before the
							// walk.
							List<JyFeedNotify> notifyList = new ArrayList<JyFeedNotify>(cursor.getCount());
							do {
								JyFeedNotify item = createFeedNotifyFromCursor(cursor);
								notifyList.add(item);
							} while (cursor.moveToNext());
							return notifyList;
						}
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					return new ArrayList<JyFeedNotify>();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return feednotifyList;
	}

	/**
	 * Marks every row of the group as read in one UPDATE, whatever its uid or type.
	 */
	public void updateReadFlag(final long gid) {
		try {
			mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
				@Override
				public Void doDbWork(SQLiteDatabase db) {
					Cursor cursor = null;
					try {
						ContentValues contentValues = new ContentValues();
						contentValues.put("isread", 1);
						String selection = "gid" + "=?";
						String[] selectionArgs = new String[] { String.valueOf(gid) };
						db.update("t_feednotify", contentValues, selection, selectionArgs);
					} finally {
						if (cursor != null)
							cursor.close();
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the createTime of the latest row of the group other than types -1 and -2, or 0 when
	 * there is none or the query fails.
	 */
	public long getFeedNotifyNewsestTime(final long gid) {
		long newestTime = 0l;
		try {
			newestTime = mLockDb.execute(false, new LockableDatabase.DbCallback<Long>() {
				@Override
				public Long doDbWork(SQLiteDatabase db) {
					Cursor cursor = null;
					try {
						String selection = "gid" + "=? AND " + "type" + "!=? AND " + "type" + "!=?";
						String[] selectionArgs = new String[] { String.valueOf(gid), String.valueOf(-2), String.valueOf(-1) };
						// "0,1" is SQLite's LIMIT offset,count form, so only the first row under
						// createTime DESC is returned.
						cursor = db.query("t_feednotify", FEEDNOTIFY_ALLCOLUMNS, selection, selectionArgs, null, null,
								"createTime" + " DESC", "0,1");
						if (cursor != null && cursor.moveToFirst()) {
							int index_createtime = cursor.getColumnIndex("createTime");
							return cursor.getLong(index_createtime);
						}
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					return 0l;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newestTime;
	}

	/**
	 * Null or empty input returns before any database work, which also protects the get(0) below.
	 */
	public void saveFeedNotifyList(final List<JyFeedNotify> notifyList, final long gid) {
		if (notifyList == null || notifyList.size() == 0)
			return;
		try {
			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
				@Override
				public Void doDbWork(SQLiteDatabase db) {
					// Sorts the caller's own list in place; element 0 then supplies the reference
					// time.
					Collections.sort(notifyList, JyFeedNotify.TimeDescComparator);
					long newestTime = notifyList.get(0).getCreateTime();
					// Prunes the group's ordinary rows older than the reference time minus
					// 1000*60*60*24*5 = 432,000,000. For example, a reference time of
					// 1,000,000,000 deletes rows with createTime below 568,000,000. The product
					// fits in an int, so it does not overflow before widening to long.
					deleteFeedNotifyItemsBeforeTime(newestTime - 1000 * 60 * 60 * 24 * 5, gid);
					// Each item is inserted as a new row with no duplicate check, so saving the
					// same item twice stores it twice.
					for (JyFeedNotify notify : notifyList) {
						db.insert("t_feednotify", null, createInsertFeedNotifyContentValues(notify, gid));
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reconciles the group's stored rows of type -2 and -1 with sNotifyList and vNotifyList.
	 * Stored rows missing from the lists are deleted, list items not yet stored are inserted, and
	 * rows on both sides are left untouched. Returns true when anything was deleted or inserted,
	 * and false otherwise or on failure.
	 */
	public boolean saveFeedScheVoteNotifyList(final long gid, final List<JyFeedNotify> sNotifyList, final List<JyFeedNotify> vNotifyList) {
		boolean hasNewItems = false;
		try {
			hasNewItems = mLockDb.execute(false, new LockableDatabase.DbCallback<Boolean>() {
				@Override
				public Boolean doDbWork(SQLiteDatabase db) {
					Map<String, JyFeedNotify> dbScheVoteMap = new HashMap<String, JyFeedNotify>(); // 数据库中的日程和投票数据
					Map<String, JyFeedNotify> serverScheVoteMap = new HashMap<String, JyFeedNotify>(); // 服务器返回的日程和投票数据
					Cursor cursor = null;
					try {
						String selection = "gid" + "=? AND (" + "type" + "=? OR " + "type" + "=?)";
						String[] selectionArgs = new String[] { String.valueOf(gid), String.valueOf(-1), String.valueOf(-2) };
						cursor = db.query("t_feednotify", FEEDNOTIFY_ALLCOLUMNS, selection, selectionArgs, null, null, null);
						if (cursor != null && cursor.moveToFirst()) {
							do {
								JyFeedNotify item = createFeedNotifyFromCursor(cursor);
								// The key is type_gid_newsId, e.g. "-1_5_10". If two stored rows
								// share a key, only the last stays in the map, so the earlier one
								// is neither deleted nor matched.
								dbScheVoteMap.put(item.getType() + "_" + item.getGid() + "_" + item.getNewsId(), item);
							} while (cursor.moveToNext());
						}
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					if (sNotifyList != null && sNotifyList.size() > 0) {
						for (JyFeedNotify item : sNotifyList) {
							// Overwrites the caller's item type before keying, so an sNotifyList
							// item and a vNotifyList item with the same newsId get distinct keys.
							// Keys use each item's own gid, so a match requires it to equal the
							// gid argument that selected the stored rows.
							item.setType(-2);
							serverScheVoteMap.put(item.getType() + "_" + item.getGid() + "_" + item.getNewsId(), item);
						}
					}
					if (vNotifyList != null && vNotifyList.size() > 0) {
						for (JyFeedNotify item : vNotifyList) {
							item.setType(-1);
							serverScheVoteMap.put(item.getType() + "_" + item.getGid() + "_" + item.getNewsId(), item);
						}
					}
					List<JyFeedNotify> delVoteList = new ArrayList<JyFeedNotify>();
					List<JyFeedNotify> newVoteList = new ArrayList<JyFeedNotify>();
					if (dbScheVoteMap.size() > 0) {
						// Example: stored keys -1_5_10 and -2_5_11, with the lists giving -2_5_11
						// and -1_5_12. -2_5_11 is removed from the server map as already stored,
						// -1_5_10 is queued for deletion, and -1_5_12 remains to insert, so the
						// call returns true.
						for (String key : new HashSet<String>(dbScheVoteMap.keySet())) {
							if (serverScheVoteMap.get(key) == null) {
								delVoteList.add(dbScheVoteMap.get(key));
							} else {
								serverScheVoteMap.remove(key);
							}
						}
					}
					if (serverScheVoteMap.size() > 0) {
						newVoteList.addAll(serverScheVoteMap.values());
					}
					if (delVoteList.size() > 0) {
						String whereClause = "_id=?";
						for (JyFeedNotify item : delVoteList) {
							String[] whereArgs = new String[] { String.valueOf(item.getId()) };
							// Deletes by _id, which createFeedNotifyFromCursor copied from the
							// stored row.
							db.delete("t_feednotify", whereClause, whereArgs);
						}
					}
					if (newVoteList.size() > 0) {
						for (JyFeedNotify item : newVoteList) {
							db.insert("t_feednotify", null, createInsertFeedNotifyContentValues(item, gid));
						}
					}
					if(delVoteList.size() > 0 || newVoteList.size() > 0)
						return true;
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasNewItems;
	}

	/**
	 * Reads the cursor's current row by column name; the caller must position the cursor first.
	 */
	private JyFeedNotify createFeedNotifyFromCursor(Cursor cursor) {
		JyFeedNotify entity = new JyFeedNotify();
		int index_id = cursor.getColumnIndex("_id");
		int index_newsid = cursor.getColumnIndex("news_id");
		int index_uid = cursor.getColumnIndex("uid");
		int index_gid = cursor.getColumnIndex("gid");
		int index_touid = cursor.getColumnIndex("to_uid");
		int index_type = cursor.getColumnIndex("type");
		int index_isread = cursor.getColumnIndex("isread");
		int index_content = cursor.getColumnIndex("content");
		int index_createtime = cursor.getColumnIndex("createTime");
		entity.setId(cursor.getLong(index_id));
		entity.setNewsId(cursor.getLong(index_newsid));
		entity.setUid(cursor.getLong(index_uid));
		entity.setGid(cursor.getLong(index_gid));
		entity.setToUid(cursor.getLong(index_touid));
		entity.setType(cursor.getInt(index_type));
		entity.setIsRead(cursor.getInt(index_isread));
		entity.setContent(cursor.getString(index_content));
		entity.setCreateTime(cursor.getLong(index_createtime));
		return entity;
	}

	/**
	 * _id is omitted, gid comes from the argument rather than the item, and isread always starts
	 * at 0.
	 */
	private ContentValues createInsertFeedNotifyContentValues(JyFeedNotify item, long gid) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("news_id", item.getNewsId());
		contentValues.put("gid", gid);
		contentValues.put("uid", item.getUid());
		contentValues.put("to_uid", item.getToUid());
		contentValues.put("type", item.getType());
		contentValues.put("content", item.getContent());
		contentValues.put("isread", 0);
		contentValues.put("createTime", item.getCreateTime());
		return contentValues;
	}

	/**
	 * The createTime comparison is strict, so a row exactly at time is kept; any exception is
	 * dropped without being printed.
	 */
	public void deleteFeedNotifyItemsBeforeTime(final long time, final long gid) {
		try {
			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
				@Override
				public Void doDbWork(SQLiteDatabase db) {
					Cursor cursor = null;
					try {
						// 删除指定时间之前的feednotify(日程和投票除外)
						String selection = "gid" + "=? AND " + "type" + "!=? AND " + "type"
								+ "!=? AND " + "createTime" + " <?";
						String[] selectionArgs = new String[] { String.valueOf(gid), String.valueOf(-2), String.valueOf(-1), String.valueOf(time) };
						db.delete("t_feednotify", selection, selectionArgs);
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
