/*
 * Holds the reply to fetching feed notifications for a gid, with the pull type and the
 * notification list.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedNotify;

import java.util.ArrayList;
import java.util.List;

public class ResponseFeedNotifyGetEntity extends ResponseEntity{
	private long mGid;
	private int pullType;
    private List<JyFeedNotify> notifyList;

    public ResponseFeedNotifyGetEntity(){
        super(61456);
    }

	public long getGid() {
		return mGid;
	}

	public void setGid(long mGid) {
		this.mGid = mGid;
	}

	public List<JyFeedNotify> getNotifyList() {
		// A null field yields a new empty list that is not stored, so adding to it has no effect
		// on this entity; a list that was set is returned as is.
		return notifyList == null ? new ArrayList<JyFeedNotify>() : notifyList;
	}

	public void setNotifyList(List<JyFeedNotify> notifyList) {
		this.notifyList = notifyList;
	}

	public int getPullType() {
		return pullType;
	}

	public void setPullType(int pullType) {
		this.pullType = pullType;
	}
}
