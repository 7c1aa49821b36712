/*
 * Holds the device list read from the search response. The nested entry bean has getters and no
 * setters, so its values come only from the parsed data.
 */
package com.obdarex.qcall.bean;

import java.util.List;

/**
 * 按手机号搜索设备（voip/deviceSearch）的结果。字段名与返回的 JSON 一致。
 */
public class DeviceInfo {
    private List<DeviceListBean> deviceList;

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    /**
     * type：1 手机，2 M10，3 H1；isAdd："1" 已是联系人，"0" 不是。
     */
    public static class DeviceListBean {
        private String id;
        private String avatar;
        private String nickname;
        private int type;
        /**
         * isAdd is a string flag, unlike the int type, so compare it with "1" and not as a number.
         */
        private String isAdd;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getType() {
            return type;
        }

        public String getIsAdd() {
            return isAdd;
        }
    }
}
