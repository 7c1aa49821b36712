/*
 * Abstract base for server responses. It holds an operation type, an ack id and a string field set
 * from outside. Each subclass fills its own data by implementing parseJson on a raw JSON string.
 */
package com.obdarex.core.process.httpentity;

import org.json.JSONException;

/**
 * 服务器返回结果基类
 */
public abstract class ServerResponseBaseEntity {
    /**
     * Uses the runtime class's simple name, so log lines from subclasses carry the subclass name.
     */
    protected final String TAG = getClass().getSimpleName();

    private int mOpType;
    private int mAckId;

    private String mCiStr;

    public int getOpType() {
        return mOpType;
    }

    public void setOpType(int opType) {
        this.mOpType = opType;
    }

    public int getAckId() {
        return mAckId;
    }

    public void setAckId(int mAckId) {
        this.mAckId = mAckId;
    }

    public String getCiStr() {
        return mCiStr;
    }

    public void setCiStr(String mCiStr) {
        this.mCiStr = mCiStr;
    }

    public abstract void parseJson(String Json) throws JSONException;
}
