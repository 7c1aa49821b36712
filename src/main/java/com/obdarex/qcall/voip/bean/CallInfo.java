/*
 * A plain mutable holder for one call, with a getter and setter per field and a toString for
 * logging. hasSetCallType sits beside callState, but setCallState never reads it, so keeping the
 * first outcome is left to whoever sets them.
 */
package com.obdarex.qcall.voip.bean;

/**
 * One call as AgoraManager tracks it per channel: direction, peer, outcome code (callState,
 * kept once hasSetCallType is set) and the talk time in seconds and as text.
 */
public class CallInfo {
    private boolean callOut;
    private String channelId;
    private String tarAccount;
    private boolean hasSetCallType;
    private int callState;
    /**
     * Talk time in seconds. callTime carries the same duration as text, and because each has its
     * own setter, nothing keeps the two in step.
     */
    private long time;
    private String callTime;

    public boolean isCallOut() {
        return callOut;
    }

    public void setCallOut(boolean callOut) {
        this.callOut = callOut;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getTarAccount() {
        return tarAccount;
    }

    public void setTarAccount(String tarAccount) {
        this.tarAccount = tarAccount;
    }

    public boolean isHasSetCallType() {
        return hasSetCallType;
    }

    public void setHasSetCallType(boolean hasSetCallType) {
        this.hasSetCallType = hasSetCallType;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    @Override
    public String toString() {
        // Prints every field, the peer account included; null strings appear as "null".
        return "CallInfo{callOut=" + callOut + ", channelId=" + channelId + ", tarAccount=" + tarAccount
                + ", hasSetCallType=" + hasSetCallType + ", callState=" + callState + ", time=" + time
                + ", callTime=" + callTime + "}";
    }
}
