/*
 * Keeps the group-invite rows of t_invitetable and maps them to and from JyGroupInvite. Every
 * method runs its SQL inside a LockableDatabase.DbCallback passed to the shared mLockDb, and it
 * logs, rather than rethrows, any exception that comes back through execute. Two getters read
 * either all rows or only those not marked deleted. Two updaters set the is_del or status column
 * for a gid/uid pair. refreshGroupInviteList merges a fresh batch into the table: it reads the
 * existing rows, sorts each incoming invite into update, delete or insert lists by its status,
 * applies those lists in that order, and then stores the access time under "inviteLat".
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdarex.core.process.db.entity.JyGroupInvite;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class InviteStore {
    /**
     * Tag passed to every DebugUtil log call in this class.
     */
    private static final String TAG = InviteStore.class.getSimpleName();

    /**
     * Projection shared by both queries. createGroupInviteFromCursor reads each of these 18
     * columns by name, so the two lists must agree.
     */
    private static final String[] INVITE_ALLCOLUMNS = new String[]{
            "_id",
            "gid",
            "uid",
            "to_uid",
            "verify",
            "verify_type",
            "status",
            "group_name",
            "group_size",
            "invite_username",
            "avatarType",
            "avatar",
            "createDt",
            "updateDt",
            "is_del",
            "qlove_name",
            "qlove_usercode",
            "qlove_mobile"
    };

    private LockableDatabase mLockDb;

    /**
     * Package-private; the wrapper given here is used for all access to the table.
     */
    InviteStore(LockableDatabase lockDb) {
        this.mLockDb = lockDb;
    }

    /**
     * Returns all rows, including those whose is_del is 1, in no set order because no orderBy is
     * given. An empty table gives an empty list, and an exception gives null after it is logged.
     */
    public List<JyGroupInvite> getGroupInviteList(){

        List<JyGroupInvite> msgList = null;
        try {
            msgList = this.mLockDb.execute(false,new LockableDatabase.DbCallback<List<JyGroupInvite>>() {
                @Override
                public List<JyGroupInvite> doDbWork(SQLiteDatabase db) {

                    Cursor cursor = null;
                    try{
                        cursor = db.query("t_invitetable", INVITE_ALLCOLUMNS,null,null ,null,null,null);
                        if(cursor != null && cursor.moveToFirst()){
                            List<JyGroupInvite> msgList = new ArrayList<>(cursor.getCount());
                            do { msgList.add(createGroupInviteFromCursor(cursor));} while (cursor .moveToNext());
                            return msgList;
                        }
                    } finally {
                        if(cursor != null)
                            cursor.close();
                    }
                    return new ArrayList<>();
                }
            });
        }catch (Exception e){
            DebugUtil.LogE(TAG, "getGroupInviteList exception : " + e.toString());
        }
        return msgList;
    }

    /**
     * Hides soft-deleted rows through "is_del != 1". Under SQL comparison rules, a row whose
     * is_del is NULL is also left out, because the test does not evaluate to true for NULL.
     */
    public List<JyGroupInvite> getGroupInviteListNotDel(){

        List<JyGroupInvite> msgList = null;
        try {
            msgList = this.mLockDb.execute(false,new LockableDatabase.DbCallback<List<JyGroupInvite>>() {
                @Override
                public List<JyGroupInvite> doDbWork(SQLiteDatabase db) {
                    final String selection = "is_del!=? ";
                    final String[] selectionArgs = new String[] {String.valueOf(1)};
                    Cursor cursor = null;
                    try{
                        cursor = db.query("t_invitetable", INVITE_ALLCOLUMNS,selection,selectionArgs ,null,null,null);
                        if(cursor != null && cursor.moveToFirst()){
                            List<JyGroupInvite> msgList = new ArrayList<>(cursor.getCount());
                            do { msgList.add(createGroupInviteFromCursor(cursor));} while (cursor .moveToNext());
                            return msgList;
                        }
                    } finally {
                        if(cursor != null)
                            cursor.close();
                    }
                    return new ArrayList<>();
                }
            });
        }catch (Exception e){
            DebugUtil.LogE(TAG, "getGroupInviteList exception : " + e.toString());
        }
        return msgList;
    }

    /**
     * Soft delete: every row matching both gid and uid gets is_del = 1, but the row stays in the
     * table. getGroupInviteListNotDel hides it, while getGroupInviteList still returns it.
     */
    public void updateInviteIsDel(final long gid, final long uid){

        try{
            this.mLockDb.execute(false,new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    final String selection = "gid=? AND uid=?";
                    final String[] selectionArgs = new String[] {String.valueOf(gid), String.valueOf(uid)};
                    final ContentValues values = new ContentValues();
                    values.put("is_del", 1);
                    int updateRet = db.update("t_invitetable",values,selection, selectionArgs);
                    DebugUtil.LogV(TAG, "setSendingMsgFailed update count : " + updateRet);
                    return null;
                }
            });
        }catch (Exception e){
            DebugUtil.LogE(TAG, "updateInviteIsDel exception : "+e);
        }
    }


    /**
     * Overwrites only the status column on rows matching both gid and uid. A pair with no row
     * changes nothing.
     */
    public void updateInviteStatus(final long gid,final long uid,final int status){

        try {
            this.mLockDb.execute(true,new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    final String selection = "gid=? AND uid=?";
                    final String[] selectionArgs = new String[] {String.valueOf(gid), String.valueOf(uid)};
                    final ContentValues values = new ContentValues();
                    values.put("status", status);
                    db.update("t_invitetable",values,selection, selectionArgs);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "updateInviteStatus exception : " + e.toString());
        }
    }

    //刷新邀请列表
    public void refreshGroupInviteList(final long lastAccessTime,final List<JyGroupInvite> refreshList){

        // A null or empty batch returns before any database work, so "inviteLat" is not updated in
        // that case either.
        if(refreshList == null || refreshList.size() == 0){
            return;
        }

        try {
            this.mLockDb.execute(true,new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {

                    // The existing rows include soft-deleted ones. If this read fails and returns
                    // null, oldMap stays empty and every incoming invite is treated as new.
                    List<JyGroupInvite> oldList = getGroupInviteList();

                    Map<String,JyGroupInvite> oldMap = new HashMap<>();
                    if(oldList != null && oldList.size() > 0){
                        for (JyGroupInvite jyGroupInvite:oldList){
                            StringBuilder key = new StringBuilder();
                            // Rows are keyed by gid and to_uid. For example, gid 12 and toUid 34
                            // give "12_34". A later row with the same key replaces an earlier one
                            // in the map.
                            key.append(jyGroupInvite.getGid()).append("_").append(jyGroupInvite.getToUid());
                            oldMap.put(key.toString(),jyGroupInvite);
                        }
                    }

                    // These sizes are only starting capacities; the lists grow as needed.
                    List<JyGroupInvite> delList = new ArrayList<>(oldMap.size());
                    List<JyGroupInvite> updateList = new ArrayList<>(oldMap.size());
                    List<JyGroupInvite> insList;//插入的列表
                    if(oldList == null){
                        insList = new ArrayList<>();
                    }else{
                        insList = new ArrayList<>(oldList.size());
                    }
                    // oldMap is not changed inside this loop. Two incoming invites with the same
                    // new key therefore both land in insList and both get inserted.
                    for (JyGroupInvite refresh:refreshList){
                        StringBuilder key = new StringBuilder();
                        key.append(refresh.getGid()).append("_").append(refresh.getToUid());

                        //本地没有
                        if(oldMap.get(key.toString()) == null){
                            //本地没有的，状态为0、1、4时插入
                            if(refresh.getStatus() == 0 || refresh.getStatus() == 1 || refresh.getStatus() == 4){
                                // A new key with status 2, 3 or any other value outside 0, 1 and 4
                                // is not stored.
                                insList.add(refresh);
                            }
                        }else{
                            //获取status，判断是插入数据库还是更新数据库
                            if(refresh.getStatus() == 0){
                                //删除
                                delList.add(refresh);
                                //插入数据
                                insList.add(refresh);
                            }else if(refresh.getStatus() == 2 || refresh.getStatus() == 3){
                                //isDel 更新成1
                                updateList.add(refresh);

                            }else if(refresh.getStatus() == 4){
                                //旧数据状态不为4时，用新数据覆盖旧数据
                                JyGroupInvite oldjyGroupInvite = oldMap.get(key.toString());
                                // Example: a stored status of 1 and an incoming 4 lead to delete
                                // and reinsert. A stored 4 and an incoming 4 leave the row
                                // unchanged.
                                if(oldjyGroupInvite.getStatus() != 4){
                                    delList.add(refresh);
                                    insList.add(refresh);
                                }else{
                                    DebugUtil.LogI(TAG,"不需要任何操作1");
                                }
                            }else{
                                // An existing key that arrives with status 1, or with any value
                                // not handled above, leaves the stored row as it is.
                                DebugUtil.LogI(TAG,"不需要任何操作");
                            }
                        }
                    }

                    //状态为2、3的，设置is_del = 1
                    if(updateList.size() > 0){
                        for (JyGroupInvite jyGroupInvite:updateList){
                            // This soft delete matches by the incoming gid and uid, while the
                            // delete below matches by gid and to_uid.
                            updateInviteIsDel(jyGroupInvite.getGid(),jyGroupInvite.getUid());
                        }
                    }
                    //需要把以前的数据删除，重新添加
                    if(delList.size() > 0){
                        // Deletes run before inserts. If the order were reversed, the row just
                        // added would match this delete as well. Example: a stored 12_34 with
                        // status 1 and an incoming 12_34 with status 0 end as one row built from
                        // the incoming invite.
                        final String selection = "gid=? AND to_uid=?";

                        for (JyGroupInvite jyGroupInvite:delList){
                            String[] selectionArgs = new String[] {String.valueOf(jyGroupInvite.getGid()),String.valueOf(jyGroupInvite.getToUid())};
                            // Removes every row with this gid/to_uid pair, not just the one that
                            // was kept in oldMap.
                            db.delete("t_invitetable",selection,selectionArgs);
                        }
                    }
                    //需要添加的数据
                    if(insList.size() > 0){
                        for (JyGroupInvite jyGroupInvite:insList){
                            // Each row is written with all fields of the incoming invite,
                            // including its own is_del value.
                            db.insert("t_invitetable", null, createInsertGroupInviteContentValues(jyGroupInvite));
                        }
                    }
                    // Runs inside the same callback after all the writes. It is reached only if
                    // none of the steps above threw, so a failed merge leaves the previous
                    // "inviteLat" in place.
                    PublicDataStore.setValueForKey(mLockDb, "inviteLat", lastAccessTime);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "refreshGroupInviteList exception : " + e.toString());
        }
    }

    /**
     * Maps the current row by column name without moving the cursor. Ids and the two date columns
     * are read as longs, flags and counts as ints, and text fields as strings.
     */
    private JyGroupInvite createGroupInviteFromCursor(Cursor cursor) {
        JyGroupInvite jyGroupInvite = new JyGroupInvite();
        int index0 = cursor.getColumnIndex("_id");
        int index1 = cursor.getColumnIndex("gid");
        int index2 = cursor.getColumnIndex("uid");
        int index3 = cursor.getColumnIndex("to_uid");
        int index4 = cursor.getColumnIndex("verify");
        int index5 = cursor.getColumnIndex("verify_type");
        int index6 = cursor.getColumnIndex("status");
        int index7 = cursor.getColumnIndex("group_name");
        int index8 = cursor.getColumnIndex("group_size");
        int index9 = cursor.getColumnIndex("invite_username");
        int index10 = cursor.getColumnIndex("avatarType");
        int index11 = cursor.getColumnIndex("avatar");
        int index12 = cursor.getColumnIndex("createDt");
        int index13 = cursor.getColumnIndex("updateDt");
        int index14 = cursor.getColumnIndex("is_del");
        int index15 = cursor.getColumnIndex("qlove_name");
        int index16 = cursor.getColumnIndex("qlove_usercode");
        int index17 = cursor.getColumnIndex("qlove_mobile");
        jyGroupInvite.setId(cursor.getLong(index0));
        jyGroupInvite.setGid(cursor.getLong(index1));
        jyGroupInvite.setUid(cursor.getLong(index2));
        jyGroupInvite.setToUid(cursor.getLong(index3));
        jyGroupInvite.setVerify(cursor.getInt(index4));
        jyGroupInvite.setVerifyType(cursor.getInt(index5));
        jyGroupInvite.setStatus(cursor.getInt(index6));
        jyGroupInvite.setGroupName(cursor.getString(index7));
        jyGroupInvite.setGroupSize(cursor.getInt(index8));
        jyGroupInvite.setInviteUserName(cursor.getString(index9));
        jyGroupInvite.setAvatarType(cursor.getInt(index10));
        jyGroupInvite.setAvatar(cursor.getString(index11));
        jyGroupInvite.setCreateDt(cursor.getLong(index12));
        jyGroupInvite.setUpdateDt(cursor.getLong(index13));
        jyGroupInvite.setIsDel(cursor.getInt(index14));
        jyGroupInvite.setQloveName(cursor.getString(index15));
        jyGroupInvite.setQloveUserCode(cursor.getString(index16));
        jyGroupInvite.setQloveMobile(cursor.getString(index17));
        return jyGroupInvite;
    }

    /**
     * Copies 17 fields; _id is left out, so the insert does not set it. is_del and status come
     * straight from the invite, so callers decide whether a new row starts out hidden.
     */
    private ContentValues createInsertGroupInviteContentValues(final JyGroupInvite jyGroupInvite) {
        final ContentValues values = new ContentValues();
        values.put("gid", jyGroupInvite.getGid());
        values.put("uid", jyGroupInvite.getUid());
        values.put("to_uid", jyGroupInvite.getToUid());
        values.put("verify", jyGroupInvite.getVerify());
        values.put("verify_type", jyGroupInvite.getVerifyType());
        values.put("status", jyGroupInvite.getStatus());
        values.put("group_name", jyGroupInvite.getGroupName());
        values.put("group_size", jyGroupInvite.getGroupSize());
        values.put("invite_username", jyGroupInvite.getInviteUserName());
        values.put("avatarType", jyGroupInvite.getAvatarType());
        values.put("avatar", jyGroupInvite.getAvatar());
        values.put("createDt", jyGroupInvite.getCreateDt());
        values.put("updateDt", jyGroupInvite.getUpdateDt());
        values.put("is_del", jyGroupInvite.getIsDel());
        values.put("qlove_name", jyGroupInvite.getQloveName());
        values.put("qlove_usercode", jyGroupInvite.getQloveUserCode());
        values.put("qlove_mobile", jyGroupInvite.getQloveMobile());
        return values;
    }
}
