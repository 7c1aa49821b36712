/*
 * Carries a batch of JyFeedNotify rows for a gid along with an int pullType, under the fixed code
 * 61462.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedNotify;

import java.util.ArrayList;
import java.util.List;

public class ResponseGlobalNoticeMoreEntity extends ResponseEntity {
    private long mGid;
    private List<JyFeedNotify> notifyList;
    private int pullType;

    public ResponseGlobalNoticeMoreEntity() {
        super(61462);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public List<JyFeedNotify> getNotifyList() {
        // A null list yields a new empty ArrayList that is not stored, so items added to it are
        // lost; a non-null list is returned itself, so edits to it change this object.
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
