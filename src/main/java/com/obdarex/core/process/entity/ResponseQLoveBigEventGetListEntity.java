/*
 * Result object under fixed event id 40973 that carries a JyQLoveBigEvent list with a long
 * qloveUid and a long last access time; the getters return the stored values without copying.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveBigEvent;

import java.util.List;

public class ResponseQLoveBigEventGetListEntity extends ResponseEntity {
	
	private List<JyQLoveBigEvent> mEventList;
	
	private long qloveUid;
	
	/**
	 * Zero until setLastAccessTime runs; the unit is whatever the caller stores.
	 */
	private long lastAccessTime;

	public ResponseQLoveBigEventGetListEntity() {
		super(40973);
	}
	
	public List<JyQLoveBigEvent> getEventList() {
		return mEventList;
	}

	public void setEventList(List<JyQLoveBigEvent> eventList) {
		this.mEventList = eventList;
	}

	public long getQloveUid() {
		return qloveUid;
	}

	public void setQloveUid(long qloveUid) {
		this.qloveUid = qloveUid;
	}

	public long getLastAccessTime() {
		return lastAccessTime;
	}

	public void setLastAccessTime(long lastAccessTime) {
		this.lastAccessTime = lastAccessTime;
	}
}
