/*
 * Keeps a local copy of groups (table t_group) and their members (table t_group_user) in step with
 * lists handed in by callers, and reads them back as JyGroup and JyGroupUser objects. Every public
 * method wraps its work in a callback passed to LockableDatabase.execute, catches any exception
 * and logs it, so a failure shows up as null, 0 or a silent no-op rather than a thrown error.
 * refreshGroups splits incoming groups into deletes and upserts, and refreshGroupUsers matches
 * incoming members to stored rows by uid. Both refresh methods look up existing rows through the
 * store's own getters and record an access time after their writes. Private helpers turn cursor
 * rows into entities and entities into ContentValues, so the column names used in both directions
 * must match the table schema exactly.
 */
package com.obdarex.core.process.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The constructor is package-private, so instances can only be created from inside this package,
 * and all state lives in the database reached through mLockDb.
 */
public class GroupStore {
    /**
     * Every log line from this store carries this tag.
     */
    private static final String TAG = "GroupProcessCenter";
	/**
	 * Projection for getGroupUserLastAccessTime, so that query reads only the row id and the one
	 * access-time column.
	 */
	private static final String[] GROUPUSER_ACCESSTIME_COLUMNS = {"_id", "groupuser_lastaccesstime"};
	/**
	 * Every read and write goes through this wrapper's execute method. Reads pass false and most
	 * writes pass true.
	 */
	private LockableDatabase mLockDb;
    GroupStore(LockableDatabase lockDb){
        mLockDb = lockDb;
    }

    /**
     * Returns all groups stored locally, or null if there are none.
     */
    public List<JyGroup> getGroups() {
        List<JyGroup> groups = null;
        try {
            groups = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyGroup>>() {
                @Override
                public List<JyGroup> doDbWork(SQLiteDatabase db) {
                    List<JyGroup> results = null;
                    Cursor cursor = null;
                    try {
                        // No selection, grouping or ordering, so every row of t_group comes back
                        // in whatever order SQLite returns.
                        cursor = db.query("t_group", null, null, null, null, null, null, null);
                        // An empty table gives null here, not an empty list, so callers must
                        // null-check before iterating.
                        if(cursor == null || !cursor.moveToFirst()){
                            return results;
                        }
                        // The list is presized to the row count because the cursor already knows
                        // how many rows follow.
                        results = new ArrayList<JyGroup>(cursor.getCount());
                        do {
                        	JyGroup entity = createGroupFromCursor(cursor);
                            results.add(entity);
                        } while (cursor.moveToNext());
                    }finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return results;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG,"getGroups exception : " + e.toString());
        }
        
        return groups;
    }
    
    /**
     * Returns the stored group whose gid matches, or null when there is none or the query fails.
     * updateGroup and refreshGroups rely on that null to choose between insert and update.
     */
    public JyGroup getGroupByGid(final long gid){
    	JyGroup group = null;
        try {
            group = mLockDb.execute(false, new LockableDatabase.DbCallback<JyGroup>() {
                @Override
                public JyGroup doDbWork(SQLiteDatabase db) {
                	String whereClause = "gid=?";
                	// The gid is bound as a string argument instead of being concatenated into the
                	// clause.
                	String[] selectionArgs = {String.valueOf(gid)};
                    Cursor cursor = null;
                    try {
                        cursor = db.query("t_group", null, whereClause, selectionArgs, null, null, null);
                        if(cursor == null || !cursor.moveToFirst()){
                            return null;
                        }
                        // Only the first matching row is mapped. If several rows share a gid, the
                        // rest are ignored.
                        return createGroupFromCursor(cursor); 
                    }finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG,"getMainGroup exception : " + e.toString());
        }
        
        return group;
    }
    
    /**
     * Writes the member-list access time onto the group's t_group row. If no row has that gid, the
     * update touches 0 rows and nothing is inserted.
     */
    public void setGroupUserLastAccessTime(final long gid, final long lastAccessTime){
    	try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                	String whereClause = "gid=?";
                	String[] selectionArgs = {String.valueOf(gid)};
                	ContentValues values = new ContentValues();
                	values.put("groupuser_lastaccesstime", lastAccessTime);
                	
                	// The affected-row count is used only for the log line below, so a count of 0
                	// passes silently.
                	int count = db.update("t_group", values, whereClause, selectionArgs);
                	DebugUtil.LogV(TAG, "setGroupUserLastAccessTime update count : " + count);
                    return null;
                }
            });
        } catch (Exception e) {
            // Failures here go to the stack trace instead of DebugUtil, and the caller gets no
            // signal.
            e.printStackTrace();
        }
    }
    /**
     * Writes feed_accesstime for one group. The group ContentValues builders leave this column
     * out, so later group refreshes do not overwrite it.
     */
    public void setGroupFeedAccessTime(final long gid, final long feedAccessTime){
    	try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                	String whereClause = "gid=?";
                	String[] selectionArgs = {String.valueOf(gid)};
                	ContentValues values = new ContentValues();
                	values.put("feed_accesstime", feedAccessTime);
                	
                	int count = db.update("t_group", values, whereClause, selectionArgs);
                	DebugUtil.LogV(TAG, "setGroupFeedAccessTime update count : " + count);
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads groupuser_lastaccesstime for one group and returns 0 when the group has no row or the
     * query fails.
     */
    public long getGroupUserLastAccessTime(final long gid){
    	long feedLastAccessTime = 0;
    	try {
    		feedLastAccessTime = mLockDb.execute(false, new LockableDatabase.DbCallback<Long>() {
                @Override
                public Long doDbWork(SQLiteDatabase db) {
                	String whereClause = "gid=?";
                	String[] selectionArgs = {String.valueOf(gid)};
                    Cursor cursor = null;
                    try {
                        cursor = db.query("t_group",
                        		GROUPUSER_ACCESSTIME_COLUMNS,
                        		whereClause, selectionArgs, null, null, null);
                        if(cursor != null && cursor.moveToFirst()){
                        	// The index is looked up by name in the two-column projection, so
                        	// renaming the column here and in GROUPUSER_ACCESSTIME_COLUMNS must
                        	// happen together.
                        	final int columnindex_feedLastAccessTime = cursor.getColumnIndex("groupuser_lastaccesstime");
                        	return cursor.getLong(columnindex_feedLastAccessTime);
                        }
                    }finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // No matching row, for example an unknown gid 42, ends here with 0, which is
                    // the same value the outer method returns on failure.
                    return (long)0;
                }
            }).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    	return feedLastAccessTime;
    }
    
    /**
     * Inserts or updates one group keyed by gid. Unlike refreshGroups, it does not touch the
     * stored access time.
     */
    public void updateGroup(final JyGroup group){
		try {
			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                	// A group flagged as deleted is only logged. No row is written or removed for
                	// it.
                	if(group.isDelGroup()){
                		DebugUtil.LogE(TAG,"updateGroup is del group : " + group.getGid());
                	}else{
                		// Existence is checked through getGroupByGid, which runs its own execute
                		// call from inside this callback instead of using the db passed in.
                		JyGroup originGroup = getGroupByGid(group.getGid());
                		if(originGroup == null){
                			db.insert("t_group", null, createInsertGroupContentValues(group));
                		}else{
                			String updateWhereClause = "gid=?";
                			// The where clause uses the gid of the found row, which equals the
                			// incoming group's gid because that is how it was found.
                			String[] updateWhereArgs = {String.valueOf(originGroup.getGid())};
                			db.update("t_group",
                					createUpdateGroupContentValues(group),
                					updateWhereClause,
                					updateWhereArgs);
                		}
                	}
                    return null;
                }
            });
        } catch (Exception e) {
        	DebugUtil.LogE(TAG,"updateGroup exception : " + e.toString());
        }
    }
    
	@SuppressLint("UseSparseArrays")
	public void refreshGroups(final long lastAccessTime, final List<JyGroup> groups){
    	// A null or empty list does nothing at all, so the stored accesstime_findgroups value is
    	// not advanced either.
    	if(groups == null || groups.size() == 0){
    		
    	}else{
    		try {
    			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
    				
                    @Override
                    public Void doDbWork(SQLiteDatabase db) {
                    	DebugUtil.LogI(TAG,"begin refresh groups");
                    	List<JyGroup> needUpdateOrInsertList = new ArrayList<JyGroup>();
            			Set<Long> needDeleteSet = new HashSet<Long>();
            			needDeleteSet.clear();
            			needUpdateOrInsertList.clear();
            			if(groups != null){
    	        			// Splits the server list by the delete flag. For example, entries [gid
    	        			// 1 deleted, gid 2, gid 3 deleted, gid 1 deleted] give the delete set
    	        			// {1, 3} and the upsert list [gid 2]. The set drops the repeated 1.
    	        			for(JyGroup group : groups){
    	        				if(group.isDelGroup()){
    	        					needDeleteSet.add(group.getGid());
    	        					
    	        				}else{
    	        					needUpdateOrInsertList.add(group);
    	        				}
    	        			}
                		}
            			
            			// This block runs only in debug builds. It only counts and logs, and
            			// issues no writes.
            			if(DebugUtil.bDebug){
            				// Reads the whole table once to predict how many of the requested
            				// changes will really hit existing rows.
            				List<JyGroup> origingroups = getGroups();
                    		
            				DebugUtil.LogI(TAG, "db groups old : " + (origingroups != null ? origingroups.size() : 0));
            				Map<Long, JyGroup> originMap = new HashMap<Long, JyGroup>();
            				if(origingroups != null){
            					for(JyGroup group : origingroups){
            						originMap.put(group.getGid(), group);
            					}
            				}
            				
            				int delcountdb = 0;
                			int updatecountdb = 0;
                			int insertcountdb = 0;
                			// Counts requested deletes that match a stored gid. Deletes for gids
                			// not stored locally are not counted.
                			for(Long gid : needDeleteSet){
                				JyGroup originGroup = originMap.get(gid);
                				if(originGroup != null){
                					delcountdb += 1;
                				}
                			}
                			
                			for(JyGroup needgroup : needUpdateOrInsertList){
                				JyGroup originGroup = originMap.get(needgroup.getGid());
                				if(originGroup != null){
                					updatecountdb += 1;
                				}
                			}
                			// Every upsert without a stored row counts as an insert. For example,
                			// 5 upserts with 3 gids already stored give update 3 and insert 5 - 3
                			// = 2.
                			insertcountdb += needUpdateOrInsertList.size() - updatecountdb;
                			
                			DebugUtil.LogI(TAG, "refresh groups in fact(insert:" + insertcountdb + ", update:" + updatecountdb + ", delete:" + delcountdb +")");
                			DebugUtil.LogI(TAG, "refresh groups server need(insertupdatecount:" + needUpdateOrInsertList.size() + ", delete:" + needDeleteSet.size() +")");
            			}
            			
            			if(needDeleteSet != null && needDeleteSet.size() > 0){
                			List<Long> delidlist = new ArrayList<Long>(needDeleteSet);
                			StringBuilder whereClause = new StringBuilder();
                			// The gids are written into the clause as literal numbers rather than
                			// bound arguments. For example, the set {7, 9} gives "gid In(7,9)", in
                			// whatever order the HashSet iterates.
                			whereClause.append("gid").append(" In(");
                			for(int k = 0; k < delidlist.size(); k++){
                				if(k == 0){
                					whereClause.append(delidlist.get(k).longValue());
                				}else{
                					whereClause.append(",").append(delidlist.get(k).longValue());
                				}
                			}
                			whereClause.append(")");

                			// Rows whose gid is absent simply do not count, so delcount can be
                			// smaller than the set size.
                			int delcount = db.delete("t_group", whereClause.toString(), null);
                			DebugUtil.LogI(TAG, "delcount db : " + delcount);
                		}
                		
                		if(needUpdateOrInsertList != null && needUpdateOrInsertList.size() > 0){
                    		int updatecount = 0;
                    		int insertcount = 0;
                    		// Each upsert does its own getGroupByGid lookup, then inserts when
                    		// nothing is found or updates by gid when a row exists.
                    		for(JyGroup group : needUpdateOrInsertList){
                    			JyGroup originGroup = getGroupByGid(group.getGid());
                    			if(originGroup == null){
                    				db.insert("t_group", null, createInsertGroupContentValues(group));
                    				insertcount++;
                    			}else{
                    				String updateWhereClause = "gid=?";
                    				String[] updateWhereArgs = {String.valueOf(originGroup.getGid())};
                    				int update = db.update("t_group",
                        					createUpdateGroupContentValues(group),
                        					updateWhereClause,
                        					updateWhereArgs);
                    				// Adds the affected-row count rather than 1, so several rows
                    				// sharing one gid each count.
                    				updatecount += update;
                    			}
                    		}
                    		DebugUtil.LogI(TAG, "updatecount db : " + updatecount);
                    		DebugUtil.LogI(TAG, "insertcount db : " + insertcount);
                    	}
                		// The refresh time is stored only after the deletes and upserts inside
                		// this callback. An exception before this line skips it.
                		PublicDataStore.setValueForKey(mLockDb, "accesstime_findgroups", lastAccessTime);
                		DebugUtil.LogI(TAG,"end refresh groups");
                        return null;
                    }
                });
            } catch (Exception e) {
            	DebugUtil.LogE(TAG, "updateGroups exception : " + e.toString());
            }
    	}
    }
	
	/**
	 * Returns every member row of one group, or null when the group has none or the query fails.
	 */
	public List<JyGroupUser> getGroupUsersByGid(final long gid){
		List<JyGroupUser> list = null;
		try {
            list = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyGroupUser>>() {
                @Override
                public List<JyGroupUser> doDbWork(SQLiteDatabase db) {
                	List<JyGroupUser> results = null;
                	String whereClause = "gid=?";
                	String[] selectionArgs = {String.valueOf(gid)};
                    Cursor cursor = null;
                    try {
                        cursor = db.query("t_group_user", null, whereClause, selectionArgs, null, null, null);
                        if(cursor == null || !cursor.moveToFirst()){
                            return results;
                        }
                        results = new ArrayList<JyGroupUser>(cursor.getCount());
                        do {
                        	JyGroupUser entity = createGroupUserFromCursor(cursor);
                            results.add(entity);
                        } while (cursor.moveToNext());
                    }finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return results;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG,"getGroupUsersByGid exception : " + e.toString());
        }
        
        return list;
	}
	
	
	/**
	 * Returns the member rows of one uid across groups, or null when there are none.
	 */
	public List<JyGroupUser> getInGroupUsers(final long uid){
		List<JyGroupUser> list = null;
		try {
            list = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyGroupUser>>() {
                @Override
                public List<JyGroupUser> doDbWork(SQLiteDatabase db) {
                	List<JyGroupUser> results = null;
                	String whereClause = "uid=?";
                	String[] selectionArgs = {String.valueOf(uid)};
                    Cursor cursor = null;
                    try {
                        // Grouping by gid collapses the result to one row per group. If one uid
                        // has several rows in the same group, SQLite returns one of them.
                        cursor = db.query("t_group_user", null, whereClause, selectionArgs,
                        		"gid", null, null);
                        if(cursor == null || !cursor.moveToFirst()){
                            return results;
                        }
                        results = new ArrayList<JyGroupUser>(cursor.getCount());
                        do {
                        	JyGroupUser entity = createGroupUserFromCursor(cursor);
                            results.add(entity);
                        } while (cursor.moveToNext());
                    }finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return results;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG,"getGroupUsersByGid exception : " + e.toString());
        }
        
        return list;
	}
	
	/**
	 * Looks up one membership by the gid and uid pair and returns the first match, or null.
	 */
	public JyGroupUser getGroupUsersByGidAndUid(final long gid, final long uid){
		JyGroupUser result = null;
		try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyGroupUser>() {
                @Override
                public JyGroupUser doDbWork(SQLiteDatabase db) {
                	String whereClause = "gid=? AND uid=?";
                	String[] selectionArgs = {String.valueOf(gid), String.valueOf(uid)};
                    Cursor cursor = null;
                    try {
                        cursor = db.query("t_group_user", null, whereClause, selectionArgs, null, null, null);
                        if(cursor == null || !cursor.moveToFirst()){
                            return null;
                        }
                        return createGroupUserFromCursor(cursor);
                    }finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG,"getGroupUsersByGid exception : " + e.toString());
        }
        
        return result;
	}
	
	@SuppressLint("UseSparseArrays")
	public void refreshGroupUsers(final long gid,final long lastAccessTime, final List<JyGroupUser> groupUsers){
    	// A null or empty list writes nothing and leaves the group's member access time unchanged.
    	if(groupUsers == null || groupUsers.size() == 0){
    		
    	}else{
    		try {
    			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
    				
                    @Override
                    public Void doDbWork(SQLiteDatabase db) {
                    	// The group must already exist locally. Otherwise the call is logged and
                    	// no member rows or access time are written.
                    	JyGroup group = getGroupByGid(gid);
                    	if(group == null){
                    		DebugUtil.LogE(TAG,"refreshGroupUsers group not existed : " + gid);
                    	}else{
                    		DebugUtil.LogV(TAG,"begin refresh groupusers :" + gid);
                    		DebugUtil.LogV(TAG, "lastAccessTime : " + getGroupUserLastAccessTime(gid));
                    		List<JyGroupUser> originGroupUsers = getGroupUsersByGid(gid);
                    		List<JyGroupUser> updateList = new ArrayList<JyGroupUser>();
                			List<JyGroupUser> insertlist = new ArrayList<JyGroupUser>();
                			List<JyGroupUser> deletelist = new ArrayList<JyGroupUser>();
                			// Maps uid to stored row. If two stored rows share a uid, the later
                			// one in cursor order wins the map slot.
                			Map<Long, JyGroupUser> originMap = new HashMap<Long, JyGroupUser>();
                			if(originGroupUsers != null){
	                			for(JyGroupUser originGroupUser : originGroupUsers){
	                				originMap.put(originGroupUser.getUid(), originGroupUser);
	                			}
                			}
                			
                			int delcountserver = 0;
                			for(JyGroupUser newGroupUser : groupUsers){
                				// remove makes each stored row match at most once. If the server
                				// list holds uid 5 twice, the first becomes an update and the
                				// second, finding nothing left, becomes an insert.
                				JyGroupUser oldgroupuser = originMap.remove(newGroupUser.getUid());
                				// The delete flag only feeds the count. A flagged member still
                				// goes on to update or insert with whatever status it carries.
                				if(newGroupUser.isDelGroupUser()){
                					delcountserver++;
                				}
                				if(oldgroupuser != null){
                					//更新群成员信息
                					updatGroupUserInfoFromNewGroupUser(oldgroupuser, newGroupUser);
                					updateList.add(oldgroupuser);
                				}else{
                					//插入群成员
                					insertlist.add(newGroupUser);
                				}
                			}
                			
                			DebugUtil.LogI(TAG, "del groupuser server : " + delcountserver);
                			// For example, 10 incoming members with 2 flagged log a count of 8.
                			DebugUtil.LogI(TAG, "insert or update count server : " + (groupUsers.size() - delcountserver));
                			
                			if(deletelist.size() > 0){
                				DebugUtil.LogI(TAG, "del groupuser size : " + deletelist.size());
                    			StringBuilder whereClause = new StringBuilder();
                    			whereClause.append("_id").append(" In(");
                    			for(int k = 0; k < deletelist.size(); k++){
                    				if(k == 0){
                    					whereClause.append(deletelist.get(k).getId());
                    				}else{
                    					whereClause.append(",").append(deletelist.get(k).getId());
                    				}
                    			}
                    			whereClause.append(")");
                    			
                    			db.delete("t_group_user", whereClause.toString(), null);
                    		}
                    		
                			if(insertlist.size() > 0){
                				DebugUtil.LogI(TAG, "insert groupuser size : " + insertlist.size());
                				// New members are inserted one by one with the uid and gid they
                				// carry.
                				for(JyGroupUser entity : insertlist){
                        			db.insert("t_group_user", null, createInsertGroupUserContentValues(entity));
                        		}
                			}
                        	
                			if(updateList.size() > 0){
                				DebugUtil.LogI(TAG, "update groupuser size : " + updateList.size());
                				for(JyGroupUser entity : updateList){
                					// Updates are keyed by the stored row's _id, so a changed uid
                					// or gid on the server entry cannot move the row.
                					String updateWhereClause = "_id=?";
                					String[] updateWhereArgs = {String.valueOf(entity.getId())};
                        			db.update("t_group_user",
                        					createUpdateGroupUserContentValues(entity),
                        					updateWhereClause,
                        					updateWhereArgs);
                        		}
                			}
                			// The member access time is recorded only after the inserts and
                			// updates above have run without throwing.
                			setGroupUserLastAccessTime(gid, lastAccessTime);
                			DebugUtil.LogV(TAG, "end refresh groupusers : " + gid);
                    		
                    	}
                        return null;
                    }
                });
            } catch (Exception e) {
            	DebugUtil.LogE(TAG, "updateGroupUsers exception : " + e.toString());
            }
    	}
    }
	
	/**
	 * Inserts or updates individual members without a full refresh, and writes no access time.
	 */
	public void updateGroupUsers(final long gid, final List<JyGroupUser> groupUsers){
		if(groupUsers == null || groupUsers.size() == 0){
    		
    	}else{
    		try {
    			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                    @Override
                    public Void doDbWork(SQLiteDatabase db) {
                    	for(JyGroupUser entity : groupUsers){
                    		// A member flagged as deleted is only logged and skipped. No row is
                    		// removed.
                    		if(entity.isDelGroupUser()){
                    			DebugUtil.LogE(TAG,"updateGroupUsers is del groupuser : " + entity.getGid());
                        	}else{
                        		// Matching uses each entity's own gid and uid pair, then updates
                        		// that row by _id or inserts a new one.
                        		JyGroupUser originEntity = getGroupUsersByGidAndUid(entity.getGid(), entity.getUid());
                        		if(originEntity == null){
                        			db.insert("t_group_user", null, createInsertGroupUserContentValues(entity));
                        		}else{
                        			String updateWhereClause = "_id=?";
                        			String[] updateWhereArgs = {String.valueOf(originEntity.getId())};
                        			db.update("t_group_user",
                        					createUpdateGroupUserContentValues(entity),
                        					updateWhereClause,
                        					updateWhereArgs);
                        		}
                        	}
                    	}
                        return null;
                    }
                });
            } catch (Exception e) {
            	DebugUtil.LogE(TAG,"updateGroupUsers exception : " + e.toString());
            }
    	}
	}
	
	
	
	public void deleteGroup(final long gid){
		// A gid of -1 is ignored. Every other value, including 0, goes on to the deletes.
		if(gid == -1){
			
		}else{
			try{
				mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
	                @Override
	                public Void doDbWork(SQLiteDatabase db) {
	                	String delGroupWhereClause = "gid=?";
						String delGroupUserWhereClause = "gid=?";
						String[] selectionArgs = {String.valueOf(gid)};
						// Removes the group row first and then all of its member rows, using the
						// same bound gid, inside one callback.
						db.delete("t_group", delGroupWhereClause, selectionArgs);
						db.delete("t_group_user", delGroupUserWhereClause, selectionArgs);
	                    return null;
	                }
	            });
			}catch(Exception e){
				DebugUtil.LogE(TAG,"deleteGroup exception : " + e.toString());
			}
		}
	}
	
	public void setGroupUserQuitGroupStatus(final long gid, final long uid){
		// Both ids must be positive, otherwise nothing is written.
		if(gid <= 0 || uid <= 0){
		}else{
			try{
				mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
	                @Override
	                public Void doDbWork(SQLiteDatabase db) {
	                	String updateWhereClause = "gid=? AND uid=?";
	                	String[] updateWhereArgs = {String.valueOf(gid), String.valueOf(uid)};
	                	
	                	ContentValues values = new ContentValues();
	                	// Only the status column changes to 2. The member row stays, so
	                	// getGroupUsersByGid still returns it.
	                	values.put("status", 2);
						db.update("t_group_user", values, updateWhereClause, updateWhereArgs);
	                    return null;
	                }
	            });
			}catch(Exception e){
				DebugUtil.LogE(TAG,"deleteGroupUser exception : " + e.toString());
			}
		}
	}
	
	/**
	 * Moves the master mark within one group, without validating either id.
	 */
	public void groupMasterAppointed(final long gid, final long uid){
		try{
			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase db) {
                	String updateWhereClause_init = "gid=?";
                	String[] updateWhereArgs_init = {String.valueOf(gid)};
                	
                	ContentValues updateContentValues = new ContentValues();
                	// Clearing every member of the group first keeps at most one uid marked as
                	// master after this call.
                	updateContentValues.put("master", 0);
                	db.update("t_group_user", updateContentValues,
                			updateWhereClause_init, updateWhereArgs_init);
                	
					// The order matters: setting first and clearing second would leave no master.
					// For example, with members 5 (master 1) and 8, appointing 8 gives 5→0 and
					// then 8→1. If uid is not a member, the group ends with no master.
					String updateWhereClause = "gid=? AND uid=?";
                	String[] updateWhereArgs = {String.valueOf(gid), String.valueOf(uid)};
                	
                	ContentValues values = new ContentValues();
                	values.put("master", 1);
					db.update("t_group_user", values, updateWhereClause, updateWhereArgs);
                    return null;
                }
            });
		}catch(Exception e){
			DebugUtil.LogE(TAG,"groupMasterAppointed exception : " + e);
		}
	}
	
	
	/**
	 * ==================================
	 * private functions
	 * ==================================
	 */
    
    private JyGroup createGroupFromCursor(Cursor cursor){
    	// Reads columns by name, so the cursor must come from an all-columns query, as every
    	// caller here uses.
    	JyGroup entity = new JyGroup();
    	final int columnindex_id = cursor.getColumnIndex("_id");
    	final int columnindex_gid = cursor.getColumnIndex("gid");
    	final int columnindex_type = cursor.getColumnIndex("type");
    	final int columnindex_name = cursor.getColumnIndex("name");
    	final int columnindex_avatar = cursor.getColumnIndex("avatar");
    	final int columnindex_avatartype = cursor.getColumnIndex("avatar_type");
    	final int columnindex_size = cursor.getColumnIndex("size");
    	final int columnindex_displayNickName = cursor.getColumnIndex("display_nickname");
    	final int columnindex_noDisturb = cursor.getColumnIndex("no_disturb");
    	final int columnindex_verify = cursor.getColumnIndex("verify");
    	final int columnindex_verifyType = cursor.getColumnIndex("verify_type");
    	final int columnindex_max = cursor.getColumnIndex("max");
    	final int columnindex_createtime = cursor.getColumnIndex("create_time");
    	final int columnindex_updatetime = cursor.getColumnIndex("update_time");
    	final int columnindex_localavatar = cursor.getColumnIndex("local_avatar");
    	final int columnindex_description = cursor.getColumnIndex("description");
    	final int columnindex_agreecomment = cursor.getColumnIndex("agree_comment");
    	final int columnindex_feedaccesstime = cursor.getColumnIndex("feed_accesstime");
    	final int columnindex_cover = cursor.getColumnIndex("cover");
    	final int columnindex_localcover = cursor.getColumnIndex("local_cover");
    	final int columnindex_isapply = cursor.getColumnIndex("isapplay");
		
		// _id is kept on the entity alongside gid.
		entity.setId(cursor.getLong(columnindex_id));
		entity.setGid(cursor.getLong(columnindex_gid));
		entity.setType(cursor.getInt(columnindex_type));
		entity.setName(cursor.getString(columnindex_name));
		entity.setAvatar(cursor.getString(columnindex_avatar));
		entity.setAvatarType(cursor.getInt(columnindex_avatartype));
		entity.setSize(cursor.getInt(columnindex_size));
		entity.setDisplayNickname(cursor.getInt(columnindex_displayNickName));
		entity.setNoDisturb(cursor.getInt(columnindex_noDisturb));
		entity.setVerify(cursor.getInt(columnindex_verify));
		entity.setVerifyType(cursor.getInt(columnindex_verifyType));
		entity.setMax(cursor.getInt(columnindex_max));
		entity.setCreatetime(cursor.getLong(columnindex_createtime));
		entity.setUpdatetime(cursor.getLong(columnindex_updatetime));
		entity.setLocalAvatar(cursor.getString(columnindex_localavatar));
		entity.setDescription(cursor.getString(columnindex_description));
		entity.setAgreeComment(cursor.getInt(columnindex_agreecomment));
		entity.setFeedAccessTime(cursor.getLong(columnindex_feedaccesstime));
		entity.setCover(cursor.getString(columnindex_cover));
		entity.setLocalCover(cursor.getString(columnindex_localcover));
		entity.setIsApply(cursor.getInt(columnindex_isapply));
    	
    	return entity;
    }
    
    /**
     * Update values leave out gid, feed_accesstime and groupuser_lastaccesstime, so a refresh
     * never changes a group's key or either stored access time.
     */
    private ContentValues createUpdateGroupContentValues(JyGroup entity){
    	ContentValues values = new ContentValues();
		values.put("avatar", entity.getAvatar());
		values.put("avatar_type", entity.getAvatarType());
		values.put("size", entity.getSize());
		values.put("display_nickname", entity.getDisplayNickname());
		values.put("no_disturb", entity.getNoDisturb());
		values.put("verify", entity.getVerify());
		values.put("verify_type", entity.getVerifyType());
		values.put("max", entity.getMax());
		values.put("type", entity.getType());
		values.put("name", entity.getName());
		values.put("create_time", entity.getCreatetime());
		values.put("update_time", entity.getUpdatetime());
		values.put("local_avatar", entity.getLocalAvatar());
		values.put("description", entity.getDescription());
		values.put("agree_comment", entity.getAgreeComment());
		values.put("cover", entity.getCover());
		values.put("local_cover", entity.getLocalCover());
		values.put("isapplay", entity.getIsApply());
    	
    	return values;
    }
    
    private ContentValues createInsertGroupContentValues(JyGroup entity){
    	ContentValues values = new ContentValues();
		// Insert values add gid to the update set, while both access-time columns are still left
		// for the table to fill.
		values.put("gid", entity.getGid());
		values.put("avatar", entity.getAvatar());
		values.put("avatar_type", entity.getAvatarType());
		values.put("size", entity.getSize());
		values.put("display_nickname", entity.getDisplayNickname());
		values.put("no_disturb", entity.getNoDisturb());
		values.put("verify", entity.getVerify());
		values.put("verify_type", entity.getVerifyType());
		values.put("max", entity.getMax());
		values.put("type", entity.getType());
		values.put("name", entity.getName());
		values.put("create_time", entity.getCreatetime());
		values.put("update_time", entity.getUpdatetime());
		values.put("local_avatar", entity.getLocalAvatar());
		values.put("description", entity.getDescription());
		values.put("agree_comment", entity.getAgreeComment());
		values.put("cover", entity.getCover());
		values.put("local_cover", entity.getLocalCover());
		values.put("isapplay", entity.getIsApply());
    	
    	return values;
    }
    
    /**
     * The column names here, such as feed_noitfy and chat_noitfy, must match the insert and update
     * builders below exactly or the data will not round-trip.
     */
    private JyGroupUser createGroupUserFromCursor(Cursor cursor){
    	JyGroupUser entity = new JyGroupUser();
    	final int columnindex_id = cursor.getColumnIndex("_id");
    	final int columnindex_uid = cursor.getColumnIndex("uid");
    	final int columnindex_gid = cursor.getColumnIndex("gid");
    	final int columnindex_master = cursor.getColumnIndex("master");
    	final int columnindex_nickname = cursor.getColumnIndex("nickname");
    	final int columnindex_avatar = cursor.getColumnIndex("avatar");
    	final int columnindex_avatartype = cursor.getColumnIndex("avatar_type");
    	final int columnindex_publicBirthady = cursor.getColumnIndex("public_birthday");
    	final int columnindex_publicMobile = cursor.getColumnIndex("public_mobile");
    	final int columnindex_createtime = cursor.getColumnIndex("createtime");
    	final int columnindex_updatetime = cursor.getColumnIndex("updatetime");
    	final int columnindex_feedNotify = cursor.getColumnIndex("feed_noitfy");
    	final int columnindex_chatNotify = cursor.getColumnIndex("chat_noitfy");
    	final int columnindex_localavatar = cursor.getColumnIndex("local_avatar");
    	final int columnindex_status = cursor.getColumnIndex("status");
    	
		
		// _id is read because refreshGroupUsers and updateGroupUsers use it as the update key.
		entity.setId(cursor.getLong(columnindex_id));
		entity.setUid(cursor.getLong(columnindex_uid));
		entity.setGid(cursor.getLong(columnindex_gid));
		entity.setMaster(cursor.getInt(columnindex_master));
		entity.setNickname(cursor.getString(columnindex_nickname));
		entity.setAvatar(cursor.getString(columnindex_avatar));
		entity.setAvatarType(cursor.getInt(columnindex_avatartype));
		entity.setPublicBirthday(cursor.getInt(columnindex_publicBirthady));
		entity.setPublicMobile(cursor.getInt(columnindex_publicMobile));
		entity.setCreatetime(cursor.getLong(columnindex_createtime));
		entity.setUpdatetime(cursor.getLong(columnindex_updatetime));
		entity.setFeedNotify(cursor.getInt(columnindex_feedNotify));
		entity.setChatNotify(cursor.getInt(columnindex_chatNotify));
		entity.setLocalAvatar(cursor.getString(columnindex_localavatar));
		entity.setStatus(cursor.getInt(columnindex_status));
    	
    	return entity;
    }
    
    /**
     * Copies every field except _id, uid and gid, so the stored object keeps its identity and the
     * later update hits the same row.
     */
    private void updatGroupUserInfoFromNewGroupUser(JyGroupUser oldGroupUser, JyGroupUser newGroupUser){
    	oldGroupUser.setMaster(newGroupUser.getMaster());
    	oldGroupUser.setNickname(newGroupUser.getNickname());
    	oldGroupUser.setAvatar(newGroupUser.getAvatar());
    	oldGroupUser.setAvatarType(newGroupUser.getAvatarType());
    	oldGroupUser.setPublicBirthday(newGroupUser.getPublicBirthday());
    	oldGroupUser.setPublicMobile(newGroupUser.getPublicMobile());
    	oldGroupUser.setCreatetime(newGroupUser.getCreatetime());
    	oldGroupUser.setUpdatetime(newGroupUser.getUpdatetime());
    	oldGroupUser.setFeedNotify(newGroupUser.getFeedNotify());
    	oldGroupUser.setChatNotify(newGroupUser.getChatNotify());
    	oldGroupUser.setLocalAvatar(newGroupUser.getLocalAvatar());
    	oldGroupUser.setStatus(newGroupUser.getStatus());
    }
    
    /**
     * Update values omit uid and gid, so an update never moves a membership to another user or
     * group.
     */
    private ContentValues createUpdateGroupUserContentValues(JyGroupUser entity){
    	ContentValues values = new ContentValues();
		values.put("master", entity.getMaster());
		values.put("nickname", entity.getNickname());
		values.put("avatar", entity.getAvatar());
		values.put("avatar_type", entity.getAvatarType());
		values.put("public_birthday", entity.getPublicBirthday());
		values.put("public_mobile", entity.getPublicMobile());
		values.put("createtime", entity.getCreatetime());
		values.put("updatetime", entity.getUpdatetime());
		values.put("chat_noitfy", entity.getChatNotify());
		values.put("feed_noitfy", entity.getFeedNotify());
		values.put("local_avatar", entity.getLocalAvatar());
		values.put("status", entity.getStatus());
    	
    	return values;
    }
    
    /**
     * Insert values carry uid and gid but no _id, which the database assigns.
     */
    private ContentValues createInsertGroupUserContentValues(JyGroupUser entity){
    	ContentValues values = new ContentValues();
		values.put("uid", entity.getUid());
		values.put("gid", entity.getGid());
		values.put("master", entity.getMaster());
		values.put("nickname", entity.getNickname());
		values.put("avatar", entity.getAvatar());
		values.put("avatar_type", entity.getAvatarType());
		values.put("public_birthday", entity.getPublicBirthday());
		values.put("public_mobile", entity.getPublicMobile());
		values.put("createtime", entity.getCreatetime());
		values.put("updatetime", entity.getUpdatetime());
		values.put("chat_noitfy", entity.getChatNotify());
		values.put("feed_noitfy", entity.getFeedNotify());
		values.put("local_avatar", entity.getLocalAvatar());
		values.put("status", entity.getStatus());
    	return values;
    }
}
