/*
 * Result object under fixed event id 12289 that carries a batch of JyMessage entries for one
 * target type and id, plus a gid, a pull sequence, an unread count and the last unread message.
 * ResponseMsgType holds bit-flag values for how the batch came about, and isPush tests the stored
 * type against them.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyMessage;

import java.util.List;

public class ResponsePushMsgEntity extends ResponseEntity {

    public static class ResponseMsgType {
        /**
         * Masks off everything above the low 16 bits before a type is compared.
         */
        public final static int ResponseMsgType_Mask = 0xFFFF;
        // 单纯的推送消息
        public final static int ResponseMsgType_Push = 1;
        // Pull_After，拉取最后时刻seq值之后的消息
        public final static int ResponseMsgType_Pull_After = 2;
        // Pull_Before，拉取最早时刻seq值之前的消息
        public final static int ResponseMsgType_Pull_Before = 4;
        // 发送消息处理
        public final static int ResponseMsgType_Send = 8;
        // 重发消息处理
        public final static int ResponseMsgType_ReSend = 16;
    }

    private int mToType;

    private long mToId;
    
    private long mGid;

    /**
     * Kept as a double, so the setter and getter pass sequence values through as floating point.
     */
    private double mPullLastSeq;

    private List<JyMessage> mMessages;

    /**
     * Zero until setUnReadCount is called; nothing ties it to the size of mMessages.
     */
    private int mUnReadCount;

    private JyMessage mUnReadLastMsg;

    /**
     * 消息响应类型，2是Pull_After、4是Pull_Before、1是push消息
     * {@link ResponseMsgType}
     */
    private int mResponseMsgType;

    public ResponsePushMsgEntity() {
        super(12289);
    }

    /**
     * Keeps only the low 16 bits of mResponseMsgType and requires them to equal exactly 1: 0x10001
     * masks to 1 and returns true, but 3 (Push with Pull_After also set) masks to 3 and returns
     * false.
     */
    public boolean isPush() {
        return ((mResponseMsgType & ResponseMsgType.ResponseMsgType_Mask) == ResponseMsgType.ResponseMsgType_Push);
    }

    public int getToType() {
        return mToType;
    }

    public void setToType(int toType) {
        this.mToType = toType;
    }

    public long getToId() {
        return mToId;
    }

    public void setToId(long toId) {
        this.mToId = toId;
    }

    public List<JyMessage> getMessages() {
        return mMessages;
    }

    public void setMessages(List<JyMessage> messages) {
        this.mMessages = messages;
    }

    public int getResponseMsgType() {
        return mResponseMsgType;
    }

    public void setResponseMsgType(int responseMsgType) {
        this.mResponseMsgType = responseMsgType;
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }

    public double getPullLastSeq() {
        return mPullLastSeq;
    }

    public void setPullLastSeq(double pullLastSeq) {
        this.mPullLastSeq = pullLastSeq;
    }

    public int getUnReadCount() {
        return mUnReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.mUnReadCount = unReadCount;
    }

    public JyMessage getUnReadLastMsg() {
        return mUnReadLastMsg;
    }

    public void setUnReadLastMsg(JyMessage unReadLastMsg) {
        this.mUnReadLastMsg = unReadLastMsg;
    }
 
}
