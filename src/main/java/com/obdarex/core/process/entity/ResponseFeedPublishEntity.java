/*
 * Holds the reply to publishing a feed: a map from gid to feed id, the insert time, the set of
 * gids and the published entity.
 */
package com.obdarex.core.process.entity;

import android.support.v4.util.LongSparseArray;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.HashSet;

public class ResponseFeedPublishEntity extends ResponseEntity{
	/**
	 * Starts empty so getGidFeedIds is non-null unless a caller passes null to the setter.
	 */
	private LongSparseArray<Long> mGidFeedIds= new LongSparseArray<>();
	private long mInsertTime;
	private HashSet<Long> gid;
	private JyFeedAllEntity entity;

	public ResponseFeedPublishEntity(){
		super(61441);
	}

	/**
	 * Returns the stored HashSet itself, which is null until setGid is called.
	 */
	public HashSet<Long> getGid() {
		return gid;
	}

	public void setGid(HashSet<Long> gid) {
		this.gid = gid;
	}

	public JyFeedAllEntity getEntity() {
		return entity;
	}

	public void setEntity(JyFeedAllEntity entity) {
		this.entity = entity;
	}

	public LongSparseArray<Long> getGidFeedIds() {
		return mGidFeedIds;
	}

	public void setGidFeedIds(LongSparseArray<Long> gidFeedIds) {
		this.mGidFeedIds = gidFeedIds;
	}

	public long getInsertTime() {
		return mInsertTime;
	}

	public void setInsertTime(long insertTime) {
		this.mInsertTime = insertTime;
	}
}
