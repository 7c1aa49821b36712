package com.obdarex.core.resource.data;

import android.content.Context;

import com.obdarex.core.process.db.JiaYuanDB;
import com.obdarex.core.resource.ResourceManager;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The resource database ("resource.sqlite", shared by all users) behind the same re-entrant lock
 * as the user databases (core.process.db.LockableDatabase). It holds t_resource_classify and
 * t_publicdata; when it is first created it is seeded from the bundled resource pack
 * (ResourceManager.initResourceInternalData).
 */
public class LockableDatabase extends com.obdarex.core.process.db.LockableDatabase {

    private static final String DB_NAME = "resource.sqlite";

    public LockableDatabase(Context context) {
        // Shared by all users, so it is opened by this fixed name rather than a per-user one.
        super(context, DB_NAME);
    }

    @Override
    protected SQLiteOpenHelper createOpenHelper() {
        // Version 1 with an empty onUpgrade. Raising this number without adding upgrade steps
        // leaves existing tables unchanged.
        return new SQLiteOpenHelper(mContext, mDbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE t_resource_classify (id INTEGER, name TEXT, description TEXT,"
                        + " type INTEGER, sub_type INTEGER, status INTEGER, order_id INTEGER, pid INTEGER,"
                        + " small_res_id INTEGER, small_res_data TEXT, big_res_id INTEGER, big_res_data TEXT,"
                        + " zip_res_id INTEGER, zip_res_data TEXT, is_zip_node INTEGER, data TEXT,"
                        + " create_time INTEGER, update_time INTEGER, publish_time INTEGER);");
                // Seeding comes last, after both tables exist, and runs only on first creation;
                // this helper never reseeds an existing database.
                JiaYuanDB.PublicDataTable.createTable(db);
                ResourceManager.initResourceInternalData(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
