/*
 * Holds a gid, a uid, its own result code and result message, and an mIsPassivity flag, under the
 * fixed code 4107.
 */
package com.obdarex.core.process.entity;

public class ResponseGroupDropOutEntity extends ResponseEntity {

    private long mGid;

    private long mUid;

    /**
     * The four overrides below keep the result code and message in these subclass fields, so any
     * call to getResultCode, setResultCode, getResultMsg or setResultMsg on an instance reads or
     * writes them here rather than through ResponseEntity's own implementation.
     */
    private int mResultCode;

    private String mResultMsg;

    private boolean mIsPassivity;

    public ResponseGroupDropOutEntity() {
        super(4107);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long mUid) {
        this.mUid = mUid;
    }

    @Override
    public int getResultCode() {
        return mResultCode;
    }

    @Override
    public void setResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
    }

    public boolean isIsPassivity() {
        return mIsPassivity;
    }

    public void setIsPassivity(boolean mIsPassivity) {
        this.mIsPassivity = mIsPassivity;
    }

    @Override
    public String getResultMsg() {
        return mResultMsg;
    }

    @Override
    public void setResultMsg(String mResultMsg) {
        this.mResultMsg = mResultMsg;
    }
}
