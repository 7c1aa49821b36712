/*
 * Builds the JSON payload for a send-message request from a JyMessage, and on the way back
 * rebuilds a JyMessage from a data object. The message must be set with setJyMessage before
 * encodeProtocolData runs, because every branch reads it. Encoding first writes the shared
 * addressing keys, then adds keys chosen by the message type. Each group of puts has its own
 * catch, so a JSONException drops only the rest of that group, and the object built so far is
 * still returned.
 */
package com.obdarex.core.socket.entity;

import com.obdarex.core.process.db.entity.JyMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送消息的请求协议
 */

public class SocketRequestSendMsgEntity extends SocketRequestBaseEntity {
    /**
     * The single message this request carries; decodeProtocolData replaces it as a whole.
     */
    private JyMessage mJyMessage;

    /**
     * Sets protocol code 1 and version 1 in the fields inherited from the base request, so each
     * instance holds these values without the caller setting them.
     */
    public SocketRequestSendMsgEntity() {
        this.mProtocolCode = 1;
        mProtocolVersion = 1;
    }

    public JyMessage getJyMessage() {
        return mJyMessage;
    }

    public void setJyMessage(JyMessage jyMessage) {
        mJyMessage = jyMessage;
    }

    @Override
    protected JSONObject encodeProtocolData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Shared keys are written for every type, including the local sequence under "ci",
            // which SocketResponseSendMsgEntity reads back from the same key.
            jsonObject.put("type", mJyMessage.getMsgType());
            jsonObject.put("to_type", mJyMessage.getToType());
            jsonObject.put("to_id", mJyMessage.getToId());
            jsonObject.put("gid", mJyMessage.getGid());
            jsonObject.put("ci", mJyMessage.getMsgSeqLocal());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Types with no case here, such as 6 or 10, reach default and keep only the five shared
        // keys.
        switch (mJyMessage.getMsgType()) {
            case 1:
                // 文本
                try {
                    jsonObject.put("btype", mJyMessage.getBtype());
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("forward", mJyMessage.getForward());
                    // The "at" array is added only when the list holds at least one uid; when the
                    // list is null or empty, the key is absent rather than an empty array.
                    if (mJyMessage.getAtUids() != null && mJyMessage.getAtUids().size() > 0) {
                        jsonObject.put("at", getAtUidsJsonArray());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // 图片
                try {
                    jsonObject.put("btype", mJyMessage.getBtype());
                    jsonObject.put("imgurl", mJyMessage.getImageUrl());
                    jsonObject.put("imgsize", mJyMessage.getImageSize());
                    jsonObject.put("imgaddr", mJyMessage.getImageAddr());
                    jsonObject.put("forward", mJyMessage.getForward());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // 语音
                try {
                    jsonObject.put("btype", mJyMessage.getBtype());
                    jsonObject.put("soundurl", mJyMessage.getSoundUrl());
                    jsonObject.put("soundlen", mJyMessage.getSoundLen());
                    jsonObject.put("forward", mJyMessage.getForward());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Type 2 runs on through cases 7 and 5, so put replaces imgurl, imgsize, content, lon,
            // lat and forward with the same getter values again. The final object holds btype,
            // soundurl, soundlen, imgurl, imgsize, imgaddr, forward, lon, lat and content.
            case 2:
                // 定位，之后继续写入 7 和 5 的字段
                try {
                    jsonObject.put("btype", mJyMessage.getBtype());
                    jsonObject.put("soundurl", mJyMessage.getSoundUrl());
                    jsonObject.put("soundlen", mJyMessage.getSoundLen());
                    jsonObject.put("imgurl", mJyMessage.getImageUrl());
                    jsonObject.put("imgsize", mJyMessage.getImageSize());
                    jsonObject.put("imgaddr", mJyMessage.getImageAddr());
                    jsonObject.put("forward", mJyMessage.getForward());
                    jsonObject.put("lon", mJyMessage.getLongitude());
                    jsonObject.put("lat", mJyMessage.getLatitude());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // fall through
            case 7:
                try {
                    jsonObject.put("imgurl", mJyMessage.getImageUrl());
                    jsonObject.put("imgsize", mJyMessage.getImageSize());
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("lon", mJyMessage.getLongitude());
                    jsonObject.put("lat", mJyMessage.getLatitude());
                    jsonObject.put("forward", mJyMessage.getForward());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // fall through
            case 5:
                try {
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("forward", mJyMessage.getForward());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("forward", mJyMessage.getForward());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                //图文消息
                try {
                    jsonObject.put("btype", mJyMessage.getBtype());
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("imgurl", mJyMessage.getImageUrl());
                    jsonObject.put("imgsize", mJyMessage.getImageSize());
                    jsonObject.put("forward", mJyMessage.getForward());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Types 9, 12 and 101 send content and btype without forward; types 102 and 103 send
            // content only.
            case 9:
                try {
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("btype", mJyMessage.getBtype());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("btype", mJyMessage.getBtype());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                try {
                    jsonObject.put("content", mJyMessage.getMsgContent());
                    jsonObject.put("btype", mJyMessage.getBtype());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                try {
                    jsonObject.put("content", mJyMessage.getMsgContent());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 103:
                try {
                    jsonObject.put("content", mJyMessage.getMsgContent());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        return jsonObject;
    }

    @Override
    protected void decodeProtocolData(JSONObject data) {
        // Replaces the held message with one built from the data object, discarding any message
        // set earlier.
        mJyMessage = new JyMessage(data);
    }

    /**
     * Copies each uid in list order, so uids 10 and 20 give [10,20]. A null or empty list gives an
     * empty array, though the only caller already skips that case.
     */
    private JSONArray getAtUidsJsonArray() {
        JSONArray jsonArray = new JSONArray();
        if (mJyMessage.getAtUids() != null && !mJyMessage.getAtUids().isEmpty()) {
            for (long uid : mJyMessage.getAtUids()) {
                jsonArray.put(uid);
            }
        }
        return jsonArray;
    }

}
