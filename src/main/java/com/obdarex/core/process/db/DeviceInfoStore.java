/*
 * Reads rows of the t_qlovedeviceinfo table from a SQLCipher database and turns them into
 * JyQLoveDeviceInfo objects. Each public query hands a callback to the shared LockableDatabase,
 * which supplies the SQLiteDatabase. Inside that callback the cursor is walked once, each row is
 * mapped by createFromCursor, the list is reversed and the cursor is closed in a finally block.
 * Callers get null rather than an empty list when nothing matches or the database work throws, so
 * they must null-check the result. The two ContentValues builders map an entity back to the same
 * column names for writes.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;
import com.obdarex.core.util.DebugUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class DeviceInfoStore {
	
	private static final String TAG = DeviceInfoStore.class.getSimpleName();
	/**
	 * Projection for every query; createFromCursor looks columns up by these names, so a name
	 * dropped here would make getColumnIndex return -1 there.
	 */
	private static final String[] DEVICEINFO_ALLCOLUMNS = { "_id", "uid", "name", "avatar",
			"usercode", "devID", "mobile", "area",
			"areaId", "remarkName", "familyType" };
	/**
	 * Shared handle given to the package-level constructor; all reads go through its execute
	 * method rather than opening the database directly.
	 */
	private LockableDatabase mLockDb;

	DeviceInfoStore(LockableDatabase lockableDb) {
		mLockDb = lockableDb;
	}

	/**
	 * Builds one entity from the cursor's current row, so the caller must already have positioned
	 * the cursor. Columns are found by name, so the result does not depend on their order in
	 * DEVICEINFO_ALLCOLUMNS.
	 */
	private static JyQLoveDeviceInfo createFromCursor(Cursor cursor) {
		JyQLoveDeviceInfo entity = new JyQLoveDeviceInfo();
		int index_id = cursor.getColumnIndex("_id");
		int index_uid = cursor.getColumnIndex("uid");
		int index_name = cursor.getColumnIndex("name");
		int index_avatar = cursor.getColumnIndex("avatar");
		int index_usercode = cursor.getColumnIndex("usercode");
		int index_devid = cursor.getColumnIndex("devID");
		int index_mobile = cursor.getColumnIndex("mobile");
		int index_area = cursor.getColumnIndex("area");
		int index_areaid = cursor.getColumnIndex("areaId");
		int index_remarkname = cursor.getColumnIndex("remarkName");
		int index_familytype = cursor.getColumnIndex("familyType");
		entity.setUid(cursor.getInt(index_uid));
		entity.setName(cursor.getString(index_name));
		entity.setAvatar(cursor.getString(index_avatar));
		entity.setUserCode(cursor.getString(index_usercode));
		entity.setDevID(cursor.getString(index_devid));
		entity.setMobile(cursor.getString(index_mobile));
		entity.setArea(cursor.getString(index_area));
		entity.setAreaId(cursor.getString(index_areaid));
		entity.setRemarkName(cursor.getString(index_remarkname));
		entity.setFamilyType(cursor.getInt(index_familytype));
		return entity;
	}

	/**
	 * Puts every column except _id, so no row id is written by these values.
	 */
	private static ContentValues createInsertContentValues(JyQLoveDeviceInfo entity) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", Long.valueOf(entity.getUid()));
		contentValues.put("name", entity.getName());
		contentValues.put("avatar", entity.getAvatar());
		contentValues.put("usercode", entity.getUserCode());
		contentValues.put("devID", entity.getDevID());
		contentValues.put("mobile", entity.getMobile());
		contentValues.put("area", entity.getArea());
		contentValues.put("areaId", entity.getAreaId());
		contentValues.put("remarkName", entity.getRemarkName());
		contentValues.put("familyType", entity.getFamilyType());
		return contentValues;
	}

	/**
	 * Produces the same mapping as the insert builder, including uid, so an update with it writes
	 * every non-id column.
	 */
	private static ContentValues createUpdateContentValues(JyQLoveDeviceInfo entity) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", Long.valueOf(entity.getUid()));
		contentValues.put("name", entity.getName());
		contentValues.put("avatar", entity.getAvatar());
		contentValues.put("usercode", entity.getUserCode());
		contentValues.put("devID", entity.getDevID());
		contentValues.put("mobile", entity.getMobile());
		contentValues.put("area", entity.getArea());
		contentValues.put("areaId", entity.getAreaId());
		contentValues.put("remarkName", entity.getRemarkName());
		contentValues.put("familyType", entity.getFamilyType());
		return contentValues;
	}

	/**
	 * Returns the rows whose familyType equals the argument, or null when no row matches or the
	 * query throws.
	 */
	public List<JyQLoveDeviceInfo> getDeviceInfoByFamilyType(final int familyType) {
		List<JyQLoveDeviceInfo> deviceInfoList = null;
		try {
			deviceInfoList = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyQLoveDeviceInfo>>() {
				@Override
				public List<JyQLoveDeviceInfo> doDbWork(SQLiteDatabase db) {
					StringBuilder selection = new StringBuilder();
					selection.append("familyType").append("=?");
					// The int is bound as a string argument; for example, familyType 2 becomes "2"
					// for the clause "familyType=?".
					String[] selectionArgs = new String[] {String.valueOf(familyType)};
					Cursor cursor = null;
					try {
						cursor = db.query("t_qlovedeviceinfo", DEVICEINFO_ALLCOLUMNS, selection.toString(),
								selectionArgs, null, null, null, null);

						if (cursor != null && cursor.moveToFirst()) {

							List<JyQLoveDeviceInfo> list = new LinkedList<JyQLoveDeviceInfo>();
							do {
								JyQLoveDeviceInfo entity = createFromCursor(cursor);
								list.add(entity);
							} while (cursor.moveToNext());

							// 按查询结果的倒序返回
							Collections.reverse(list);
							// The query passes no orderBy, so the order being reversed is whatever
							// order the cursor yields; for example, rows A, B, C come back as C,
							// B, A.
							return list;
						}
					} finally {
						// Closing in finally releases the cursor even when mapping a row throws.
						if (cursor != null) {
							cursor.close();
						}
					}
					// Reached only when the cursor is null or has no rows, which makes the
					// method's result null rather than an empty list.
					return null;
				}
			});
		} catch (Exception e) {
			// The exception is logged and swallowed, so deviceInfoList keeps its initial null.
			DebugUtil.LogE(TAG, "getMessagesByServerMsgSeqs exception : " + e.toString());
		}
		return deviceInfoList;
	}

	/**
	 * Same steps as getDeviceInfoByFamilyType, but with no familyType condition and no selection
	 * arguments; returns null when there are no rows or the work fails.
	 */
	public List<JyQLoveDeviceInfo> getAllDeviceInfo() {
		List<JyQLoveDeviceInfo> deviceInfoList = null;
		try {
			deviceInfoList = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyQLoveDeviceInfo>>() {
				@Override
				public List<JyQLoveDeviceInfo> doDbWork(SQLiteDatabase db) {
					StringBuilder selection = new StringBuilder();
					String[] selectionArgs = null;
					Cursor cursor = null;
					try {
						cursor = db.query("t_qlovedeviceinfo", DEVICEINFO_ALLCOLUMNS, selection.toString(),
								selectionArgs, null, null, null, null);

						if (cursor != null && cursor.moveToFirst()) {

							List<JyQLoveDeviceInfo> list = new LinkedList<JyQLoveDeviceInfo>();
							do {
								JyQLoveDeviceInfo entity = createFromCursor(cursor);
								list.add(entity);
							} while (cursor.moveToNext());

							// 按查询结果的倒序返回
							Collections.reverse(list);
							return list;
						}
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}
					return null;
				}
			});
		} catch (Exception e) {
			DebugUtil.LogE(TAG, "getMessagesByServerMsgSeqs exception : " + e.toString());
		}
		return deviceInfoList;
	}

}
