/*
 * Request with id 196611 that names a message by mMsgDbId and its mMsgToType, plus a target type
 * and a list of target ids. getToType is overridden to return its field, so the Bundle's
 * key_totype is not consulted, and mMsgToType and mToType stay two separate values.
 */
package com.obdarex.core.process.entity;

import java.util.List;

public class RequestMsgZhuanFaEntity extends RequestEntity {

    private int mMsgToType;
    private long mMsgDbId;

    private int mToType;
    private List<Long> mToIds;

    public RequestMsgZhuanFaEntity() {
        super(196611);
    }

    public int getMsgToType() {
        return mMsgToType;
    }

    public void setMsgToType(int msgToType) {
        this.mMsgToType = msgToType;
    }

    public long getMsgDbId() {
        return mMsgDbId;
    }

    public void setMsgDbId(long msgDbId) {
        this.mMsgDbId = msgDbId;
    }

    @Override
    public int getToType() {
        return mToType;
    }

    public void setToType(int toType) {
        this.mToType = toType;
    }

    public List<Long> getToIds() {
        return mToIds;
    }

    public void setToIds(List<Long> toIds) {
        this.mToIds = toIds;
    }
}
