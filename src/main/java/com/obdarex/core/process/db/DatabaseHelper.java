/*
 * Creates and migrates the app's encrypted SQLite database through SQLCipher's SQLiteOpenHelper,
 * which calls onCreate for a new file and onUpgrade when the stored version is below
 * DATABASE_VERSION. onCreate builds twelve tables, most with their indexes, through the JiaYuanDB
 * table classes and records the first-install time. onUpgrade walks the schema forward one version
 * at a time from oldVersion.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Schema version passed to the open helper. Raising it makes the helper run onUpgrade on
     * existing databases, so each raise needs a matching step there.
     */
    private final static int DATABASE_VERSION = 7;

    public DatabaseHelper(final Context context, String database) {
        super(context, database, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        createUserTab(db);
        createGroupTab(db);
        createMessageTab(db);
        createGroupUserTab(db);
        createImageTab(db);
        createPublicData(db);
        createInviteTable(db);
        createAuditTable(db);
        createUnReadTable(db);
        createCollectTable(db);
        createFeedSendTable(db);
        createFeedNotifyTable(db);
        // Written through the raw db handle passed to onCreate. The public-data table it goes into
        // is created earlier by createPublicData, so that call must stay before this one.
        PublicDataStore.setValueForKey(db, "time_firstinstall",
                System.currentTimeMillis());
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step tests upgradeVersion and then advances it, so the steps chain. For example, a
        // database at version 4 runs the 4, 5 and 6 steps, adding cover, local_cover, isapplay and
        // remark. Every path ends at the version 6 step, which brings the schema to version 7.
        int upgradeVersion = oldVersion;
        if (upgradeVersion == 1) {
            db.execSQL("ALTER TABLE t_album ADD COLUMN content TEXT;");
            db.execSQL("ALTER TABLE t_album ADD COLUMN msg_type INTEGER;");

            db.execSQL("ALTER TABLE t_message ADD COLUMN file_local_url TEXT;");
            db.execSQL("ALTER TABLE t_message ADD COLUMN file_uploadid TEXT;");

            db.execSQL("DROP TABLE IF EXISTS t_group_user");
            createGroupUserTab(db);

            // t_unread is rebuilt by renaming it, creating the current table and copying the nine
            // listed columns across. Existing unread rows survive while the table takes the
            // current layout, and columns not in the list get their defaults.
            db.execSQL("ALTER TABLE t_unread RENAME TO unread_tmp;");
            createUnReadTable(db);
            db.execSQL("INSERT INTO t_unread"
                    + "(_id,totype,toid,gid,unread_count,lastread_msgseq,newest_msgseq,not_see,time)"
                    + " SELECT _id,totype,toid,gid,unread_count,lastread_msgseq,newest_msgseq,not_see,time"
                    + " FROM unread_tmp;");
            db.execSQL("DROP TABLE IF EXISTS unread_tmp");

            // Resets groupuser_lastaccesstime to 0 on every t_group row, in the same step that
            // empties t_group_user by dropping and recreating it.
            ContentValues contentValues = new ContentValues();
            contentValues.put("groupuser_lastaccesstime", 0);
            db.update("t_group", contentValues, null, null);
            upgradeVersion = 2;
        }

        if (upgradeVersion == 2) {
            // From version 1, t_unread was just recreated with the current schema.
            if (oldVersion != 1) {
                db.execSQL("ALTER TABLE t_unread ADD COLUMN placed_top_order INTEGER;");
            }
            upgradeVersion = 3;
        }

        if (upgradeVersion == 3) {
            db.execSQL("ALTER TABLE t_user ADD COLUMN type INTEGER;");

            db.execSQL("ALTER TABLE t_invitetable ADD COLUMN qlove_name TEXT;");
            db.execSQL("ALTER TABLE t_invitetable ADD COLUMN qlove_usercode TEXT;");
            db.execSQL("ALTER TABLE t_invitetable ADD COLUMN qlove_mobile TEXT;");

            // These are the manager and qlove columns listed in AuditStore's projection, so an
            // audit table older than version 4 lacks them until this step runs.
            db.execSQL("ALTER TABLE t_audittable ADD COLUMN manager_uid INTEGER;");
            db.execSQL("ALTER TABLE t_audittable ADD COLUMN manager_avatar TEXT;");
            db.execSQL("ALTER TABLE t_audittable ADD COLUMN manager_nickname TEXT;");
            db.execSQL("ALTER TABLE t_audittable ADD COLUMN qlove_avatar TEXT;");
            db.execSQL("ALTER TABLE t_audittable ADD COLUMN qlove_nickname TEXT;");
            upgradeVersion = 4;
        }

        if (upgradeVersion == 4) {
            db.execSQL("ALTER TABLE t_group ADD COLUMN cover TEXT;");
            db.execSQL("ALTER TABLE t_group ADD COLUMN local_cover TEXT;");
            upgradeVersion = 5;
        }

        if (upgradeVersion == 5) {
            db.execSQL("ALTER TABLE t_group ADD COLUMN isapplay INTEGER;");
            upgradeVersion = 6;
        }

        // Final step. It does not advance upgradeVersion because no later step follows.
        if (upgradeVersion == 6) {
            db.execSQL("ALTER TABLE t_user ADD COLUMN remark TEXT;");
        }
    }

    private void createUserTab(SQLiteDatabase db) {
        JiaYuanDB.UserTable.createTable(db);
        JiaYuanDB.UserTable.createIndex(db);
    }

    private void createMessageTab(SQLiteDatabase db) {
        JiaYuanDB.MessageTable.createTable(db);
        JiaYuanDB.MessageTable.createIndex(db);
    }

    private void createGroupUserTab(SQLiteDatabase db) {
        JiaYuanDB.GroupUserTable.createTable(db);
        JiaYuanDB.GroupUserTable.createIndex(db);
    }

    private void createGroupTab(SQLiteDatabase db) {
        JiaYuanDB.GroupTable.createTable(db);
        JiaYuanDB.GroupTable.createIndex(db);
    }

    private void createImageTab(SQLiteDatabase db) {
        JiaYuanDB.AlbumTable.createTable(db);
        JiaYuanDB.AlbumTable.createIndex(db);
    }

    private void createPublicData(SQLiteDatabase db) {
        JiaYuanDB.PublicDataTable.createTable(db);
        JiaYuanDB.PublicDataTable.createIndex(db);
    }

    private void createInviteTable(SQLiteDatabase db) {
        JiaYuanDB.InviteTable.createTable(db);
        JiaYuanDB.InviteTable.createIndex(db);
    }

    private void createAuditTable(SQLiteDatabase db) {
        JiaYuanDB.AuditTable.createTable(db);
        JiaYuanDB.AuditTable.createIndex(db);
    }

    private void createUnReadTable(SQLiteDatabase db) {
        JiaYuanDB.UnReadTable.createTable(db);
        JiaYuanDB.UnReadTable.createIndex(db);
    }

    private void createCollectTable(SQLiteDatabase db) {
        JiaYuanDB.CollectTable.createTable(db);
        JiaYuanDB.CollectTable.createIndex(db);
    }


    //Feed

    private void createFeedSendTable(SQLiteDatabase db) {
        // Only the table is created here; unlike the other helpers, no index is added.
        JiaYuanDB.FeedSendTable.createTable(db);
    }

    private void createFeedNotifyTable(SQLiteDatabase db) {
        JiaYuanDB.FeedNotifyTable.createTable(db);
        JiaYuanDB.FeedNotifyTable.createIndex(db);
    }

}
