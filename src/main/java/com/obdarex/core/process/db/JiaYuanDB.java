/*
 * Defines the local SQLCipher database schema as table-name constants, per-table column-name
 * classes and per-table helper classes. Each helper exposes a static createTable, and most also
 * expose a createIndex, which build CREATE statements from the column constants and run them with
 * execSQL on a database the caller has already opened. For any table, createTable must run before
 * createIndex, because an index cannot be built on a table that does not exist yet. The statements
 * use plain CREATE TABLE and CREATE INDEX, so running either one a second time against the same
 * database throws instead of being skipped. Renaming a column constant changes the column the
 * schema creates, and it also changes the name every other reader of that constant will use.
 */
package com.obdarex.core.process.db;

import android.provider.BaseColumns;

import net.sqlcipher.database.SQLiteDatabase;

public class JiaYuanDB {
    /**
     * These are the physical table names that every helper below builds into its CREATE
     * statements. ALBUMTAG_TABLE has no helper of its own: AlbumTable.createTable creates it right
     * after the album table.
     */
    public static final String USER_TABLE = "t_user";
    public static final String GROUP_TABLE = "t_group";
    public static final String GROUP_USER_TABLE = "t_group_user";
    public static final String MESSAGE_TABLE = "t_message";
    public static final String ALBUM_TABLE = "t_album";
    public static final String ALBUMTAG_TABLE = "t_albumtag";
    public static final String INVITE_TABLE = "t_invitetable";
    public static final String AUDIT_TABLE = "t_audittable";
    public static final String PUBLICDATA_TABLE = "t_publicdata";
    public static final String UNREAD_TABLE = "t_unread";
    public static final String COLLECT_TABLE = "t_collect";
    public static final String FEEDSEND_TABLE = "t_feedsend";
    public static final String FEEDNOTIFY_TABLE = "t_feednotify";
    public static final String QLOVEDEVICEINFO_TABLE = "t_qlovedeviceinfo";
    public static final String SYSTEMNOTIFICATION_TABLE = "t_system_notification";
    public static final String BOXSCHEDULE_TABLE = "t_boxschedule";
    
    /**
     * Builds t_user. As in the other helpers, the key is BaseColumns._ID, which is the column
     * "_id". Nothing in this schema stops two rows from sharing the same uid.
     */
    public static final class UserTable {
        public static void createTable(SQLiteDatabase db) {
            // The columns are concatenated with a trailing comma after each one except the last,
            // which closes the list with ");". The result looks like "CREATE TABLE t_user (_id
            // INTEGER PRIMARY KEY AUTOINCREMENT,uid INTEGER,...,updatetime INTEGER);". If a column
            // is added at the end, the comma must move with it.
            String createSql = "CREATE TABLE " + USER_TABLE + " ("
                    + User._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + User.UID + " INTEGER,"
                    + User.NAME + " TEXT,"
                    + User.AVATAR + " TEXT,"
                    + User.LOCALAVATAR + " TEXT,"
                    + User.AVATAR_TYPE + " INTEGER,"
                    + User.GENDER + " INTEGER,"
                    + User.MOIBLE + " TEXT,"
                    + User.BIRTHDAY + " TEXT,"
                    + User.WORLDAVATAR + " TEXT,"
                    + User.WORLDNAME + " TEXT,"
                    + User.AREA + " TEXT,"
                    + User.TYPE + " INTEGER,"
                    + User.REMARK + " TEXT,"
                    + User.UPDATETIME + " INTEGER" + ");";
            // Throws if t_user already exists, because the statement has no IF NOT EXISTS.
            db.execSQL(createSql);
        }

        /**
         * Runs no statement, so t_user has only its primary key for lookups. Calling this method
         * has no effect on the database.
         */
        public static void createIndex(SQLiteDatabase db) {
        }
    }
    
    /**
     * The column names for t_user. The constant MOIBLE holds the column name "mobile", and that
     * string is what reaches SQL.
     */
    public static final class User implements BaseColumns {
        public static final String UID = "uid";
        public static final String NAME = "name";
        public static final String AVATAR = "avatar";
        public static final String LOCALAVATAR = "localavatar";
        public static final String AVATAR_TYPE = "avatar_type";
        public static final String GENDER = "gender";
        public static final String MOIBLE = "mobile";
        public static final String BIRTHDAY = "birthday";
        public static final String WORLDAVATAR = "worldavatar";
        public static final String WORLDNAME = "worldname";
        public static final String AREA = "area";
        public static final String TYPE = "type";
        public static final String REMARK = "remark";
        public static final String UPDATETIME = "updatetime";
    }

    public static final class GroupTable {
        /**
         * None of these columns has NOT NULL. Only groupuser_lastaccesstime has a default, so a
         * row inserted without it reads 0, while every other omitted column reads NULL.
         */
        public static void createTable(SQLiteDatabase db) {
            String createSql = "CREATE TABLE " + GROUP_TABLE + " ("
                    + Group._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Group.GID + " INTEGER,"
                    + Group.TYPE + " INTEGER,"
                    + Group.NAME + " TEXT,"
                    + Group.AVATAR + " TEXT,"
                    + Group.AVATAR_TYPE + " INTEGER,"
                    + Group.SIZE + " INTEGER,"
                    + Group.MAX + " INTEGER,"
                    + Group.DISPLAYNICKNAME + " INTEGER,"
                    + Group.NODISTURB + " INTEGER,"
                    + Group.VERIFY + " INTEGER,"
                    + Group.LOCALAVATAR + " TEXT,"
                    + Group.DESCRIPTION + " TEXT,"
                    + Group.VERIFYTYPE + " INTEGER,"
                    + Group.GROUPUSERLASTACCESSTIME + " INTEGER DEFAULT 0,"
                    + Group.AGREE_COMMENT + " INTEGER,"
                    + Group.COVER + " TEXT,"
                    + Group.LOCALCOVER + " TEXT,"
                    + Group.ISAPPLY + " INTEGER,"
                    + Group.FEED_ACCESSTIME + " INTEGER,"
                    + Group.CREATE_TIME + " INTEGER,"
                    + Group.UPDATE_TIME + " INTEGER" + ");";
            // Throws if t_group already exists. The statement has no IF NOT EXISTS.
            db.execSQL(createSql);
        }

        /**
         * Runs no statement, so t_group gets no secondary index.
         */
        public static void createIndex(SQLiteDatabase db) {
        }
    }
    
    /**
     * The column names for t_group. ISAPPLY stores the column "isapplay", so any hand-written SQL
     * has to use that exact string or go through this constant.
     */
    public static final class Group implements BaseColumns {
        public static final String GID = "gid";
        public static final String TYPE = "type";
        public static final String NAME = "name";
        public static final String AVATAR = "avatar";
        public static final String AVATAR_TYPE = "avatar_type";
        public static final String SIZE = "size";
        public static final String MAX = "max";
        public static final String DISPLAYNICKNAME = "display_nickname";
        public static final String NODISTURB = "no_disturb";
        public static final String VERIFY = "verify";
        public static final String LOCALAVATAR = "local_avatar";
        public static final String DESCRIPTION = "description";
        public static final String VERIFYTYPE = "verify_type"; // 0不需要验证 1需要验证
        public static final String GROUPUSERLASTACCESSTIME = "groupuser_lastaccesstime";
        public static final String AGREE_COMMENT = "agree_comment";
        public static final String COVER = "cover";
        public static final String LOCALCOVER = "local_cover";
        public static final String ISAPPLY = "isapplay";
        public static final String FEED_ACCESSTIME = "feed_accesstime";
        public static final String CREATE_TIME = "create_time";
        public static final String UPDATE_TIME = "update_time";
    }

    // =============================GROUP_USER_TABLE===================================
    public static final class GroupUserTable {
        /**
         * Unlike most tables here, _id is INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite can
         * therefore hand out the id of a deleted highest row again, which the AUTOINCREMENT tables
         * never do.
         */
        public static void createTable(SQLiteDatabase db) {
            String createSql = "CREATE TABLE " + GROUP_USER_TABLE + " ("
                    + GroupUser._ID + " INTEGER PRIMARY KEY,"
                    + GroupUser.UID + " INTEGER,"
                    + GroupUser.GID + " INTEGER,"
                    + GroupUser.MASTER + " INTEGER,"
                    + GroupUser.NICKNAME + " TEXT,"
                    + GroupUser.AVATARTYPE + " INTEGER,"
                    + GroupUser.AVATAR + " TEXT,"
                    + GroupUser.LOCALAVATAR + " TEXT,"
                    + GroupUser.PUBLICBIRTHDAY + " INTEGER,"
                    + GroupUser.PUBLICMOBILE + " INTEGER,"
                    + GroupUser.FEEDNOTIFY + " INTEGER,"
                    + GroupUser.CHATNOTIFY + " INTEGER,"
                    + GroupUser.STATUS + " INTEGER,"
                    + GroupUser.CREATETIME + " INTEGER,"
                    + GroupUser.UPDATETIME + " INTEGER" + ");";
            db.execSQL(createSql);
        }

        /**
         * A composite index with gid first, then uid. A query filtering on gid, or on gid and uid
         * together, can use it. A query filtering on uid alone cannot, because uid is not the
         * leading column.
         */
        public static void createIndex(SQLiteDatabase db) {
            String createIndex = "CREATE INDEX groupuser_index ON " + GROUP_USER_TABLE + "(" + GroupUser.GID
                    + "," + GroupUser.UID + ");";
            db.execSQL(createIndex);
        }
    }

    /**
     * The column names for t_group_user. FEEDNOTIFY and CHATNOTIFY store the column names
     * "feed_noitfy" and "chat_noitfy", so retyping them by hand in SQL will not match; use these
     * constants.
     */
    public static final class GroupUser implements BaseColumns {
        public static final String UID = "uid";
        public static final String GID = "gid";
        public static final String MASTER = "master";
        public static final String NICKNAME = "nickname";
        public static final String AVATAR = "avatar";
        public static final String AVATARTYPE = "avatar_type";
        public static final String LOCALAVATAR = "local_avatar";
        public static final String PUBLICBIRTHDAY = "public_birthday";
        public static final String PUBLICMOBILE = "public_mobile";
        public static final String FEEDNOTIFY = "feed_noitfy";
        public static final String CHATNOTIFY = "chat_noitfy";
        public static final String STATUS = "status";
        public static final String CREATETIME = "createtime";
        public static final String UPDATETIME = "updatetime";
    }

    // =============================MESSAGE TABLE=========================================

    public static final class MessageTable {
        public static void createTable(SQLiteDatabase db) {
            // msgseq_server is DOUBLE and msgseq_local is INTEGER, and both default to -1, so a
            // row inserted without either sequence reads -1 there. The deletion, read, forward,
            // burn and server-read flags all default to 0. msg_state has no default and reads NULL
            // if it is omitted.
            String createSql = "CREATE TABLE " + MESSAGE_TABLE + " ("
                    + Message._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Message.MSGSEQ_SERVER + " DOUBLE DEFAULT -1,"
                    + Message.MSGSEQ_LOCAL + " INTEGER DEFAULT -1,"
                    + Message.CREATOR_UID + " INTEGER,"
                    + Message.TOTYPE + " INTEGER,"
                    + Message.TOID + " INTEGER,"
                    + Message.TYPE + " INTEGER,"
                    + Message.CREATETIME + " INTEGER,"
                    + Message.UPDATETIME + " INTEGER,"
                    + Message.GID + " INTEGER,"
                    + Message.TEXT + " TEXT,"
                    + Message.FILE_LOCAL_URL + " TEXT,"
                    + Message.IMAGE_URL + " TEXT,"
                    + Message.IMAGE_LOCAL_URL + " TEXT,"
                    + Message.IMAGE_SIZE + " TEXT,"
                    + Message.IMAGE_ADDR + " TEXT,"
                    + Message.AT_UIDS + " TEXT,"
                    + Message.BTYPE + " INTEGER,"
                    + Message.SOUND_URL + " TEXT,"
                    + Message.SOUND_LOCAL_URL + " TEXT,"
                    + Message.SOUND_LEN + " INTEGER,"
                    + Message.LONGITUDE + " DOUBLE,"
                    + Message.LATITUDE + " DOUBLE,"
                    + Message.IMAGE_UPLOADID + " TEXT,"
                    + Message.SOUND_UPLOADID + " TEXT,"
                    + Message.FILE_UPLOADID + " TEXT,"
                    + Message.ISMSGDEL + " INTEGER DEFAULT 0,"
                    + Message.ISREAD + " INTEGER DEFAULT 0,"
                    + Message.FORWARD + " INTEGER DEFAULT 0," // 1 是转发消息
                    + Message.BURN_TIME + " INTEGER DEFAULT 0,"
                    + Message.SERVER_ISREAD + " INTEGER DEFAULT 0,"  // 服务器消息阅后即焚1，没有阅后即焚0
                    + Message.MSGSTATE + " INTEGER" + ");";
            // Throws if t_message already exists.
            db.execSQL(createSql);
        }

        public static void createIndex(SQLiteDatabase db) {
            // The column order matters. A query like WHERE to_type=? AND to_id=? AND gid=? ORDER
            // BY createtime can use the whole index. WHERE gid=? alone cannot use it, because gid
            // is not the leading column.
            String createIndex = "CREATE INDEX msg_index ON " + MESSAGE_TABLE + "(" + Message.TOTYPE
                    + "," + Message.TOID + "," + Message.GID + "," + Message.CREATETIME + ");";
            db.execSQL(createIndex);
        }
    }

    /**
     * The column names for t_message. to_type, to_id and gid here have the same names as in
     * t_album, while t_unread spells the first two as "totype" and "toid".
     */
    public static final class Message implements BaseColumns {
        public static final String MSGSEQ_SERVER = "msgseq_server";
        public static final String MSGSEQ_LOCAL = "msgseq_local";
        public static final String CREATOR_UID = "creator_uid";
        public static final String TOTYPE = "to_type";
        public static final String TOID = "to_id";
        public static final String TYPE = "type";
        public static final String CREATETIME = "createtime";
        public static final String UPDATETIME = "updatetime";
        public static final String GID = "gid";
        public static final String TEXT = "text";
        public static final String FILE_LOCAL_URL = "file_local_url";
        public static final String IMAGE_URL = "image_url";
        public static final String IMAGE_LOCAL_URL = "image_local_url";
        public static final String IMAGE_SIZE = "image_size";
        public static final String IMAGE_ADDR = "image_addr";
        public static final String AT_UIDS = "at_uids";
        public static final String BTYPE = "btype";
        public static final String SOUND_URL = "sound_url";
        public static final String SOUND_LOCAL_URL = "sound_local_url";
        public static final String SOUND_LEN = "sound_len";
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String ORDERID = "order_id";
        public static final String IMAGE_UPLOADID = "image_uploadid";
        public static final String SOUND_UPLOADID = "sound_uploadid";
        public static final String FILE_UPLOADID = "file_uploadid";
        public static final String ISMSGDEL = "is_msgdel";
        public static final String ISREAD = "is_read";
        public static final String FORWARD = "forward";
        public static final String BURN_TIME = "burn_time";
        public static final String SERVER_ISREAD = "server_isread";
        public static final String MSGSTATE = "msg_state";
    }

    // ===============================================ALBUM_TABLE===================================================
    public static final class AlbumTable {
        /**
         * Creates two tables in one call: t_album first, then t_albumtag. If the first execSQL
         * throws, the second table is never created.
         */
        public static void createTable(SQLiteDatabase db) {
            // longitude and latitude use INTEGER here but DOUBLE in t_message. Under SQLite's
            // INTEGER affinity, 121.47 is still stored as REAL 121.47, while 121.0 is stored as
            // the integer 121, so fractional coordinates are not lost.
            String createSql = "CREATE TABLE " + ALBUM_TABLE + " ("
                    + Album._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Album.TOTYPE + " INTEGER,"
                    + Album.TOID + " INTEGER,"
                    + Album.GID + " INTEGER,"
                    + Album.UID + " INTEGER,"
                    + Album.MSGSEQ + " INTEGER,"
                    + Album.IMAGEURL + " TEXT,"
                    + Album.IMAGE_LOCAL_URL + " TEXT,"
                    + Album.IMAGEADDR + " TEXT,"
                    + Album.IMAGESIZE + " TEXT,"
                    + Album.SOUNDURL + " TEXT,"
                    + Album.SOUND_LOCAL_URL + " TEXT,"
                    + Album.SOUNDLEN + " INTEGER,"
                    + Album.LONGITUDE + " INTEGER,"
                    + Album.LATITUDE + " INTEGER,"
                    + Album.INSERTTIME + " INTEGER,"
                    + Album.CONTENT + " TEXT,"
                    + Album.MSGTYPE + " INTEGER" + ");";
            db.execSQL(createSql);

            // The tag table has no foreign key to t_album. x and y are DOUBLE and angle is
            // INTEGER, so any link between a tag and an image exists only through the values that
            // code writes.
            String createTagSql = "CREATE TABLE " + ALBUMTAG_TABLE + " ("
                    + AlbumTag._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + AlbumTag.TOTYPE + " INTEGER,"
                    + AlbumTag.TOID + " INTEGER,"
                    + AlbumTag.GID + " INTEGER,"
                    + AlbumTag.TAGID + " INTEGER,"
                    + AlbumTag.IMGSEQ + " INTEGER,"
                    + AlbumTag.TAGSEQ + " INTEGER,"
                    + AlbumTag.UID + " INTEGER,"
                    + AlbumTag.X + " DOUBLE,"
                    + AlbumTag.Y + " DOUBLE,"
                    + AlbumTag.TAG + " TEXT,"
                    + AlbumTag.CONT + " TEXT,"
                    + AlbumTag.ANGLE + " INTEGER,"
                    + AlbumTag.TIME + " INTEGER" + ");";
            db.execSQL(createTagSql);
        }

        /**
         * Both index statements need both tables to exist already, so this must follow
         * createTable. Each index leads with to_type, to_id and gid, then ends with msg_seq on
         * t_album or img_seq on t_albumtag.
         */
        public static void createIndex(SQLiteDatabase db) {
            String createIndex = "CREATE INDEX album_index ON " + ALBUM_TABLE + "(" + Album.TOTYPE + ","
                    + Album.TOID + "," + Album.GID + "," + Album.MSGSEQ + ");";
            db.execSQL(createIndex);
            // If the first index already exists, execSQL throws before reaching this one, so the
            // tag index is never created.
            String createTagIndex = "CREATE INDEX albumtag_index ON " + ALBUMTAG_TABLE + "(" + AlbumTag.TOTYPE + ","
                    + AlbumTag.TOID + "," + AlbumTag.GID + "," + AlbumTag.IMGSEQ + ");";
            db.execSQL(createTagIndex);
        }
    }

    /**
     * The column names for t_album. msg_seq is the last column of album_index, so filtering on the
     * three leading columns and ordering by msg_seq can be served by that index.
     */
    public static final class Album implements BaseColumns {
        public static final String TOTYPE = "to_type";
        public static final String TOID = "to_id";
        public static final String GID = "gid";
        public static final String UID = "uid";
        public static final String MSGSEQ = "msg_seq";
        public static final String IMAGEURL = "image_url";
        public static final String IMAGE_LOCAL_URL = "image_local_url";
        public static final String IMAGEADDR = "image_addr";
        public static final String IMAGESIZE = "image_size";
        public static final String SOUNDURL = "sound_url";
        public static final String SOUND_LOCAL_URL = "sound_local_url";
        public static final String SOUNDLEN = "sound_len";
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String INSERTTIME = "insert_time";
        public static final String CONTENT = "content";
        public static final String MSGTYPE = "msg_type";
    }

    /**
     * The column names for t_albumtag. The column names x and y are single letters exactly as
     * stored.
     */
    public static final class AlbumTag implements BaseColumns {
        public static final String TOTYPE = "to_type";
        public static final String TOID = "to_id";
        public static final String GID = "gid";
        public static final String TAGID = "tag_id";
        public static final String IMGSEQ = "img_seq";
        public static final String TAGSEQ = "tag_seq";
        public static final String UID = "uid";
        public static final String X = "x";
        public static final String Y = "y";
        public static final String TAG = "tag";
        public static final String CONT = "cont";
        public static final String ANGLE = "angle";
        public static final String TIME = "time";
    }

    // ==========================================INVITE_TABLE=======================================================
    public static final class InviteTable {
        public static void createTable(SQLiteDatabase db) {
            // Every column is nullable and has no default, so an invite row inserted with only gid
            // reads NULL in all other columns. The existing comment on ISDEL lists its values as 0
            // or 1, but the schema does not enforce them.
            String inviteCreater = "CREATE TABLE " + INVITE_TABLE + " ("
                    + Invite._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Invite.GID + " INTEGER,"
                    + Invite.UID + " INTEGER,"
                    + Invite.TOUID + " INTEGER,"
                    + Invite.VERIFY + " INTEGER,"
                    + Invite.VERIFYTYPE + " INTEGER,"
                    + Invite.STATUS + " INTEGER,"
                    + Invite.GROUPNAME + " TEXT,"
                    + Invite.GROUPSIZE + " INTEGER,"
                    + Invite.INVITEUSERNAME + " TEXT,"
                    + Invite.AVATARTYPE + " INTEGER,"
                    + Invite.AVATAR + " TEXT,"
                    + Invite.ISDEL + " INTEGER,"
                    + Invite.CREATEDT + " INTEGER,"
                    + Invite.UPDATEDT + " INTEGER,"
                    + Invite.QLOVENAME + " TEXT,"
                    + Invite.QLOVEUSERCODE + " TEXT,"
                    + Invite.QLOVEMOBILE + " TEXT" + ");";
            // Throws if t_invitetable already exists.
            db.execSQL(inviteCreater);
        }

        /**
         * Runs no statement, so t_invitetable has no secondary index.
         */
        public static void createIndex(SQLiteDatabase db) {
        }
    }

    /**
     * avatarType, createDt and updateDt are stored in camel case. SQLite column names are
     * case-insensitive, so "avatartype" in a query matches the same column.
     */
    public static final class Invite implements BaseColumns {
        public static final String GID = "gid";
        public static final String UID = "uid";
        public static final String TOUID = "to_uid";
        public static final String VERIFY = "verify";
        public static final String VERIFYTYPE = "verify_type";
        public static final String STATUS = "status";
        public static final String GROUPNAME = "group_name";
        public static final String GROUPSIZE = "group_size";
        public static final String INVITEUSERNAME = "invite_username";
        public static final String AVATARTYPE = "avatarType";
        public static final String AVATAR = "avatar";
        public static final String ISDEL = "is_del"; // 0首次，1通知删除
        public static final String CREATEDT = "createDt";
        public static final String UPDATEDT = "updateDt";
        public static final String QLOVENAME = "qlove_name";
        public static final String QLOVEUSERCODE = "qlove_usercode";
        public static final String QLOVEMOBILE = "qlove_mobile";
    }

    // ==========================================AUDIT_TABLE=======================================================
    public static final class AuditTable {
        public static void createTable(SQLiteDatabase db) {
            // The key column is pid rather than _id, and pid as INTEGER PRIMARY KEY becomes the
            // rowid. Inserting a pid that already exists fails with a constraint error. An insert
            // without pid gets one more than the current highest, for example 8 when the highest
            // is 7.
            String createSql = "CREATE TABLE " + AUDIT_TABLE + " ("
                    + Audit.PID + " INTEGER PRIMARY KEY, "
                    + Audit.GID + " INTEGER, "
                    + Audit.UID + " INTEGER, "
                    + Audit.TOUID + " INTEGER, "
                    + Audit.VERIFYTYPE + " INTEGER, "
                    + Audit.GROUPNAME + " TEXT, "
                    + Audit.AVATARTYPE + " INTEGER,"
                    + Audit.AVATAR + " TEXT,"
                    + Audit.USERNAME + " TEXT, "
                    + Audit.CONTENT + " TEXT, "
                    + Audit.STATUS + " INTEGER, "
                    + Audit.CREATEDT + " INTEGER, "
                    + Audit.UPDATEDT + " INTEGER, "
                    + Audit.MANAGERUID + " INTEGER, "
                    + Audit.MANAGERAVATAR + " TEXT, "
                    + Audit.MANAGERNICKNAME + " TEXT, "
                    + Audit.QLOVEAVATAR + " TEXT, "
                    + Audit.QLOVENICKNAME + " TEXT);";
            // Throws if t_audittable already exists. Note the spaces after most commas in this
            // statement, which SQLite ignores.
            db.execSQL(createSql);
        }

        /**
         * Runs no statement, so t_audittable has no secondary index.
         */
        public static void createIndex(SQLiteDatabase db) {
        }
    }

    /**
     * Audit inherits _ID from BaseColumns, but t_audittable has no _id column. Queries against
     * this table must select and filter by PID.
     */
    public static final class Audit implements BaseColumns {
        public static final String PID = "pid";
        public static final String GID = "gid";
        public static final String UID = "uid";
        public static final String TOUID = "to_uid";
        public static final String VERIFYTYPE = "verify_type";
        public static final String GROUPNAME = "group_name";
        public static final String AVATARTYPE = "avatarType";
        public static final String AVATAR = "avatar";
        public static final String USERNAME = "username";
        public static final String CONTENT = "content";
        public static final String STATUS = "status";
        public static final String CREATEDT = "createDt";
        public static final String UPDATEDT = "updateDt";
        public static final String MANAGERUID = "manager_uid";
        public static final String MANAGERAVATAR = "manager_avatar";
        public static final String MANAGERNICKNAME = "manager_nickname";
        public static final String QLOVEAVATAR = "qlove_avatar";
        public static final String QLOVENICKNAME = "qlove_nickname";
    }

    // ===================================PUBLICDATA_TABLE============================================
    public static final class PublicDataTable {
        public static void createTable(SQLiteDatabase db) {
            // A key/value store. key_data is not UNIQUE, so the same key can appear in several
            // rows. value_data defaults to 0 when an insert omits it.
            String createSql = "CREATE TABLE " + PUBLICDATA_TABLE + " ("
                    + PublicData._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + PublicData.KEY_DATA + " TEXT,"
                    + PublicData.VALUE_DATA + " INTEGER DEFAULT 0);";
            db.execSQL(createSql);
        }

        /**
         * Runs no statement, so lookups on key_data use no index.
         */
        public static void createIndex(SQLiteDatabase db) {
        }
    }

    /**
     * The column names for t_publicdata: key_data is TEXT and value_data is an INTEGER that
     * defaults to 0.
     */
    public static final class PublicData implements BaseColumns {
        public static final String KEY_DATA = "key_data";
        public static final String VALUE_DATA = "value_data";
    }

    // =======================UNREAD_TABLE================================
    public static final class UnReadTable {
        public static void createTable(SQLiteDatabase db) {
            // lastread_msgseq and newest_msgseq are DOUBLE, which matches the DOUBLE type of
            // msgseq_server in t_message. That way server sequences copied between the two tables
            // keep the same storage class.
            String createSql = "CREATE TABLE " + UNREAD_TABLE + " ("
                    + UnRead._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + UnRead.TOTYPE + " INTEGER,"
                    + UnRead.TOID + " INTEGER,"
                    + UnRead.GID + " INTEGER,"
                    + UnRead.UNREADCOUNT + " INTEGER," // -1表示标记为未读
                    + UnRead.LASTREADMSGSEQ + " DOUBLE,"
                    + UnRead.NEWESTMSGSEQ + " DOUBLE,"
                    + UnRead.NOTSEE + " INTEGER,"
                    + UnRead.PLACEDTOPORDER + " INTEGER,"
                    + UnRead.TIME + " INTEGER" + ");";
            // Throws if t_unread already exists.
            db.execSQL(createSql);
        }

        /**
         * Runs no statement, so t_unread has no secondary index.
         */
        public static void createIndex(SQLiteDatabase db) {
        }
    }

    /**
     * The column names for t_unread. TOTYPE and TOID hold "totype" and "toid", which differ from
     * t_message's "to_type" and "to_id", so SQL joining the two must name each side's columns
     * separately.
     */
    public static final class UnRead implements BaseColumns {
        public static final String TOTYPE = "totype";
        public static final String TOID = "toid";
        public static final String GID = "gid";
        public static final String UNREADCOUNT = "unread_count"; // -1表示标记为未读
        public static final String LASTREADMSGSEQ = "lastread_msgseq";
        public static final String NEWESTMSGSEQ = "newest_msgseq";
        public static final String NOTSEE = "not_see";
        public static final String PLACEDTOPORDER = "placed_top_order";
        public static final String TIME = "time";
    }

    // ========================COLLECT_TABLE===============================
    public static final class CollectTable {
        public static void createTable(SQLiteDatabase db) {
            // time defaults to 0 when it is omitted. favid has no UNIQUE constraint, so the same
            // favid can be stored more than once.
            String createSql = "CREATE TABLE " + COLLECT_TABLE + " ("
                    + Collect._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Collect.FAVID + " INTEGER,"
                    + Collect.TYPE + " INTEGER,"
                    + Collect.EXTRA + " TEXT,"
                    + Collect.TIME + " INTEGER DEFAULT 0" + ");";
            // Throws if t_collect already exists.
            db.execSQL(createSql);
        }

        /**
         * Runs no statement, so ordering t_collect by time sorts the whole table.
         */
        public static void createIndex(SQLiteDatabase db) {
        }
    }

    public static final class Collect implements BaseColumns {
        public static final String FAVID = "favid";
        public static final String TYPE = "type";
        public static final String EXTRA = "extra";
        public static final String TIME = "time";
        /**
         * An ORDER BY fragment, "time DESC", for passing as a query's sort order. Rows with times
         * 5 and 9 come back 9 first, and rows left at the default 0 sort after every row with a
         * positive time.
         */
        public static final String DEFAULT_SORT_TIME_DESC = TIME + " DESC";
    }

    // ========================FEEDSEND_TABLE===============================
    public static final class FeedSendTable {
        public static void createTable(SQLiteDatabase db) {
            // gid is TEXT here, unlike INTEGER in the other tables. Under TEXT affinity a numeric
            // gid such as 12 is stored as the text '12'. retry is INTEGER with no default, so it
            // reads NULL until something writes it.
            String createSql = "CREATE TABLE " + FEEDSEND_TABLE + " ("
                    + Feed._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Feed.GID + " TEXT,"
                    + Feed.TYPE + " INTEGER,"
                    + Feed.IDENTIFYID + " INTEGER,"
                    + Feed.RETRY + " INTEGER,"
                    + Feed.CONTENT + " TEXT" + ");";
            // Throws if t_feedsend already exists.
            db.execSQL(createSql);
        }

    }

    /**
     * The column names for t_feedsend. The existing comment on IDENTIFYID gives its meaning, and
     * its column name is "identifyid".
     */
    public static final class Feed implements BaseColumns {
        public static final String GID = "gid";
        public static final String TYPE = "type";
        public static final String IDENTIFYID = "identifyid"; // 应用程序数据索引
        public static final String RETRY = "retry";
        public static final String CONTENT = "content";
    }

    // ========================FEEDNOTIFY_TABLE===============================
    public static final class FeedNotifyTable {
        public static void createTable(SQLiteDatabase db) {
            // is_read has no default, so a notification inserted without it reads NULL rather than
            // 0. The existing comment on ISREAD says 0 is the unread value.
            String createSql = "CREATE TABLE " + FEEDNOTIFY_TABLE + " ("
                    + FeedNotify._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + FeedNotify.GID + " INTEGER,"
                    + FeedNotify.NEWSID + " INTEGER,"
                    + FeedNotify.UID + " INTEGER,"
                    + FeedNotify.TOUID + " INTEGER,"
                    + FeedNotify.TYPE + " INTEGER,"
                    + FeedNotify.ISREAD + " INTEGER,"
                    + FeedNotify.CONTENT + " TEXT,"
                    + FeedNotify.CREATETIME + " INTEGER" + ");";
            // Throws if t_feednotify already exists.
            db.execSQL(createSql);
        }

        public static void createIndex(SQLiteDatabase db) {
            // A query filtering on gid and ordering by createTime can use this index. A query on
            // createTime alone cannot, because gid is the leading column.
            String createIndex = "CREATE INDEX feednotify_index ON " + FEEDNOTIFY_TABLE + "("
                    + FeedNotify.GID + "," + FeedNotify.CREATETIME + ");";
            db.execSQL(createIndex);
        }
    }

    /**
     * The column names for t_feednotify. The column is "isread", while t_message uses "is_read"
     * and t_system_notification uses "isRead".
     */
    public static final class FeedNotify implements BaseColumns {
        public static final String GID = "gid";
        public static final String NEWSID = "news_id";
        public static final String UID = "uid";
        public static final String TOUID = "to_uid";
        public static final String TYPE = "type";
        public static final String ISREAD = "isread"; // 0未读
        public static final String CONTENT = "content";
        public static final String CREATETIME = "createTime";
    }

    // ========================QLOVEDEVICEINFO_TABLE===============================
    public static final class QloveDeviceInfoTable {
        public static void createTable(SQLiteDatabase db) {
            // usercode and devID are TEXT, so values that look numeric are stored as text.
            // familyType is the only column besides uid with INTEGER type.
            String createSql = "CREATE TABLE " + QLOVEDEVICEINFO_TABLE + " ("
                    + QloveDeviceInfo._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + QloveDeviceInfo.UID + " INTEGER,"
                    + QloveDeviceInfo.NAME + " TEXT,"
                    + QloveDeviceInfo.AVATAR + " TEXT,"
                    + QloveDeviceInfo.USERCODE + " TEXT,"
                    + QloveDeviceInfo.DEVID + " TEXT,"
                    + QloveDeviceInfo.MOBILE + " TEXT,"
                    + QloveDeviceInfo.AREA + " TEXT,"
                    + QloveDeviceInfo.AREAID + " TEXT,"
                    + QloveDeviceInfo.RAMARKNAME + " TEXT,"
                    + QloveDeviceInfo.FAMILYTYPE + " INTEGER" + ");";
            // Throws if t_qlovedeviceinfo already exists.
            db.execSQL(createSql);
        }

        public static void createIndex(SQLiteDatabase db) {
            // The index leads with uid, then usercode, which serves lookups by uid or by uid and
            // usercode together.
            String createIndex = "CREATE INDEX qlovedeviceinfo_index ON " + QLOVEDEVICEINFO_TABLE + "("
                    + QloveDeviceInfo.UID + "," + QloveDeviceInfo.USERCODE + ");";
            db.execSQL(createIndex);
        }
    }

    /**
     * The column names for t_qlovedeviceinfo. The constant RAMARKNAME holds the column name
     * "remarkName", and devID, areaId and familyType are stored in camel case.
     */
    public static final class QloveDeviceInfo implements BaseColumns {
        public static final String UID = "uid";
        public static final String NAME = "name";
        public static final String AVATAR = "avatar";
        public static final String USERCODE = "usercode";
        public static final String DEVID = "devID";
        public static final String MOBILE = "mobile";
        public static final String AREA = "area";
        public static final String AREAID = "areaId";
        public static final String RAMARKNAME = "remarkName";
        public static final String FAMILYTYPE = "familyType";
    }

    public static final class SystemNotificationTable {
        public static void createTable(SQLiteDatabase db){
            // The column list is built without a trailing comma. The wrapper below adds the
            // opening parenthesis, the key clause and its comma before it, and closes the
            // statement with ");" after it.
            String createColumns = SystemNotification.MSGID + " INTEGER," +
                    SystemNotification.TOUID + " INTEGER," +
                    SystemNotification.FROMUID + " INTEGER," +
                    SystemNotification.CONFIRMID+ " INTEGER," +
                    SystemNotification.CATEGORYTYPE + " INTEGER," +
                    SystemNotification.CREATE_TIME + " INTEGER," +
                    SystemNotification.ISREAD + " INTEGER," +
                    SystemNotification.UPDATE_TIME + " INTEGER," +
                    SystemNotification.CONTENT + " TEXT";
            // QloveDeviceInfo._ID is the BaseColumns constant "_id", the same string as
            // SystemNotification._ID, so this table's key column is named "_id".
            String createSql = "CREATE TABLE " + SYSTEMNOTIFICATION_TABLE + " ("
                    + QloveDeviceInfo._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + createColumns  + ");";
            // Throws if t_system_notification already exists.
            db.execSQL(createSql);
        }

        public static void createIndex(SQLiteDatabase db) {
            // msgId is indexed but not UNIQUE, so inserting the same msgId twice creates two rows.
            // Lookups by msgId use this index.
            String createIndex = "CREATE INDEX systemnotification_index ON " + SYSTEMNOTIFICATION_TABLE + "("
                    + SystemNotification.MSGID + ");";
            db.execSQL(createIndex);
        }
    }

    /**
     * The column names for t_system_notification, all in camel case. Because SQLite matches column
     * names case-insensitively, "msgid" also finds the msgId column.
     */
    public static final class SystemNotification implements BaseColumns {
        public static final String TOUID = "toUid";
        public static final String MSGID = "msgId";
        public static final String FROMUID = "fromUid";
        public static final String CONFIRMID = "confirmId";
        public static final String CATEGORYTYPE = "categoryType";
        public static final String CREATE_TIME= "createTime";
        public static final String UPDATE_TIME = "updateTime";
        public static final String ISREAD = "isRead";
        public static final String CONTENT = "content";
    }
    
}
