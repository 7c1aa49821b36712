/*
 * Result object that pairs two long ids, uid and gid, under fixed event id 4137; each reads 0
 * until its setter runs.
 */
package com.obdarex.core.process.entity;

public class ResponseGroupRevokeEntity extends ResponseEntity {
	private long mUid;
	private long mGid;
	public ResponseGroupRevokeEntity() {
		super(4137);
	}
	public long getUid() {
		return mUid;
	}
	public void setUid(long uid) {
		this.mUid = uid;
	}
	public long getGid() {
		return mGid;
	}
	public void setGid(long gid) {
		this.mGid = gid;
	}
	
}
