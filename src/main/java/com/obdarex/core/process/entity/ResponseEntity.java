/*
 * Base for every response entity here: the subclass fixes the event id at construction and the
 * result code starts at 0. The user id, identity id and result message are filled in later by
 * setters.
 */
package com.obdarex.core.process.entity;

public class ResponseEntity {
    /**
     * Computed from the runtime class, so each subclass gets its own simple name.
     */
    protected String TAG = this.getClass().getSimpleName();
    private int mEventId;
    private long mUserId;
    private String mResponseIdentityId;
    private int mResultCode;

    private String mResultMsg;

    public ResponseEntity(int eventId) {
        mEventId = eventId;
        mResultCode = 0;
    }

    public int getEventId() {
        return mEventId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public String getResponseIdentityId() {
        return mResponseIdentityId;
    }

    public void setResponseIdentityId(String identityId) {
        mResponseIdentityId = identityId;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public String getResultMsg() {
        return mResultMsg;
    }

    public void setResultMsg(String resultMsg) {
        mResultMsg = resultMsg;
    }

    /**
     * Leaves out mResponseIdentityId, so two responses differing only there print alike.
     */
    @Override
    public String toString() {
        return "ResponseEntity [TAG=" + TAG + ", mEventId=" + mEventId + ", mUserId=" + mUserId + ", mResultCode="
                + mResultCode + ", mResultMsg=" + mResultMsg + "]";
    }
}
