/*
 * Holds world notifications in exactly the order the list was given, plus the pull type of the
 * request; this class does not sort, so the newest-first order rests on whoever fills the list.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyWorldNotify;

import java.util.List;

/**
 * Response entity with event id 36871 carrying world notifications, newest first.
 */
public class ResponseWorldNotifyListEntity extends ResponseEntity {

    private List<JyWorldNotify> mNotifyList;

    private int mPullType;

    public ResponseWorldNotifyListEntity() {
        super(36871);
    }

    public List<JyWorldNotify> getNotifyList() {
        return mNotifyList;
    }

    public void setNotifyList(List<JyWorldNotify> notifyList) {
        this.mNotifyList = notifyList;
    }

    public int getPullType() {
        return mPullType;
    }

    public void setPullType(int pullType) {
        this.mPullType = pullType;
    }
}
