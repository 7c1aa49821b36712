/*
 * Holds the reply to commenting on a feed: the feed id and the resulting JyFeedComment, which is
 * null until set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedComment;

public class ResponseFeedCommentEntity extends ResponseEntity{
	private long feedId;
	private JyFeedComment feedComment;
	
	public ResponseFeedCommentEntity(){
		super(61448);
	}

	public JyFeedComment getFeedComment() {
		return feedComment;
	}

	public void setFeedComment(JyFeedComment feedComment) {
		this.feedComment = feedComment;
	}

	public long getFeedId() {
		return feedId;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}
	
}
