/*
 * Describes one person tied to a gid through a boolean flag, a uid, an avatar, a name, a mobile
 * and a userCode string, each set one by one and read back unchanged under the fixed code 4129.
 */
package com.obdarex.core.process.entity;

public class ResponseGroupInviteQLoveEntity extends ResponseEntity {

    /**
     * The string fields stay null and qloveUid and gid stay 0 until set, and no code here checks
     * any field against another, so a partly filled instance is possible.
     */
    private boolean isMyQlove;// 是否当前我的亲友
    private long qloveUid;// 亲友id
    private String qloveAvatar;// 亲友的头像
    private String qloveName;// 亲友的昵称
    private String qloveMobile;// 亲友的手机号
    private long gid;//群id
    /**
     * Has no format check here and stays null until setUserCode runs.
     */
    private String userCode;

    public ResponseGroupInviteQLoveEntity() {
        super(4129);
    }

    public boolean isMyQlove() {
        return isMyQlove;
    }

    public void setIsMyQlove(boolean isMyQlove) {
        this.isMyQlove = isMyQlove;
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.qloveUid = qloveUid;
    }

    public String getQloveAvatar() {
        return qloveAvatar;
    }

    public void setQloveAvatar(String qloveAvatar) {
        this.qloveAvatar = qloveAvatar;
    }

    public String getQloveName() {
        return qloveName;
    }

    public void setQloveName(String qloveName) {
        this.qloveName = qloveName;
    }

    public String getQloveMobile() {
        return qloveMobile;
    }

    public void setQloveMobile(String qloveMobile) {
        this.qloveMobile = qloveMobile;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
