/*
 * Holds the reply to a feed praise: the feed id and praiseNums count, both 0 until set.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedPraiseEntity extends ResponseEntity{
	private long praiseNums;
	private long feedId;
	
	public ResponseFeedPraiseEntity(){
		super(61447);
	}

	public long getPraiseNums() {
		return praiseNums;
	}

	public void setPraiseNums(long praiseNums) {
		this.praiseNums = praiseNums;
	}

	public long getFeedId() {
		return feedId;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}
	
}
