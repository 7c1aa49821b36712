/*
 * Carries a feed pull result: a gid, a list of JyFeedAllEntity rows and an updateTime, all filled
 * through setters after construction and read back through getters with no checks or copying.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.List;

public class ResponseFeedPullDataMoreEntity extends ResponseEntity {

    private long gid;
    private List<JyFeedAllEntity> dataList;
    private long updateTime;

    /**
     * Passes the fixed code 61443 to ResponseEntity, so every instance is built with that same
     * code.
     */
    public ResponseFeedPullDataMoreEntity() {
        super(61443);
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public List<JyFeedAllEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<JyFeedAllEntity> dataList) {
        this.dataList = dataList;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
