/*
 * Holds one list of JyFeedAllEntity rows tied to a gid and a uid, along with an updateTime and an
 * int agreeComment value, under the fixed code 61445.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.List;

public class ResponseFeedUserListEntity extends ResponseEntity {

    private long gid;
    private long uid;
    /**
     * The getter and setter pass this list through by reference with no null handling, so it is
     * null until setDataList runs and caller edits reach this object.
     */
    private List<JyFeedAllEntity> dataList;
    private long updateTime;
    /**
     * 是否单独接受评论了
     */
    private int agreeComment;


    public ResponseFeedUserListEntity() {
        super(61445);
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public int getAgreeComment() {
        return agreeComment;
    }

    public void setAgreeComment(int agreeComment) {
        this.agreeComment = agreeComment;
    }
}
