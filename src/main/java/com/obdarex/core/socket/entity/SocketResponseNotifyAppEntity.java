/*
 * Decodes an app notification pushed over the socket. The hook looks for a "msg" object inside the
 * data and, only if one is present, wraps it in a SocketAppNotifyEntity; otherwise
 * getAppNotifyEntity returns null.
 */
package com.obdarex.core.socket.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Socket推送的应用消息推送
 */

public class SocketResponseNotifyAppEntity extends SocketResponseBaseEntity {
    private SocketAppNotifyEntity mAppNotifyEntity;

    public SocketAppNotifyEntity getAppNotifyEntity() {
        return mAppNotifyEntity;
    }

    @Override
    protected void decodeProtocolData(JSONObject jsonObject) {
        JSONObject msgObj = jsonObject.optJSONObject("msg");
        if (msgObj != null) {
            mAppNotifyEntity = new SocketAppNotifyEntity(msgObj);
        }

    }

    /**
     * A flat copy of the notification fields, read once in the constructor; missing numeric keys
     * become 0.
     */
    public static class SocketAppNotifyEntity {
        private int ctype; //cmd_type 任务类别
        private int ntype; //notify_type 通知类别
        private long cdata; //cmd_date 通知日期
        private String data; //cmd_data
        private long from; //from_uid 发送通知UID
        private long gid; //gid 群编号

        /**
         * Only ctype has a setter; the other fields are fixed after construction.
         */
        public SocketAppNotifyEntity(JSONObject jsonObj) {
            ctype = jsonObj.optInt("ctype");
            ntype = jsonObj.optInt("ntype");
            // The key "cdate" is stored in the field named cdata and returned by getCdata.
            cdata = jsonObj.optLong("cdate");
            data = JsonUtils.jsonObjOptString(jsonObj, "data");
            from = jsonObj.optLong("from");
            gid = jsonObj.optLong("gid");
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public int getNtype() {
            return ntype;
        }

        public long getCdata() {
            return cdata;
        }

        public String getData() {
            return data;
        }

        public long getFrom() {
            return from;
        }

        public long getGid() {
            return gid;
        }
    }

}
