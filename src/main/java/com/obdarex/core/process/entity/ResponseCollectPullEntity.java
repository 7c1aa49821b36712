/*
 * Holds the reply to a collect pull: the pull type, a timestamp and the pulled JyCollect records,
 * under a fixed event id.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyCollect;

import java.util.List;

public class ResponseCollectPullEntity extends ResponseEntity{
	
	private int mPullType;
	private long mTimeStamp;
	private List<JyCollect> mCollectMsgs;

	public ResponseCollectPullEntity(){
		super(36867);
	}

	public int getPullType() {
		return mPullType;
	}

	public void setPullType(int mPullType) {
		this.mPullType = mPullType;
	}

	public long getTimeStamp() {
		return mTimeStamp;
	}

	public void setTimeStamp(long mTimeStamp) {
		this.mTimeStamp = mTimeStamp;
	}

	public List<JyCollect> getCollectMsgs() {
		return mCollectMsgs;
	}

	/**
	 * Keeps the given list by reference without copying; getCollectMsgs returns null until this is
	 * called.
	 */
	public void setCollectMsgs(List<JyCollect> collectMsgs) {
		this.mCollectMsgs = collectMsgs;
	}
}
