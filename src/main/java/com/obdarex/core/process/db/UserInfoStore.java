/*
 * Reads and writes rows of the t_user table in a SQLCipher database and maps each row to a JyUser.
 * Every public method wraps its work in a callback given to the shared LockableDatabase's execute,
 * passing false for reads and true for writes. Each one logs any exception and swallows it, so
 * callers get null or nothing instead of an error. Writes are upserts keyed on uid: each first
 * looks the row up through getUserInfoByUid, then inserts or updates it. The remark column is
 * written only by updateRemark, because both full-row value builders leave it out.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 联系人（用户信息）的对应数据操作
 *
 */
public class UserInfoStore {
    private static final String TAG = "UserProcessCenter";
    /**
     * Same instance the sibling stores hold; every query here goes through its execute.
     */
    private LockableDatabase mLockDb;

    /**
     * Only code in this package can construct it; UserStore does so with a database it has already
     * opened.
     */
    UserInfoStore(LockableDatabase lockableDb) {
        this.mLockDb = lockableDb;
    }

    /**
     * 根据uid获取用户信息
     */
    public JyUser getUserInfoByUid(final long uid) {
        // Stays null when no row matches or when execute throws.
        JyUser user = null;
        try {
            user = mLockDb.execute(false, new LockableDatabase.DbCallback<JyUser>() {
                @Override
                public JyUser doDbWork(SQLiteDatabase db) {

                    String queryString = "uid" + "=?";

                    // The uid is bound as a parameter rather than concatenated, e.g. uid 42 gives
                    // args {"42"}.
                    String[] args = new String[]{String.valueOf(uid)};
                    Cursor cursor = null;

                    try {
                        cursor = db.query("t_user", null, queryString, args, null, null, null);
                        if (cursor != null) {
                            // Only the first matching row is mapped; any further rows with the
                            // same uid are ignored.
                            if (cursor.moveToFirst()) {
                                JyUser jyUser = createUserFromCursor(cursor);
                                return jyUser;
                            }
                        }
                    } finally {
                        // Runs on both the normal return and an exception, so the cursor is closed
                        // either way.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getUserInfoByUid exception : " + e);
        }
        return user;
    }

    /**
     * 根据uid批量获取用户信息
     */
    public List<JyUser> getUsersInfoByUid(final List<Long> uids) {
        // Stays null if execute throws.
        List<JyUser> users = null;
        try {
            users = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyUser>>() {
                @Override
                public List<JyUser> doDbWork(SQLiteDatabase db) {
                    List<JyUser> jyUsers = null;
                    StringBuilder selection = new StringBuilder();

                    // Inlines the ids into the selection, e.g. [3, 7, 9] gives "uid IN(3,7,9)";
                    // for a null or empty list the selection stays empty and the query carries no
                    // uid filter.
                    if (uids != null && uids.size() > 0) {
                        selection.append("uid").append(" IN(");
                        for (int i = 0; i < uids.size(); i++) {
                            if (i == 0) {
                                selection.append(uids.get(i));
                            } else {
                                selection.append(",").append(uids.get(i));
                            }
                        }
                        selection.append(")");
                    }

                    Cursor cursor = null;

                    try {
                        cursor = db.query("t_user", null, selection.toString(), null, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // The list is only created once a row exists, so a query matching
                                // nothing returns null, not an empty list.
                                jyUsers = new ArrayList<>(cursor.getCount());
                                do {
                                    jyUsers.add(createUserFromCursor(cursor));
                                } while (cursor.moveToNext());
                            }
                        }
                        // The list holds fully built JyUser objects, so closing the cursor
                        // afterwards in finally does not affect it.
                        return jyUsers;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getUsersInfoByUid exception : " + e.toString());
        }

        return users;
    }

    /**
     * 更新单个联系人信息
     */
    public void updateUserInfo(final JyUser userInfo) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {

                    // The lookup runs as its own execute(false) call from inside this write
                    // callback, and its result decides between insert and update.
                    JyUser jyUser = getUserInfoByUid(userInfo.getUid());

                    if (jyUser == null) {
                        // The insert values carry uid but no remark.
                        db.insert("t_user", null, createInsertUserContentValues(userInfo));
                    } else {
                        String queryString = "uid" + "=?";

                        String[] args = new String[]{String.valueOf(userInfo.getUid())};

                        // The update values leave out uid and remark, so an existing remark is
                        // kept.
                        db.update("t_user", createUpdateUserContentValues(userInfo), queryString, args);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "updateUserInfo exception : " + e.toString());
        }
    }

    /**
     * 刷新联系人数据
     */
    public List<JyUser> refreshUserInfos(final List<JyUser> userInfos) {
        // Returns before touching the database when there is nothing to write.
        if (userInfos == null || userInfos.size() == 0) {
            return null;
        }

        List<JyUser> users = null;

        try {
            users = mLockDb.execute(true, new LockableDatabase.DbCallback<List<JyUser>>() {
                @Override
                public List<JyUser> doDbWork(SQLiteDatabase db) {

                    // Keeps the input order and holds the same objects that were passed in, not
                    // reloaded copies.
                    List<JyUser> jyUsers = new ArrayList<>(userInfos.size());

                    for (JyUser userInfo : userInfos) {
                        JyUser jyUser = getUserInfoByUid(userInfo.getUid());

                        if (jyUser == null) {
                            // Android's insert returns the new row id, or -1 on failure, and that
                            // value is stored on the caller's object.
                            long id = db.insert("t_user", null, createInsertUserContentValues(userInfo));
                            userInfo.setId(id);
                            jyUsers.add(userInfo);
                        } else {
                            String queryString = "uid" + "=?";
                            String[] args = new String[]{String.valueOf(userInfo.getUid())};

                            db.update("t_user", createUpdateUserContentValues(userInfo), queryString, args);
                            // An updated user keeps whatever id it arrived with; it is not read
                            // back from the row.
                            jyUsers.add(userInfo);

                        }
                    }
                    return jyUsers;
                }
            });
        } catch (Exception e) {
            // Any exception inside the loop makes the method return null.
            DebugUtil.LogE(TAG, "refreshUserInfos exception : " + e.toString());
        }
        return users;
    }

    /**
     * 从游标中创建联系人信息
     */
    private JyUser createUserFromCursor(Cursor cursor) {

        JyUser user = new JyUser();

        // getColumnIndex yields -1 for a column the cursor lacks; the queries here use a null
        // projection, so all columns are present. The cursor must already sit on a row.
        int index_id = cursor.getColumnIndex("_id");
        int index_uid = cursor.getColumnIndex("uid");
        int index_name = cursor.getColumnIndex("name");
        int index_avatar = cursor.getColumnIndex("avatar");
        int index_avatartype = cursor.getColumnIndex("avatar_type");
        int index_gender = cursor.getColumnIndex("gender");
        int index_mobile = cursor.getColumnIndex("mobile");
        int index_birthday = cursor.getColumnIndex("birthday");
        int index_area = cursor.getColumnIndex("area");
        int index_updatetime = cursor.getColumnIndex("updatetime");
        int index_localavatar = cursor.getColumnIndex("localavatar");
        int index_worldavatar = cursor.getColumnIndex("worldavatar");
        int index_worldname = cursor.getColumnIndex("worldname");
        int index_type = cursor.getColumnIndex("type");
        int index_remark = cursor.getColumnIndex("remark");


        user.setId(cursor.getLong(index_id));
        user.setUid(cursor.getLong(index_uid));
        user.setName(cursor.getString(index_name));
        user.setAvatar(cursor.getString(index_avatar));
        // avatar_type and type are read as int and updatetime as long; the rest are strings.
        user.setAvatarType(cursor.getInt(index_avatartype));
        user.setGender(cursor.getString(index_gender));
        user.setMobile(cursor.getString(index_mobile));
        // The stored birthday string is read back as is, while both write paths store
        // getBirthString.
        user.setBirthday(cursor.getString(index_birthday));
        user.setArea(cursor.getString(index_area));
        user.setUpdateTime(cursor.getLong(index_updatetime));
        user.setLocalAvatar(cursor.getString(index_localavatar));
        user.setWorldAvatar(cursor.getString(index_worldavatar));
        user.setWorldName(cursor.getString(index_worldname));
        user.setType(cursor.getInt(index_type));
        user.setRemark(cursor.getString(index_remark));


        return user;
    }

    /**
     * Holds only uid and remark. It serves both the insert of a new row and the update of an
     * existing one.
     */
    private ContentValues updateRemarkValue(JyUser jyUser) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("uid", jyUser.getUid());
        contentValues.put("remark", jyUser.getRemark());
        return contentValues;
    }

    /**
     * 从联系人信息中取出键值对
     */
    private ContentValues createUpdateUserContentValues(JyUser userInfo) {
        // Same columns as the insert builder minus uid, because the update matches the row by uid
        // in its WHERE clause.
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", userInfo.getName());
        contentValues.put("avatar", userInfo.getAvatar());
        contentValues.put("avatar_type", userInfo.getAvatarType());
        contentValues.put("gender", userInfo.getGender());
        contentValues.put("mobile", userInfo.getMobile());
        contentValues.put("birthday", userInfo.getBirthString());
        contentValues.put("area", userInfo.getArea());
        contentValues.put("updatetime", userInfo.getUpdateTime());
        contentValues.put("localavatar", userInfo.getLocalAvatar());
        contentValues.put("worldavatar", userInfo.getWorldAvatar());
        contentValues.put("worldname", userInfo.getWorldName());
        contentValues.put("type", userInfo.getType());
        return contentValues;
    }

    /**
     * 更新联系人备注，备注为空时使用名称
     */
    public void updateRemark(final JyUser jyUser) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {

                    // Looked up first, both to learn whether a row exists and to reuse the stored
                    // uid in the WHERE clause.
                    JyUser dbJYUser = getUserInfoByUid(jyUser.getUid());

                    if (dbJYUser == null) {
                        // A new row gets only uid and the remark exactly as given, even when it is
                        // empty or null, because the name fallback applies only to existing rows.
                        db.insert("t_user", null, updateRemarkValue(jyUser));
                    } else {
                        String queryString = "uid" + "=?";

                        String[] args = new String[]{String.valueOf(dbJYUser.getUid())};
                        // E.g. remark "Boss" is stored as "Boss"; a remark of "" or null with name
                        // "Ann" stores "Ann".
                        if (!"".equals(jyUser.getRemark()) && (jyUser.getRemark() != null)) {
                            dbJYUser.setRemark(jyUser.getRemark());
                            // The values also write uid, which is the same value the WHERE clause
                            // matched.
                            db.update("t_user", updateRemarkValue(dbJYUser), queryString, args);
                        } else {
                            dbJYUser.setRemark(jyUser.getName());
                            db.update("t_user", updateRemarkValue(dbJYUser), queryString, args);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "updateUserInfo exception : " + e.toString());
        }
    }

    /**
     * Includes uid so the new row can later be found by it; remark is left out.
     */
    private ContentValues createInsertUserContentValues(JyUser userInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("uid", userInfo.getUid());
        contentValues.put("name", userInfo.getName());
        contentValues.put("avatar", userInfo.getAvatar());
        contentValues.put("avatar_type", userInfo.getAvatarType());
        contentValues.put("gender", userInfo.getGender());
        contentValues.put("mobile", userInfo.getMobile());
        contentValues.put("birthday", userInfo.getBirthString());
        contentValues.put("area", userInfo.getArea());
        contentValues.put("updatetime", userInfo.getUpdateTime());
        contentValues.put("localavatar", userInfo.getLocalAvatar());
        contentValues.put("worldavatar", userInfo.getWorldAvatar());
        contentValues.put("worldname", userInfo.getWorldName());
        contentValues.put("type", userInfo.getType());
        return contentValues;
    }
}
