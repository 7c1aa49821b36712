/*
 * Result object under fixed event id 41005 that carries a JyQloveQinjianInfo list; getmDataList
 * returns the stored list itself, or null if setmDataList was never called.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQloveQinjianInfo;

import java.util.List;

public class ResponseQLoveConfigCommonsEntity extends ResponseEntity {
    private List<JyQloveQinjianInfo> mDataList;

    public ResponseQLoveConfigCommonsEntity() {
        super(41005);
    }

    public List<JyQloveQinjianInfo> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<JyQloveQinjianInfo> dataList) {
        this.mDataList = dataList;
    }
}
