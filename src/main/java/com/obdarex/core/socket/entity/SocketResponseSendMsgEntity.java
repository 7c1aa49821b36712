/*
 * Result of a send-message request; the hook copies the server's fields into local values after
 * the envelope is parsed.
 */
package com.obdarex.core.socket.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 发送消息的返回结果
 */

public class SocketResponseSendMsgEntity extends SocketResponseBaseEntity {
    private long mMsgSeqLocal;
    private long mMsgSeq;
    private long mTime;
    private String mImgUrl;
    private String mSoundUrl;
    private int mBtype;
    @Override
    protected void decodeProtocolData(JSONObject jsonObject) {
        // "ci" echoes the local sequence that the request sent under the same key, so it can be
        // matched against the server-assigned msg_seq.
        mMsgSeqLocal = jsonObject.optLong("ci");
        mMsgSeq = jsonObject.optLong("msg_seq");
        mTime = jsonObject.optLong("time");
        // The image URL is read from "img_url", unlike the "imgurl" key the request writes; the
        // sound URL shares the key "soundurl".
        mImgUrl = JsonUtils.jsonObjOptString(jsonObject, "img_url");
        mSoundUrl = JsonUtils.jsonObjOptString(jsonObject, "soundurl");
        mBtype = jsonObject.optInt("btype");
    }

    public long getMsgSeqLocal() {
        return mMsgSeqLocal;
    }

    public long getMsgSeq() {
        return mMsgSeq;
    }

    public long getTime() {
        return mTime;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getSoundUrl() {
        return mSoundUrl;
    }

    public int getBtype() {
        return mBtype;
    }
}
