/*
 * Result object holding a long uid and a long gid under fixed event id 4101, each 0 until set; the
 * getters return the stored values.
 */
package com.obdarex.core.process.entity;

public class ResponseInviteUidEntity extends ResponseEntity{
	private long mUid;
	private long mGid;
	public ResponseInviteUidEntity() {
		super(4101);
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
