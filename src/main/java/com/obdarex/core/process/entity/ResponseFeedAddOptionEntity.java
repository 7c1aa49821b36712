/*
 * Holds the reply to adding a vote option to a feed: the option title and id together with the
 * feed id and gid, under a fixed event id.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedAddOptionEntity extends ResponseEntity{
	private String mVoteOptionTitle;
	private long mVoteOptionId;
	private long mFeedId;
	/**
	 * All the long fields start at 0 and the title at null until their setters run.
	 */
	private long mGid;
	
	public ResponseFeedAddOptionEntity(){
		super(61453);
	}

	public long getGid() {
		return mGid;
	}

	public void setGid(long mGid) {
		this.mGid = mGid;
	}

	public long getFeedId() {
		return mFeedId;
	}

	public void setFeedId(long mFeedId) {
		this.mFeedId = mFeedId;
	}

	public String getVoteOptionTitle() {
		return mVoteOptionTitle;
	}

	public void setVoteOptionTitle(String mVoteOptionTitle) {
		this.mVoteOptionTitle = mVoteOptionTitle;
	}

	public long getVoteOptionId() {
		return mVoteOptionId;
	}

	public void setVoteOptionId(long mVoteOptionId) {
		this.mVoteOptionId = mVoteOptionId;
	}
	
}
