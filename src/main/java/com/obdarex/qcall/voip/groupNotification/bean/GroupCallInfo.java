/*
 * Holds the state of one group voice call invitation: the inviting user, the channel id, the
 * member count and two flags. The notification view reads it to decide how to join, and its
 * message handler sets needTobeStart on the entry found by channel id before asking for a fresh
 * member count.
 */
package com.obdarex.qcall.voip.groupNotification.bean;

import com.obdarex.core.process.db.entity.JyUser;

public class GroupCallInfo {
    private JyUser tarUser;
    private String channelID;
    private int userCount;
    private boolean started = false;
    private boolean needTobeStart = false; //标志位 标识有接着进入voip的意图

    public boolean isNeedTobeStart() {
        return needTobeStart;
    }

    public void setNeedTobeStart(boolean startImmediate) {
        this.needTobeStart = startImmediate;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public JyUser getTarUser() {
        return tarUser;
    }

    public void setTarUser(JyUser tarUser) {
        this.tarUser = tarUser;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
