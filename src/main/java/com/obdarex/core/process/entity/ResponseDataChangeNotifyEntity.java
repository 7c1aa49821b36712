/*
 * Wraps a DataChangeType with a Bundle of request parameters, and its accessors read typed values
 * from that Bundle under fixed keys. Absent numeric keys read as 0 and absent object keys as null,
 * as Bundle does, so callers cannot tell a missing id from a zero one.
 */
package com.obdarex.core.process.entity;

import android.os.Bundle;

import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.db.entity.JyMessage;

import java.util.HashSet;
import java.util.Set;

public class ResponseDataChangeNotifyEntity extends ResponseEntity {
    private DataChangeType mDataChangeType;
    /**
     * Starts as an empty Bundle so the accessors can run before setRequestParam is called.
     */
    private Bundle mRequestParam = new Bundle();

    /**
     * Returns the live Bundle, not a copy, so values put into it show up in the accessors.
     */
    public Bundle getmRequestParam() {
        return mRequestParam;
    }

    public ResponseDataChangeNotifyEntity(DataChangeType dataChangeType) {
        super(3);
        this.mDataChangeType = dataChangeType;
    }

    public DataChangeType getDataChangeType() {
        return mDataChangeType;
    }

    /**
     * A null argument is replaced with a new empty Bundle, keeping the field non-null for every
     * accessor.
     */
    public void setRequestParam(Bundle requestParam) {
        this.mRequestParam = requestParam;
        if (null == mRequestParam)
            mRequestParam = new Bundle();
    }

    public int getToType() {
        return mRequestParam.getInt("key_totype");
    }

    public long getToId() {
        return mRequestParam.getLong("key_toid");
    }

    public long getSeq() {
        return mRequestParam.getLong("key_seq");
    }

    /**
     * The cast works only if the value under the key is a JyMessage; a missing key yields null.
     */
    public JyMessage getMessage(){
        return (JyMessage) mRequestParam.getParcelable("key_msg");
    }

    /**
     * Turns the long array into a set, so duplicates collapse: {5, 5, 7} gives {5, 7}. A missing
     * or empty array gives a new empty set, never null.
     */
    public Set<Long> getToIds(){
        Set<Long> ids = null;
        long[] statusIds = mRequestParam.getLongArray("key_toids");
        if(statusIds != null && statusIds.length > 0){
            ids = new HashSet<Long>(statusIds.length);
            for(long statusId : statusIds){
                ids.add(statusId);
            }
        }
        if(ids == null){
            ids = new HashSet<Long>();
        }

        return ids;
    }

    /**
     * Same conversion as getToIds, reading the gids key instead.
     */
    public Set<Long> getGids(){
        Set<Long> ids = null;
        long[] statusIds = mRequestParam.getLongArray("key_gids");
        if(statusIds != null && statusIds.length > 0){
            ids = new HashSet<Long>(statusIds.length);
            for(long statusId : statusIds){
                ids.add(statusId);
            }
        }
        if(ids == null){
            ids = new HashSet<Long>();
        }

        return ids;
    }

    /**
     * Same conversion again, for the uids key.
     */
    public Set<Long> getUids(){
        Set<Long> ids = null;
        long[] statusIds = mRequestParam.getLongArray("key_uids");
        if(statusIds != null && statusIds.length > 0){
            ids = new HashSet<Long>(statusIds.length);
            for(long statusId : statusIds){
                ids.add(statusId);
            }
        }
        if(ids == null){
            ids = new HashSet<Long>();
        }

        return ids;
    }

    public long getGid(){
        return mRequestParam.getLong("key_gid");
    }

    public long getUid(){
        return mRequestParam.getLong("key_uid");
    }
    public String getName(){
        return mRequestParam.getString("key_name");
    }
}
