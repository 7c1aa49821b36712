/*
 * Builds request parameters for message operations and hands them to the core process. Each static
 * method creates a RequestEntity with its own fixed numeric code, fills a fresh Bundle with
 * string-keyed values, attaches it and dispatches it through the logged-in user's manager via
 * getCorePC().doRequest. The methods share no state, so they can be called in any order. The
 * receiver reads values back by the same key strings, so the keys must stay in step with it.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.entity.RequestEntity;

import java.util.ArrayList;

public class MsgRequestHelper {
    /**
     * 消息设置指定seq到删除状态
     *
     * @param seq
     *            最新消息的seq
     */
    public static void makeMsgSetDelStateRequest(int type, long to_id, long gid, double seq, long msg_time, ArrayList<JyMessage> tag_msg) {
        // The code 196620 is what separates this request from the read-state, burn-time and
        // call-status requests in this class, which use 196621 to 196623.
        RequestEntity reqEntity = new RequestEntity(196620);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putInt("key_totype", type);
        mRequestParam.putLong("key_toid", to_id);
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putDouble("key_seq", seq);
        // msg_time is stored under key_msglocalseq, not a time key, so the receiver reads the time
        // value under that name.
        mRequestParam.putLong("key_msglocalseq", msg_time);
        mRequestParam.putParcelableArrayList("key_tag_msg", tag_msg);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeMsgSetReadStateRequest(int type, long to_id, long gid, double seq, long msg_time) {
        RequestEntity reqEntity = new RequestEntity(196621);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putInt("key_totype", type);
        mRequestParam.putLong("key_toid", to_id);
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putDouble("key_seq", seq);
        mRequestParam.putLong("key_msglocalseq", msg_time);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 更新阅后即焚消息设置已读时间
     */
    public static void makeMsgUpdateBurnTimeRequest(JyMessage msg) {
        RequestEntity reqEntity = new RequestEntity(196622);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putParcelable("key_message", msg);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 音视频通话消息状态更新
     */
    public static void makeChangeVoipStatusRequest(int type, long to_id, long gid, int status, String time_str, int callType){
        RequestEntity reqEntity = new RequestEntity(196623);
        Bundle mRequestParam = new Bundle();
        // A to_id of exactly 10000 overrides the caller's type with 3; for example type 1 with
        // to_id 10000 sends key_totype 3, while type 1 with to_id 500 sends 1.
        if(to_id == 10000){
            mRequestParam.putInt("key_totype", 3);
        }else {
            mRequestParam.putInt("key_totype", type);
        }
        mRequestParam.putLong("key_toid", to_id);
        mRequestParam.putLong("key_gid", gid);

        // The call status goes under key_type, a different key from key_totype above, so the two
        // values do not overwrite each other.
        mRequestParam.putInt("key_type", status);
        mRequestParam.putString("key_time_str", time_str);
        mRequestParam.putInt("key_call_type", callType);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }
}
