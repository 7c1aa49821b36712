/*
 * Stores a two-level tree of resource categories in the "t_resource_classify" table and reads it
 * back. Writes in syncResourceData go through a LockableDatabase callback: it records access and
 * cache times, inserts or updates each top-level category and each of its direct children, and
 * collects their attached resource items. It then hands those items to syncResource, which copies
 * each item's JSON into the small, big or zip data column of every row that references the item's
 * id. Reads build an optional "type IN (...)" filter, sort by pid, and map each row back using the
 * same column names the writers use. Errors are printed and swallowed at each level, so callers
 * see empty lists rather than exceptions.
 */
package com.obdarex.core.resource.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdarex.core.resource.data.entity.JyResourceClassify;
import com.obdarex.core.resource.data.entity.JyResourceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

public class ResourceStore {

    /**
     * Projection for the read query. createJyResourceClassifyFromCursor looks each column up by
     * name, so a column added to the table and to createResourceClassfiyContentValues must also be
     * listed here, or getColumnIndex returns -1 for it.
     */
    private static final String[] RESOURCECLASSIFY_COLUMNS = {"id", "name", "description", "type",
            "sub_type", "status", "order_id", "pid", "small_res_id", "small_res_data",
            "big_res_id", "big_res_data", "zip_res_id", "zip_res_data", "is_zip_node", "data",
            "create_time", "update_time", "publish_time"
    };

    /**
     * Shared database wrapper. Every instance method runs its SQL inside an execute callback,
     * passing true in the write paths and false in the read path.
     */
    private LockableDatabase mLockDb;

    /**
     * Keeps the given wrapper for all later reads and writes; this constructor does no database
     * work itself.
     */
    public ResourceStore(LockableDatabase lockDb) {
        this.mLockDb = lockDb;
    }

    /**
     * Seeds the table through the raw handle it is given, without going through a
     * LockableDatabase. Each top-level entry is inserted and then its direct children; deeper
     * levels of getResources are never walked. One try surrounds the whole loop, so an exception,
     * including one from a null list, stops the remaining inserts and is only printed.
     */
    public static void initResourceData(SQLiteDatabase db, List<JyResourceClassify> list) {
        try {
            for (JyResourceClassify classify : list) {
                // 添加数据库--一级元素
                db.insert("t_resource_classify", null,
                        createResourceClassfiyContentValues(classify));
                List<JyResourceClassify> resources = classify.getResources();
                if (resources != null && !resources.isEmpty()) {
                    for (JyResourceClassify classify_ : resources) {
                        // 添加数据库--二级元素
                        db.insert("t_resource_classify", null,
                                createResourceClassfiyContentValues(classify_));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps every persisted field to its column. Both insert and update use this same map, so an
     * update overwrites all columns, including the three data columns, with whatever the object
     * currently holds, null values included.
     */
    private static ContentValues createResourceClassfiyContentValues(
            JyResourceClassify classify) {
        ContentValues values = new ContentValues();
        values.put("id", classify.getId());
        values.put("name", classify.getName());
        values.put("description", classify.getDescription());
        values.put("type", classify.getType());
        values.put("sub_type", classify.getSubType());
        values.put("status", classify.getStatus());
        values.put("order_id", classify.getOrderId());
        values.put("pid", classify.getPid());
        values.put("small_res_id", classify.getSmallResId());
        values.put("big_res_id", classify.getBigResId());
        values.put("zip_res_id", classify.getZipResId());
        values.put("is_zip_node", classify.getIsZipNode());

        values.put("small_res_data", classify.getSmallResData());
        values.put("big_res_data", classify.getBigResData());
        values.put("zip_res_data", classify.getZipResData());

        values.put("create_time", classify.getCreateTime());
        values.put("update_time", classify.getUpdateTime());
        values.put("publish_time", classify.getPublishTime());
        values.put("data", classify.getData());

        return values;
    }

    /**
     * Reads the row at the cursor's current position, so the caller must already have moved the
     * cursor onto a row. Ids, pid and times are read as long, type, sub_type, status, order_id and
     * is_zip_node as int, and the text and JSON columns as strings.
     */
    private static JyResourceClassify createJyResourceClassifyFromCursor(Cursor cursor) {
        JyResourceClassify classify = new JyResourceClassify();
        int columnIndex_id = cursor.getColumnIndex("id");
        int columnIndex_Name = cursor.getColumnIndex("name");
        int columnIndex_Description = cursor
                .getColumnIndex("description");
        int columnIndex_Type = cursor.getColumnIndex("type");
        int columnIndex_SubType = cursor.getColumnIndex("sub_type");
        int columnIndex_Status = cursor.getColumnIndex("status");
        int columnIndex_OrderId = cursor.getColumnIndex("order_id");
        int columnIndex_Pid = cursor.getColumnIndex("pid");
        int columnIndex_SmallResId = cursor.getColumnIndex("small_res_id");

        int columnIndex_BigResId = cursor.getColumnIndex("big_res_id");
        int columnIndex_ZipResId = cursor.getColumnIndex("zip_res_id");
        int columnIndex_IsZipNode = cursor.getColumnIndex("is_zip_node");

        int columnindex_SmallMoudleData = cursor
                .getColumnIndex("small_res_data");
        int columnindex_BigMoudleData = cursor
                .getColumnIndex("big_res_data");
        int columnindex_ZipMoudleData = cursor
                .getColumnIndex("zip_res_data");

        int columnIndex_CreateTime = cursor.getColumnIndex("create_time");
        int columnIndex_UpdateTime = cursor.getColumnIndex("update_time");
        int columnIndex_PublishTime = cursor
                .getColumnIndex("publish_time");
        int columnIndex_Data = cursor.getColumnIndex("data");

        classify.setId(cursor.getLong(columnIndex_id));
        classify.setName(cursor.getString(columnIndex_Name));
        classify.setDescription(cursor.getString(columnIndex_Description));
        classify.setType(cursor.getInt(columnIndex_Type));
        classify.setSubType(cursor.getInt(columnIndex_SubType));
        classify.setStatus(cursor.getInt(columnIndex_Status));
        classify.setOrderId(cursor.getInt(columnIndex_OrderId));
        classify.setPid(cursor.getLong(columnIndex_Pid));
        classify.setSmallResId(cursor.getLong(columnIndex_SmallResId));
        classify.setBigResId(cursor.getLong(columnIndex_BigResId));
        classify.setZipResId(cursor.getLong(columnIndex_ZipResId));
        classify.setIsZipNode(cursor.getInt(columnIndex_IsZipNode));
        classify.setSmallResData(cursor.getString(columnindex_SmallMoudleData));
        classify.setBigResData(cursor.getString(columnindex_BigMoudleData));
        classify.setZipResData(cursor.getString(columnindex_ZipMoudleData));

        classify.setCreateTime(cursor.getLong(columnIndex_CreateTime));
        classify.setUpdateTime(cursor.getLong(columnIndex_UpdateTime));
        classify.setPublishTime(cursor.getLong(columnIndex_PublishTime));

        classify.setData(cursor.getString(columnIndex_Data));

        return classify;
    }

    /**
     * Upserts incoming categories and refreshes their resource JSON in a single write callback.
     * lastAccessTime is unboxed with longValue, so a null value throws inside the callback before
     * anything is written. Both times are recorded even when classifies is null or empty, in which
     * case no rows change.
     */
    public void syncResourceData(final List<JyResourceClassify> classifies,
            final List<Integer> typeList, final Long lastAccessTime) {
        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                    // 记录最后一次更新时间
                    PublicDataStore.setValueForKey(mLockDb,
                            "resource_lastaccesstime", lastAccessTime.longValue());
                    // The cache time is the device clock at the moment of syncing. The access time
                    // is taken from the caller.
                    PublicDataStore.setValueForKey(mLockDb, "resource_lastcachetime",
                            System.currentTimeMillis());

                    if (classifies != null && !classifies.isEmpty()) {
                        Set<JyResourceItem> resourceSet = new HashSet<JyResourceItem>();
                        // Whether a row already exists is decided against this list, which only
                        // holds rows whose type is in typeList, or every row when typeList is null
                        // or empty. Matching uses List.contains, so it follows
                        // JyResourceClassify.equals.
                        List<JyResourceClassify> localResourceClassifies = getResourceClassifiesByType(
                                typeList);
                        // Both levels reuse this clause; only whereArgs change per entry.
                        String whereClause = "id=?";
                        for (JyResourceClassify classify : classifies) {
                            if (!localResourceClassifies.contains(classify)){
                                // 本地不包含的话就执行插入，否则执行更新
                                db.insert("t_resource_classify", null,
                                        createResourceClassfiyContentValues(classify));
                            } else{
                                // The row is updated by its id, so the stored row with this id
                                // receives every column from createResourceClassfiyContentValues.
                                String[] whereArgs = {String.valueOf(classify.getId())};
                                db.update("t_resource_classify",
                                        createResourceClassfiyContentValues(classify), whereClause,
                                        whereArgs);
                            }
                            // Attached resources are gathered into a HashSet so that an item
                            // shared by several categories is synced once. Nulls are dropped by
                            // addJyResourceItem.
                            addJyResourceItem(resourceSet, classify.getSmallResource());
                            addJyResourceItem(resourceSet, classify.getBigResource());
                            addJyResourceItem(resourceSet, classify.getZipResource());

                            // Children are upserted by the same rule as their parent, checked
                            // against the same local list, but their own children are not visited.
                            List<JyResourceClassify> resources = classify.getResources();
                            if (resources != null && !resources.isEmpty()) {
                                for (JyResourceClassify classify2 : resources) {
                                    if (!localResourceClassifies.contains(classify2)){
                                        db.insert("t_resource_classify",
                                                null,
                                                createResourceClassfiyContentValues(classify2));
                                    } else{
                                        String[] whereArgs = {String.valueOf(classify2.getId())};
                                        db.update("t_resource_classify",
                                                createResourceClassfiyContentValues(classify2), whereClause,
                                                whereArgs);
                                    }
                                    addJyResourceItem(resourceSet, classify2.getSmallResource());
                                    addJyResourceItem(resourceSet, classify2.getBigResource());
                                    addJyResourceItem(resourceSet, classify2.getZipResource());
                                }
                            }
                        }
                        // Runs only after every insert and update above, so the id maps that
                        // syncResource builds from the table already include the rows written in
                        // this pass.
                        syncResource(resourceSet);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads all rows, because an empty type list means no filter, and collects the positive
     * small, big and zip resource ids. Ids of zero or below are treated as "no resource". The maps
     * only serve as id sets; their values are always 0. Each item's id is then checked against all
     * three sets, so an id used as the small resource in one row and the zip resource in another
     * updates both columns. Each update matches every row carrying that id, not only the rows from
     * the current sync.
     */
    private void syncResource(final Set<JyResourceItem> resourceItems) {
        if (resourceItems != null && !resourceItems.isEmpty()) {
            try {
                mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                    @Override
                    public Void doDbWork(SQLiteDatabase db) {
                        // Nothing is done when the table is empty or the read fails, because
                        // getResourceClassifiesByType returns an empty list in both cases.
                        List<JyResourceClassify> resources = getResourceClassifiesByType(
                                new ArrayList<Integer>());
                        if (resources != null && !resources.isEmpty()) {
                            Map<Long, Integer> smallResIdMap = new HashMap<Long, Integer>();
                            Map<Long, Integer> bigResIdMap = new HashMap<Long, Integer>();
                            Map<Long, Integer> zipResIdMap = new HashMap<Long, Integer>();
                            for (JyResourceClassify classify : resources) {
                                long smallId = classify.getSmallResId();
                                if (smallId > 0) {
                                    smallResIdMap.put(smallId, 0);
                                }
                                long bigId = classify.getBigResId();
                                if (bigId > 0) {
                                    bigResIdMap.put(bigId, 0);
                                }
                                long zipId = classify.getZipResId();
                                if (zipId > 0) {
                                    zipResIdMap.put(zipId, 0);
                                }
                            }
                            for (JyResourceItem item : resourceItems) {
                                String whereClause = "";
                                if (smallResIdMap.containsKey(item.getId())) {
                                    // The JSON is computed separately in each branch, so an item
                                    // found in several sets is serialized once per matching
                                    // branch.
                                    String json = item.toJson();
                                    if (TextUtils.isEmpty(json)) {
                                    }
                                    whereClause = "small_res_id=?";
                                    String[] whereArgs = {String.valueOf(item.getId())};
                                    ContentValues values = new ContentValues();
                                    values.put("small_res_data", json);
                                    db.update("t_resource_classify",
                                            values, whereClause, whereArgs);
                                }
                                if (bigResIdMap.containsKey(item.getId())) {
                                    String json = item.toJson();
                                    if (TextUtils.isEmpty(json)) {
                                    }
                                    whereClause = "big_res_id=?";
                                    String[] whereArgs = {String.valueOf(item.getId())};
                                    ContentValues values = new ContentValues();
                                    values.put("big_res_data", json);
                                    db.update("t_resource_classify",
                                            values, whereClause, whereArgs);
                                }
                                if (zipResIdMap.containsKey(item.getId())) {
                                    String json = item.toJson();
                                    if (TextUtils.isEmpty(json)) {
                                    }
                                    whereClause = "zip_res_id=?";
                                    String[] whereArgs = {String.valueOf(item.getId())};
                                    ContentValues values = new ContentValues();
                                    values.put("zip_res_data", json);
                                    db.update("t_resource_classify",
                                            values, whereClause, whereArgs);
                                }
                            }
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the type filter by joining the integers straight into the SQL text. For example, [1,
     * 3] gives "type IN (1,3)", [5] gives "type IN (5)", and a null or empty list leaves the
     * selection null, which returns every row. Both the inner and the outer catch return an empty
     * list, so a caller cannot tell a failed read from a table with no matching rows.
     */
    public List<JyResourceClassify> getResourceClassifiesByType(
            final List<Integer> typeList) {
        List<JyResourceClassify> classifies;
        try {
            classifies = mLockDb.execute(false,
                    new LockableDatabase.DbCallback<List<JyResourceClassify>>() {
                        @Override
                        public List<JyResourceClassify> doDbWork(SQLiteDatabase db) {
                            List<JyResourceClassify> classifies = new ArrayList<JyResourceClassify>();

                            String selection = null;
                            StringBuilder sb = new StringBuilder();
                            if (typeList != null && !typeList.isEmpty()) {
                                sb.append("type").append(" IN (");
                                // The comma is added only before the second and later elements, so
                                // the list has no trailing separator.
                                for (int i = 0; i < typeList.size(); i++) {
                                    if (i == 0) {
                                        sb.append(typeList.get(i));
                                    } else {
                                        sb.append(",").append(typeList.get(i));
                                    }
                                }
                                sb.append(")");
                                selection = sb.toString();
                            }
                            // Sorting by pid places rows that share a parent id next to each
                            // other.
                            String orderBy = "pid ASC";
                            Cursor cursor = null;
                            try {
                                cursor = db.query(
                                        "t_resource_classify",
                                        RESOURCECLASSIFY_COLUMNS, selection, null, null,
                                        null, orderBy);
                                if (cursor != null) {
                                    // Using moveToFirst followed by do-while reads the first row
                                    // before advancing. An empty result skips the loop and returns
                                    // an empty list.
                                    if (cursor.moveToFirst()) {
                                        do {
                                            JyResourceClassify classify = createJyResourceClassifyFromCursor(
                                                    cursor);
                                            classifies.add(classify);
                                        } while (cursor.moveToNext());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return new ArrayList<JyResourceClassify>();
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            return classifies;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            classifies = new ArrayList<JyResourceClassify>();
        }
        return classifies;
    }

    /**
     * Wraps a single type into a one-element list. A null type becomes "type IN (null)", which
     * matches no rows.
     */
    public List<JyResourceClassify> getResourceClassifiesByType(final Integer type) {
        List<Integer> typeList = new ArrayList<Integer>();
        typeList.add(type);
        return getResourceClassifiesByType(typeList);
    }

    /**
     * Maps a row with id, name, description, type, url, create_time and update_time into an item.
     * This uses the same column names that createResourceItemContentValues writes, and the cursor
     * must already be on a row.
     */
    private JyResourceItem createJyResourceItemFromCursor(Cursor cursor) {
        JyResourceItem item = new JyResourceItem();

        int columnId = cursor.getColumnIndex("id");
        int columnName = cursor.getColumnIndex("name");
        int columnDescription = cursor.getColumnIndex("description");
        int columnType = cursor.getColumnIndex("type");
        int columnUrl = cursor.getColumnIndex("url");
        int columnCreateTime = cursor.getColumnIndex("create_time");
        int columnUpdateTime = cursor.getColumnIndex("update_time");

        item.setId(cursor.getLong(columnId));
        item.setName(cursor.getString(columnName));
        item.setDescription(cursor.getString(columnDescription));
        item.setType(cursor.getInt(columnType));
        item.setUrl(cursor.getString(columnUrl));
        item.setCreateTime(cursor.getLong(columnCreateTime));
        item.setUpdateTime(cursor.getLong(columnUpdateTime));
        return item;
    }

    /**
     * Builds the column map for a resource item from the same seven fields read by
     * createJyResourceItemFromCursor.
     */
    private ContentValues createResourceItemContentValues(JyResourceItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("name", item.getName());
        values.put("description", item.getDescription());
        values.put("type", item.getType());
        values.put("url", item.getUrl());
        values.put("create_time", item.getCreateTime());
        values.put("update_time", item.getUpdateTime());
        return values;
    }

    /**
     * Ignores a null set or a null item, so categories without a small, big or zip resource add
     * nothing. Duplicates collapse according to JyResourceItem's equals and hashCode.
     */
    private void addJyResourceItem(Set<JyResourceItem> resourceSet, JyResourceItem item) {
        if (resourceSet != null && item != null) {
            resourceSet.add(item);
        }
    }

}
