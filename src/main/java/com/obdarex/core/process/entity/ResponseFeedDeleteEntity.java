/*
 * Holds the reply to deleting a feed, carrying only the feed id under a fixed event id.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedDeleteEntity extends ResponseEntity{
	private long feedId;
	
	public ResponseFeedDeleteEntity(){
		super(61446);
	}

	public long getFeedId() {
		return feedId;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}
	
}
