/*
 * Write-only holder with setters and no getters. Its values are read back only as the serialized
 * keys uid, nickname, avatar, multiple and isAdd.
 */
package com.obdarex.qcall.bean;

/**
 * 视频邀请随信令发给对方的附加信息（Gson 序列化），对方在 onInviteReceived 中按这些键读取。
 */
public class TransmitVideoInfoBean {
    private String uid;
    private String nickname;
    private String avatar;
    /**
     * multiple and isAdd are ints here, while the search bean's isAdd is a string.
     */
    private int multiple;
    private int isAdd;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }
}
