package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.entity.RequestEntity;

/**
 * Builds the Agora call requests handled by QLoveProcessCenter.
 */
public class AgoraVoipRequestHelper {

    /**
     * Asks the server to push a call invitation from caller to callee on the channel (request
     * 41010, /agora/pushNotify); isVideo is sent as text, e.g. "true".
     */
    public static void makeAgoraPushNotifyRequest(long caller, long callee, String channel, String isVideo) {
        RequestEntity reqEntity = new RequestEntity(41010);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("caller_uId", caller);
        mRequestParam.putLong("callee_uId", callee);
        mRequestParam.putString("channel", channel);
        // isVideo is put as a String, not a boolean, so the caller must pass its text form, e.g.
        // "true".
        mRequestParam.putString("isVideo", isVideo);
        reqEntity.setRequestParam(mRequestParam);
        // The caller gets no result back; this only hands the request to getCorePC().
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }
}
