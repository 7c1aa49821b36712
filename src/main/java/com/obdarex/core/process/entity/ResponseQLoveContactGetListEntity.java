/*
 * Result object under fixed event id 40965 that carries a JyQLoveContact list with a long last
 * access time and a long qloveUid; the getters return the stored values without copying.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveContact;

import java.util.List;

public class ResponseQLoveContactGetListEntity extends ResponseEntity {
	
	private List<JyQLoveContact> mContactList;
	
	/**
	 * Zero until setLastAccessTime is called, so a reader cannot tell an unset value from a stored
	 * 0.
	 */
	private long lastAccessTime;
	
	private long qloveUid;

	public ResponseQLoveContactGetListEntity() {
		super(40965);
	}
	
	public List<JyQLoveContact> getContactList() {
		return mContactList;
	}

	public void setContactList(List<JyQLoveContact> contactList) {
		this.mContactList = contactList;
	}

	public long getLastAccessTime() {
		return lastAccessTime;
	}

	public void setLastAccessTime(long lastAccessTime) {
		this.lastAccessTime = lastAccessTime;
	}

	public long getQloveUid() {
		return qloveUid;
	}

	public void setQloveUid(long qloveUid) {
		this.qloveUid = qloveUid;
	}
}
