/*
 * Turns message records into album records: one method normalises an incoming JyMessage in place,
 * and three others build JyAlbumPhoto or JyAlbumTag objects when the message type matches and its
 * state is 0. The normalising step sets state 0, so a message passed through it first meets that
 * state check. Tag messages carry either JSON or a plain number in their content, parsed with
 * org.json.
 */
package com.obdarex.core.process.helper;

import android.text.TextUtils;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyAlbumPhoto;
import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyChatVideo;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息实体转化
 *
 */
public class MsgEntityConverterHelper {
    private static final String TAG = MsgEntityConverterHelper.class.getSimpleName();

    /**
     * Mutates and returns the same JyMessage rather than a copy; a null input gives null, and any
     * exception is logged and also gives null, so callers cannot tell the two cases apart.
     */
    public static JyMessage convertJyMessageFromResponseReceiveMsg(long userId, JyMessage jyMessage) {
        if (jyMessage == null) {
            return null;
        }
        try {

            // A zero local seq is treated as unset and filled from
            // IdentityIdHelper.generateMsgCid; a nonzero one is kept.
            if (jyMessage.getMsgSeqLocal() == 0) {
                jyMessage.setMsgSeqLocal(IdentityIdHelper.generateMsgCid());
            }

            JyMessage msgTransform = jyMessage;

            // 发给自己的消息以发送者作为会话对象
            if (msgTransform.getToType() != 1
                    && msgTransform.getToId() == LoginUserManager.getInstance().getLoginUid()) {
                // Example: with login uid 100, creator 200 and toId 100 on a message whose toType
                // is not 1, toId becomes 200.
                msgTransform.setToId(msgTransform.getCreatorUid());
            }

            if (msgTransform.isP2PType()) {
                // Point-to-point messages get gid -1, which the album builders below copy into
                // their records.
                msgTransform.setGid(-1L);
            }
            // State 0 is the value the album builders below require.
            msgTransform.setMsgState(0); // 设置消息状态
            return msgTransform;
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "convertJyMessageFromResponseReceiveMsg exception : " + e);
        }
        return null;
    }

    /**
     * Returns a photo only for message type 2 or 11 in state 0, otherwise null; message must not
     * be null. Both branches copy the same fields, and type 11 also attaches a JyChatVideo.
     */
    public static JyAlbumPhoto constructJyAlbumPhotoFromJyMessage(JyMessage message) {
        JyAlbumPhoto photo = null;
        if (message.getMsgType() == 2 && message.getMsgState() == 0){
            photo = new JyAlbumPhoto();
            photo.setToType(message.getToType());
            photo.setToId(message.getToId());
            photo.setUid(message.getCreatorUid());
            photo.setGid(message.getGid());
            // The server seq, not the local one, becomes the photo's seq.
            photo.setMsgSeq((long) message.getMsgSeqServer());
            photo.setImgurl(message.getImageUrl());
            photo.setImglocalurl(message.getImageLocalUrl());
            photo.setImgaddr(message.getImageAddr());
            photo.setImgsize(message.getImageSize());
            photo.setSoundurl(message.getSoundUrl());
            photo.setSoundlocalurl(message.getSoundLocalUrl());
            photo.setSoundlen(message.getSoundLen());
            photo.setLon(message.getLongitude());
            photo.setLat(message.getLatitude());
            photo.setInsertTime(message.getCreateTime());
            photo.setSubType(message.getMsgSubType());
            photo.setMsgType(message.getMsgType());
        }else if (message.getMsgType() == 11 && message.getMsgState() == 0){
            photo = new JyAlbumPhoto();
            photo.setToType(message.getToType());
            photo.setToId(message.getToId());
            photo.setUid(message.getCreatorUid());
            photo.setGid(message.getGid());
            photo.setMsgSeq((long) message.getMsgSeqServer());
            photo.setImgurl(message.getImageUrl());
            photo.setImglocalurl(message.getImageLocalUrl());
            photo.setImgaddr(message.getImageAddr());
            photo.setImgsize(message.getImageSize());
            photo.setSoundurl(message.getSoundUrl());
            photo.setSoundlocalurl(message.getSoundLocalUrl());
            photo.setSoundlen(message.getSoundLen());
            photo.setLon(message.getLongitude());
            photo.setLat(message.getLatitude());
            photo.setInsertTime(message.getCreateTime());
            photo.setSubType(message.getMsgSubType());

            // The video details come from the raw message content handed to the JyChatVideo
            // constructor.
            JyChatVideo video = new JyChatVideo(message.getMsgContent());
            photo.setVideo(video);
            photo.setMsgType(message.getMsgType());
        }
        return  photo;
    }

    /**
     * Builds a tag for types 9, 102 and 103 in state 0, else returns null. Type 102 content is
     * read as a bare number, for example "12345" giving old tag seq 12345; types 9 and 103 carry a
     * JSON object.
     */
    public static JyAlbumTag constructJyAlbumTagFromJyMessage(JyMessage message) {
        JyAlbumTag tag = null;
        if ((message.getMsgType() == 9 || message.getMsgType() == 102
                || message.getMsgType() == 103)
                && message.getMsgState() == 0) {
            tag = new JyAlbumTag();
            tag.setToType(message.getToType());
            tag.setToId(message.getToId());
            tag.setUid(message.getCreatorUid());
            tag.setGid(message.getGid());
            tag.setTagSeq((long) message.getMsgSeqServer());
            // Empty content skips parsing and leaves only the copied routing fields and the tag
            // seq.
            if (!TextUtils.isEmpty(message.getMsgContent())){
                try {
                    if (message.getMsgType() != 9 && message.getMsgType() != 103) {
                        // Non-numeric content throws NumberFormatException, which the
                        // JSONException handler below does not catch, so it reaches the caller.
                        tag.setOldTagSeq(Long.parseLong(message.getMsgContent()));
                    } else {
                        // Missing keys fall back to org.json defaults: 0 for optLong and optInt,
                        // NaN for optDouble.
                        JSONObject jsonObj = new JSONObject(message.getMsgContent());
                        tag.setCont(JsonUtils.jsonObjOptString(jsonObj, "cont"));
                        tag.setImgSeq(jsonObj.optLong("msgseq"));
                        tag.setX(jsonObj.optDouble("x"));
                        tag.setY(jsonObj.optDouble("y"));
                        tag.setAngle(jsonObj.optInt("angle"));
                        tag.setTime(jsonObj.optLong("msg_ctime"));
                        tag.setOldTagSeq(jsonObj.optLong("tagseq"));
                        tag.setImgurl(JsonUtils.jsonObjOptString(jsonObj, "imgurl"));
                        tag.setImgsize(JsonUtils.jsonObjOptString(jsonObj, "imgsize"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return tag;
    }

    /**
     * Builds the photo behind a type 9 tag message in state 0, otherwise null. Its seq, image URL
     * and size come from the tag's JSON content rather than the message's own fields, so empty
     * content leaves them unset.
     */
    public static JyAlbumPhoto constructJyAlbumPhotoFromTagMessage(JyMessage message) {
        JyAlbumPhoto tag = null;
        if (((message.getMsgType() == 9))
                && message.getMsgState() == 0) {
            tag = new JyAlbumPhoto();
            tag.setToType(message.getToType());
            tag.setToId(message.getToId());
            tag.setUid(message.getCreatorUid());
            tag.setGid(message.getGid());
            tag.setImgaddr(message.getImageAddr());
            tag.setSoundurl(message.getSoundUrl());
            tag.setSoundlen(message.getSoundLen());
            tag.setLon(message.getLongitude());
            tag.setLat(message.getLatitude());
            tag.setInsertTime(message.getCreateTime());
            tag.setSubType(message.getMsgSubType());
            if (!TextUtils.isEmpty(message.getMsgContent())){
                try {
                    if (message.getMsgType() == 9 || message.getMsgType() == 103) {
                        JSONObject jsonObj = new JSONObject(message.getMsgContent());
                        tag.setMsgSeq(jsonObj.optLong("msgseq"));
                        tag.setImgurl(JsonUtils.jsonObjOptString(jsonObj, "imgurl"));
                        tag.setImgsize(JsonUtils.jsonObjOptString(jsonObj, "imgsize"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return tag;
    }
}
