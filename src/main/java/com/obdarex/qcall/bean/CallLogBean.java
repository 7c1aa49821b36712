/*
 * Holds one call-log entry as twelve String fields, read through getters and written through
 * setters that return the bean itself, so a chain like new CallLogBean().setId(a).setTime(b) fills
 * several fields in one expression.
 */
package com.obdarex.qcall.bean;

public class CallLogBean {
    private String avatar;
    private String id;
    private String voipId;
    private String nickname;
    private String mobile;
    private String type;
    /**
     * Kept as a String here, while the user beans hold isAdd as an int, so values must be
     * converted when copying between them.
     */
    private String isAdd;
    private String callType;
    private String channelId;
    private String number;
    private String ifConnect;
    /**
     * Stored as free text; nothing here parses or orders it.
     */
    private String time;

    @Override
    public String toString() {
        // Prints ten of the twelve fields, leaving out id and time. Only nickname and ifConnect
        // are wrapped in single quotes, so an unset nickname shows as 'null' while other unset
        // fields show as bare null.
        return "CallLogBean{" +
                "voipId=" + voipId +
                ", nickname='" + nickname + '\'' +
                ", mobile=" + mobile +
                ", avatar=" + avatar +
                ", type=" + type +
                ", isAdd=" + isAdd +
                ", callType=" + callType +
                ", channelId=" + channelId +
                ", number=" + number +
                ", ifConnect='" + ifConnect + '\'' +
                '}';
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Each setter stores the value unchanged, with no null or format check, and returns this.
     */
    public CallLogBean setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getId() {
        return id;
    }

    public CallLogBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getVoipId() {
        return voipId;
    }

    public CallLogBean setVoipId(String voipId) {
        this.voipId = voipId;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public CallLogBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public CallLogBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getType() {
        return type;
    }

    public CallLogBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public CallLogBean setIsAdd(String isAdd) {
        this.isAdd = isAdd;
        return this;
    }

    public String getCallType() {
        return callType;
    }

    public CallLogBean setCallType(String callType) {
        this.callType = callType;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public CallLogBean setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public CallLogBean setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getIfConnect() {
        return ifConnect;
    }

    public CallLogBean setIfConnect(String ifConnect) {
        this.ifConnect = ifConnect;
        return this;
    }

    public String getTime() {
        return time;
    }

    public CallLogBean setTime(String time) {
        this.time = time;
        return this;
    }
}
