/*
 * Maps plain Java objects to SQLite tables by reflection and shares one database handle through a
 * lazily created singleton. openOrCreateDataBase must run first, because every other method uses
 * db directly. Each non-static, non-synthetic field except id becomes a TEXT column, and values
 * are written as toString() text. As a result, rawQuery returns numbers from those columns as
 * strings, and only the integer id comes back as a Long. insert creates its table on demand, while
 * update and delete address rows by id or by a raw where clause.
 */
package com.obdarex.qcall.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简单的反射式数据库工具：以类名为表名、字段名为列名（字段 id 为自增主键，其余为 TEXT），
 * 用于通话记录 CallLogBean。
 */
public class SQLiteDbUtil {
    private static final String TAG = "SQLiteDbUtil";
    private static final String DB_NAME = "qcall.db";
    /**
     * Created on first call under the class lock. Its handle is shared by every caller.
     */
    private static SQLiteDbUtil sInstance;
    private SQLiteDatabase db;

    public static synchronized SQLiteDbUtil getSQLiteDbUtil() {
        if (sInstance == null) {
            sInstance = new SQLiteDbUtil();
        }
        return sInstance;
    }

    public void openOrCreateDataBase(Context context) {
        // Opens only when there is no handle or the old one was closed, so repeated calls reuse
        // one connection.
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
    }

    public void createTable(Class<?> clazz) {
        // The table name is the class's simple name, so classes with the same simple name in
        // different packages share a table. An existing table is left as it is, so a field added
        // later gets no column until the table is dropped.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(clazz.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(clazz)) {
            sql.append(", ").append(field.getName()).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    /**
     * 插入一条记录（表不存在时先建表，drop 之后也能继续记录），失败返回 -1。
     */
    public long insert(Object bean) {
        createTable(bean.getClass());
        // The returned rowid is also the row's id, because id is an INTEGER PRIMARY KEY.
        return db.insert(bean.getClass().getSimpleName(), null, values(bean));
    }

    /**
     * 执行查询，每行为 列名 -> 值 的 Map；表不存在时返回空列表。
     */
    public List<Map<String, Object>> rawQuery(String sql) {
        List<Map<String, Object>> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Runs the SQL exactly as given, with no bind arguments.
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Reads each column by its stored type: integers as Long, NULL as null, and
                    // everything else as String. For example, a row with id 3 and name "a" becomes
                    // {id=3L, name="a"}.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row.put(cursor.getColumnName(i), cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            row.put(cursor.getColumnName(i), null);
                            break;
                        default:
                            row.put(cursor.getColumnName(i), cursor.getString(i));
                            break;
                    }
                }
                list.add(row);
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "rawQuery: " + e.getMessage());
        } finally {
            // Closing in finally releases the cursor on both success and error.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public int update(Object bean, int id) {
        // Overwrites every mapped column, writing NULL for null fields. It returns the number of
        // rows changed, which is 0 when no row has that id.
        return db.update(bean.getClass().getSimpleName(), values(bean), "id=?", new String[]{String.valueOf(id)});
    }

    public int delete(Class<?> clazz, String where) {
        // where is raw SQL with no arguments, and a null where deletes every row.
        return db.delete(clazz.getSimpleName(), where, null);
    }

    public void drop(Class<?> clazz) {
        // After a drop, insert recreates the table, but update and delete fail until it exists
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + clazz.getSimpleName());
    }

    /**
     * 除 id 与静态字段外的所有字段。
     */
    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !"id".equals(field.getName())) {
                // setAccessible lets values() read private fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(bean.getClass())) {
                Object value = field.get(bean);
                // A long field of 60 is stored as "60", and a null field as SQL NULL.
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            // Not expected once setAccessible has run, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return values;
    }
}
