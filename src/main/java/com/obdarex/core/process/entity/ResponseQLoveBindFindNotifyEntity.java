/*
 * Result object under fixed event id 40961 that carries one JyQLoveDeviceInfo list; getDataList
 * returns the same list that setDataList stored, or null before any call.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;

import java.util.List;

public class ResponseQLoveBindFindNotifyEntity extends ResponseEntity {
    private List<JyQLoveDeviceInfo> mDataList;

    public ResponseQLoveBindFindNotifyEntity() {
        super(40961);
    }

    public List<JyQLoveDeviceInfo> getDataList() {
        return mDataList;
    }

    public void setDataList(List<JyQLoveDeviceInfo> dataList) {
        this.mDataList = dataList;
    }
}
