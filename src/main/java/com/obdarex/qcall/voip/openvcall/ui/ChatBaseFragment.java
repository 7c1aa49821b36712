/*
 * Base fragment for call screens hosted by ChatActivity. While it exists, it is registered with
 * the AgoraManager singleton to receive engine callbacks. It gives subclasses shortcuts to the
 * application's worker thread and that thread's engine, config and event handler. The UI hooks and
 * engine callbacks here are empty defaults for subclasses to override.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.app.Activity;
import android.os.Bundle;

import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.openvcall.model.EngineConfig;
import com.obdarex.qcall.voip.openvcall.model.MyEngineEventHandler;
import com.obdarex.qcall.voip.openvcall.model.WorkerThread;

import io.agora.rtc.RtcEngine;

public class ChatBaseFragment extends QinJianBaseFragment implements AgoraManager.EngineCallBack {

    protected ChatActivity mActivity;

    public void loadSession(boolean videType){

    }

    public void startTimer(){

    }

    public void endTimer(){

    }

   public void updateUserInfo(JyUser user, JyUser user2){

   }

    public void setVoideData(String myKuInfo, String GirlfriendKuInfo, String my_local_pic){}

    public void showIsSpeakerphoneEnabled(boolean IsSpeakerEnabled){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties callback delivery to the
        // fragment's lifetime.
        AgoraManager.getInstance().registerEngineCallBack(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AgoraManager.getInstance().unRegisterEngineCallBack(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast requires a ChatActivity host, otherwise it throws ClassCastException. mActivity
        // is null until attach, so the helper methods below must not run before it.
        mActivity = (ChatActivity) activity;
        super.onAttach(activity);
    }

    protected RtcEngine rtcEngine() {
        // Each helper casts the application to MyApplication and fetches the worker thread again
        // on every call rather than caching it.
        return ((MyApplication) mActivity.getApplication()).getWorkerThread().getRtcEngine();
    }

    protected final WorkerThread worker() {
        return ((MyApplication) mActivity.getApplication()).getWorkerThread();
    }

    protected final EngineConfig config() {
        return ((MyApplication) mActivity.getApplication()).getWorkerThread().getEngineConfig();
    }

    protected final MyEngineEventHandler event() {
        return ((MyApplication) mActivity.getApplication()).getWorkerThread().eventHandler();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    };


    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {

    };

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    public void onInviteFailed(String channelID, String callID, int state, int e) {

    }

    public void switchWindow() {

    }

    public void setCameraCanUse(boolean value) {

    }

}
