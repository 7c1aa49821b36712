/*
 * Reuses DeviceInfo.DeviceListBean for the found user, so callers read its type and isAdd exactly
 * as for a search entry.
 */
package com.obdarex.qcall.bean;

/**
 * voip/findUser 的结果：voip_user 与搜索结果的条目字段相同（id、nickname、avatar、type、isAdd），mobile 为手机号。
 */
public class FindUserBean {
    private DeviceInfo.DeviceListBean voip_user;
    private String mobile;

    public DeviceInfo.DeviceListBean getVoip_user() {
        return voip_user;
    }

    public String getMobile() {
        return mobile;
    }
}
