/*
 * Keeps a local copy of group audit records in the t_audittable table of an encrypted SQLite
 * database, running each operation as a callback through a shared LockableDatabase.
 * getGroupAuditList maps every row to a JyGroupAudit through createGroupAuditFromCursor.
 * refreshGroupAuditList merges a downloaded list into the table by pid, then stores the caller's
 * update marker under the public-data key "auditLat". createInsertGroupInviteContentValues turns
 * one record into a row. Each of the three public methods catches its own exceptions and only logs
 * them, so callers see a failure as a silent no-op or, for the read, a null result.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.v4.util.LongSparseArray;

import com.obdarex.core.process.db.entity.JyGroupAudit;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class AuditStore {

    private final static String TAG = AuditStore.class.getSimpleName();

    /**
     * All columns
     */
    private static final String[] AUDIT_ALLCOLUMNS = {
            "pid",
            "gid",
            "uid",
            "to_uid",
            "verify_type",
            "group_name",
            "avatar",
            "avatarType",
            "username",
            "status",
            "content",
            "createDt",
            "updateDt",
            "manager_uid",
            "manager_avatar",
            "manager_nickname",
            "qlove_avatar",
            "qlove_nickname"};

    /**
     * Shared handle through which every query, delete and insert here runs. It is also passed to
     * PublicDataStore, so the "auditLat" marker is written through the same wrapper.
     */
    private LockableDatabase mLockDb;

    /**
     * Package-private, so instances are created only by code in this package, which supplies the
     * shared LockableDatabase.
     */
    AuditStore (LockableDatabase lockableDb) {
        mLockDb = lockableDb;
    }

    /**
     * Removes every row whose pid matches. With no match, the logged delete count is 0 and the
     * table is unchanged. Database errors are logged, not thrown.
     */
    public void deleteAuditByPid (final long pid) {
        try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(final SQLiteDatabase db) {
                    String where = "pid=?";
                    String whereValue[] = {String.valueOf(pid)};
                    int delCount = db.delete("t_audittable", where, whereValue);
                    DebugUtil.LogE(TAG, "deleteAuditByPid delCount : " + delCount);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "deleteAuditByPid exception : " + e);
        }
    }

    /**
     * Returns all rows in whatever order the query yields. It gives an empty list when the table
     * has no rows, and null only when the database call throws.
     */
    public List<JyGroupAudit> getGroupAuditList() {
        List<JyGroupAudit> listGroupAudit = null;
        try {
            listGroupAudit = mLockDb.execute(false, new LockableDatabase.DbCallback< List<JyGroupAudit> >() {
                @Override
                public List<JyGroupAudit> doDbWork(final SQLiteDatabase db) {
                    Cursor cursor = null;
                    try {
                        cursor = db.query("t_audittable", AUDIT_ALLCOLUMNS,
                                null, null, null, null, null);
                        // moveToFirst is false on an empty result, which sends control to the
                        // empty-list branch instead of reading a row that is not there.
                        if (cursor != null && cursor.moveToFirst()) {
                            List<JyGroupAudit> listGroupAudit = new ArrayList<JyGroupAudit>(
                                    cursor.getCount());
                            do {
                                listGroupAudit.add(createGroupAuditFromCursor(cursor));
                            } while (cursor.moveToNext());
                            return listGroupAudit;
                        } else {
                            return new ArrayList<JyGroupAudit>();
                        }
                    } finally {
                        // The cursor is closed on every path, including when
                        // createGroupAuditFromCursor throws part way through the loop.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getGroupAuditList exception : " + e);
        }

        return listGroupAudit;
    }

    /**
     * Merges a fresh list into the table keyed by pid. Only records with status 0 end up stored, a
     * record with any other status removes its stored copy, and stored rows whose pid is absent
     * from the list are left as they are. Example: stored pids 5 and 7, with incoming 5 (status
     * 0), 7 (status 2), 9 (status 0) and 11 (status 1), give deletes for 5 and 7, inserts for 5
     * and 9, and nothing for 11.
     */
    public void refreshGroupAuditList(final long updateLast,
                                      final List<JyGroupAudit> listGroupAudit) {
        // A null or empty list returns before touching the database, so the "auditLat" marker is
        // not updated either.
        if (listGroupAudit == null || listGroupAudit.size() == 0) {
            return;
        }

        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(final SQLiteDatabase db) {
                    // Reads the stored rows through the public method. If that read fails it
                    // yields null and the map stays empty, so every incoming record with status 0
                    // is treated as new and any other is ignored.
                    List<JyGroupAudit> listGroupAuditDb = getGroupAuditList();
                    LongSparseArray<JyGroupAudit> mapGroupAuditDb = new LongSparseArray<JyGroupAudit>();
                    if (listGroupAuditDb != null && listGroupAuditDb.size() > 0) {
                        for (JyGroupAudit jyGroupAudit : listGroupAuditDb) {
                            mapGroupAuditDb.put(jyGroupAudit.getPid(), jyGroupAudit);
                        }
                    }

                    List<JyGroupAudit> listDel = new ArrayList<JyGroupAudit>(mapGroupAuditDb.size());
                    List<JyGroupAudit> listIns = new ArrayList<JyGroupAudit>(listGroupAudit.size());

                    for (JyGroupAudit jyGroupAudit : listGroupAudit) {
                        if (mapGroupAuditDb.get(jyGroupAudit.getPid()) == null) { // PID不存在
                            if (jyGroupAudit.getStatus() == 0) { // 未处理的才插入
                                listIns.add(jyGroupAudit);
                            }
                        } else { // PID存在
                            if (jyGroupAudit.getStatus() == 0) { // 未处理的先删除再插入
                                listDel.add(jyGroupAudit);
                                listIns.add(jyGroupAudit);
                            } else {
                                listDel.add(jyGroupAudit);
                            }
                        }
                    }

                    // Deletes run before inserts, so for a pid placed in both lists the old row is
                    // gone before the incoming record is written.
                    if (listDel.size() > 0) {
                        for (JyGroupAudit del : listDel) {
                            String where = "pid=?";
                            String whereValue[] = {String.valueOf(del.getPid())};
                            db.delete("t_audittable", where, whereValue);
                        }
                    }

                    if (listIns.size() > 0) {
                        for (JyGroupAudit ins : listIns) {
                            db.insert("t_audittable", null,
                                    createInsertGroupInviteContentValues(ins));
                        }
                    }

                    // The marker is written only after all deletes and inserts in this callback
                    // finish. An exception before this point skips it and is logged by the outer
                    // catch.
                    PublicDataStore.setValueForKey(mLockDb, "auditLat",
                            updateLast);

                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "refreshGroupAuditList exception : " + e);
        }
    }

    /**
     * Maps all 18 fields of a record to the column names in AUDIT_ALLCOLUMNS. It is used for
     * inserts only, since refresh replaces a changed row by a delete plus an insert.
     */
    private ContentValues createInsertGroupInviteContentValues(
            JyGroupAudit jyAudit) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("pid", jyAudit.getPid());
        contentValues.put("gid", jyAudit.getGid());
        contentValues.put("uid", jyAudit.getUid());
        contentValues.put("to_uid", jyAudit.getToUid());
        contentValues.put("verify_type", jyAudit.getVerifyType());
        contentValues.put("avatar", jyAudit.getAvatar());
        contentValues.put("avatarType", jyAudit.getAvatarType());
        contentValues.put("group_name", jyAudit.getGroupName());
        contentValues.put("username", jyAudit.getUserName());
        contentValues.put("status", jyAudit.getStatus());
        contentValues.put("createDt", jyAudit.getCreateDt());
        contentValues.put("updateDt", jyAudit.getUpdateDt());
        contentValues.put("content", jyAudit.getContent());
        contentValues.put("manager_uid", jyAudit.getManagerUid());
        contentValues.put("manager_avatar", jyAudit.getManagerAvatar());
        contentValues.put("manager_nickname", jyAudit.getManagerNickname());
        contentValues.put("qlove_avatar", jyAudit.getQloveAvatar());
        contentValues.put("qlove_nickname", jyAudit.getQloveNickname());
        return contentValues;
    }

    /**
     * Looks up each column by name, so the order of AUDIT_ALLCOLUMNS does not matter. It reads
     * only the row the cursor is on without moving it; callers handle positioning and closing.
     */
    private JyGroupAudit createGroupAuditFromCursor(Cursor cursor) {
        final JyGroupAudit groupAudit = new JyGroupAudit();
        final int index_pid = cursor.getColumnIndex("pid");
        final int index_gid = cursor.getColumnIndex("gid");
        final int index_uid = cursor.getColumnIndex("uid");
        final int index_toUid = cursor.getColumnIndex("to_uid");
        final int index_verifyType = cursor.getColumnIndex("verify_type");
        final int index_avatar = cursor.getColumnIndex("avatar");
        final int index_avatarType = cursor.getColumnIndex("avatarType");
        final int index_groupName = cursor.getColumnIndex("group_name");
        final int index_userName = cursor.getColumnIndex("username");
        final int index_status = cursor.getColumnIndex("status");
        final int index_createDt = cursor.getColumnIndex("createDt");
        final int index_updateDt = cursor.getColumnIndex("updateDt");
        final int index_content = cursor.getColumnIndex("content");
        final int index_manageruid = cursor.getColumnIndex("manager_uid");
        final int index_manageravatar = cursor.getColumnIndex("manager_avatar");
        final int index_managernickname = cursor.getColumnIndex("manager_nickname");
        final int index_qloveavatar = cursor.getColumnIndex("qlove_avatar");
        final int index_qlovenickname = cursor.getColumnIndex("qlove_nickname");

        groupAudit.setPid(cursor.getLong(index_pid));
        groupAudit.setGid(cursor.getLong(index_gid));
        groupAudit.setUid(cursor.getLong(index_uid));
        groupAudit.setToUid(cursor.getLong(index_toUid));
        groupAudit.setVerifyType(cursor.getInt(index_verifyType));
        groupAudit.setAvatar(cursor.getString(index_avatar));
        groupAudit.setAvatarType(cursor.getInt(index_avatarType));
        groupAudit.setGroupName(cursor.getString(index_groupName));
        groupAudit.setUserName(cursor.getString(index_userName));
        groupAudit.setStatus(cursor.getInt(index_status));
        groupAudit.setCreateDt(cursor.getLong(index_createDt));
        groupAudit.setUpdateDt(cursor.getLong(index_updateDt));
        groupAudit.setContent(cursor.getString(index_content));
        groupAudit.setManagerUid(cursor.getLong(index_manageruid));
        groupAudit.setManagerAvatar(cursor.getString(index_manageravatar));
        groupAudit.setManagerNickname(cursor.getString(index_managernickname));
        groupAudit.setQloveAvatar(cursor.getString(index_qloveavatar));
        groupAudit.setQloveNickname(cursor.getString(index_qlovenickname));

        return groupAudit;
    }

}
