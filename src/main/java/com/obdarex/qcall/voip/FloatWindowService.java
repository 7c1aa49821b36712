/*
 * Service that keeps a floating call window up during a call. One actionStart variant passes a
 * channel id, a target account and a video flag, and the other passes only a stop flag. onStart
 * reads these extras and either stops or runs init. init checks the overlay permission, registers
 * for headset, call-state and engine callbacks, and creates the window, attaching a remote
 * renderer for the target uid when the call is not a video call. onDestroy reverses this through
 * deInit. Logout, join failure, leaving the channel, and the peer refusing or ending the invite
 * all stop the service.
 */
package com.obdarex.qcall.voip;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceView;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.openvcall.model.EngineConfig;
import com.obdarex.qcall.voip.openvcall.model.MyEngineEventHandler;
import com.obdarex.qcall.voip.openvcall.model.WorkerThread;
import com.obdarex.qcall.voip.propeller.headset.HeadsetPlugManager;
import com.obdarex.qcall.voip.propeller.headset.IHeadsetPlugListener;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class FloatWindowService extends Service implements ICallStateCallBack, AgoraManager.EngineCallBack, IHeadsetPlugListener {
    /**
     * Read once in the constructor from LoginUserManager, and later cast to int as the uid used to
     * join the channel.
     */
    private long mLocalUid;
    /**
     * Parsed from tarAccount; it stays 0 when no account was ever passed, which makes onStart stop
     * the service.
     */
    private long mTarUid;
    private String tarAccount;


    private boolean isVideoCall = false;
    private boolean isStop ;
    /**
     * Intent extra key for the stop flag sent by the two-argument actionStart.
     */
    private static final String STOP = "Stop";

    private AgoraWindowManager.SwitchActicitycallBack mSwitchActicitycallBack = new AgoraWindowManager.SwitchActicitycallBack() {
        @Override
        public void setSwitchActicity() {
            Log.e("surfaceTest","setSwitchActicity");
        }
    };

    public FloatWindowService() {
        mLocalUid = LoginUserManager.getInstance().getLoginUid();
    }

    /**
     * With isStopService true, the next onStart stops the service, and its onDestroy then runs
     * deInit and removes the window.
     */
    public static void actionStart(Context context,boolean isStopService){
        Intent intent = new Intent(context, FloatWindowService.class);
        intent.putExtra(STOP,isStopService);
        Log.e("floatTest","actionStart");
        context.startService(intent);
    }


    private String channelId;
    /**
     * tarAccount must be a numeric string, since onStart parses it with Long.parseLong and
     * onExtraCallback with Integer.parseInt; a non-numeric value throws NumberFormatException.
     */
    public static void actionStart(Context context,String channelId, String tarAccount,boolean isVideoCall) {
        Intent intent = new Intent(context, FloatWindowService.class);
        intent.putExtra("channelId",channelId);
        intent.putExtra("tarAccount", tarAccount);
        intent.putExtra("isVideoCall", isVideoCall);
        Log.e("floatTest", "actionStart 2");
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.e("floatTest","onStart");
        // A null intent leaves every field as earlier starts set it.
        if (intent != null) {
            tarAccount = intent.getStringExtra("tarAccount");
            channelId = intent.getStringExtra("channelId");
            isVideoCall = intent.getBooleanExtra("isVideoCall", false);
            // Without a tarAccount extra, as in the stop variant, mTarUid keeps its previous
            // value.
            if (tarAccount != null)
                mTarUid = Long.parseLong(tarAccount);
            isStop = intent.getBooleanExtra(STOP,false);
        }
        Log.e("floatTest","onStart 2");
        // e.g. actionStart(ctx, true) sets isStop and stops; a first start with tarAccount "0"
        // leaves mTarUid 0 and also stops.
        if (isStop || mTarUid == 0){
            stopSelf();
        }else {
            Log.e("floatTest","onStart 3");
            init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deInit();
    }

    private void init() {
        // Overlay permission is checked with Settings.canDrawOverlays on API 23 and later,
        // otherwise with a package-manager check of SYSTEM_ALERT_WINDOW.
        boolean permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(this)
                : getPackageManager().checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, this.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (permission){
            HeadsetPlugManager.getInstance().registerHeadsetPlugListener(this);
            AgoraManager.getInstance().registerAgoraAPICallBack(this);
            AgoraManager.getInstance().registerEngineCallBack(this);
            // Repeated onStart calls on a running service reach here again, so this guard keeps a
            // single window.
            if (!AgoraWindowManager.getInstance().isWindowShowing()){
                AgoraWindowManager.getInstance().createWindow(getApplicationContext());
                if (!isVideoCall){
                    // For a non-video call, a renderer is bound to the target uid's remote stream
                    // in hidden render mode and then placed in the window.
                    SurfaceView surfaceView = RtcEngine.CreateRendererView(getApplicationContext());
                    rtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, (int) mTarUid));
                    AgoraWindowManager.getInstance().attachRemoteVideo(surfaceView);
                }
                AgoraWindowManager.getInstance().setSwitchActicity(mSwitchActicitycallBack);
            }
        }else {
            stopSelf();
        }
    }

    /**
     * Runs whatever init did; removeWindow does nothing when no window was created, e.g. after a
     * stop with no earlier start.
     */
    private void deInit() {
        HeadsetPlugManager.getInstance().unregisterHeadsetPlugListener(this);
        AgoraManager.getInstance().unRegisterAgoraAPICallBack(FloatWindowService.this);
        AgoraManager.getInstance().unRegisterEngineCallBack(this);
        AgoraWindowManager.getInstance().removeWindow(getApplicationContext());
    }

    /**
     * Each accessor casts the application to MyApplication and reaches its WorkerThread, so the
     * service depends on that application class.
     */
    protected RtcEngine rtcEngine() {
        return ((MyApplication) getApplication()).getWorkerThread().getRtcEngine();
    }

    protected final WorkerThread worker() {
        return ((MyApplication) getApplication()).getWorkerThread();
    }

    protected final EngineConfig config() {
        return ((MyApplication) getApplication()).getWorkerThread().getEngineConfig();
    }

    protected final MyEngineEventHandler event() {
        return ((MyApplication) getApplication()).getWorkerThread().eventHandler();
    }

    @Override
    public void notifyHeadsetPlugged(boolean plugged, Object... extraData) {

    }

    @Override
    public void onReconnecting(int nretry) {

    }

    @Override
    public void onReconnected(int fd) {

    }

    @Override
    public void onLoginSuccess(int uid, int fd) {

    }

    @Override
    public void onLogout(int ecode) {
        stopSelf();

    }

    @Override
    public void onLoginFailed(int ecode) {

    }

    /**
     * Message code for the key-polling loop below.
     */
    private final int GET_CHANNEL_KEY = 999;
    // 轮询等待channel key就绪后再加入频道
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_CHANNEL_KEY:
                    // Re-posts itself every 2000 ms while AgoraManager has no channel key; once a
                    // key exists it joins channelId as the local uid.
                    if (AgoraManager.getInstance().getChannelKey() == null) {
                        mHandler.sendEmptyMessageDelayed(GET_CHANNEL_KEY, 2000);
                    } else {
                        // Drops any other queued polls, e.g. one posted by a second
                        // onChannelJoined, so they do not join again.
                        removeMessages(GET_CHANNEL_KEY);
                        worker().joinChannel(channelId, (int) mLocalUid);
                    }
                    break;
            }
        }
    };

    @Override
    public void onChannelJoined(String channelID) {
        // Joins through the worker at once if a channel key exists, otherwise starts the 2000 ms
        // polling loop.
        if (AgoraManager.getInstance().getChannelKey() == null) {
            mHandler.sendEmptyMessageDelayed(GET_CHANNEL_KEY, 2000);
        } else {
            Log.e("AgoraManager", "chatactivity onChannelJoined");
            worker().joinChannel(channelId, (int) mLocalUid);
        }
    }

    @Override
    public void onChannelJoinFailed(String s, int i) {
        stopSelf();
    }

    @Override
    public void onChannelLeaved(String s, int i) {
        stopSelf();
    }

    @Override
    public void onChannelUserJoined(String s, int i) {

    }

    @Override
    public void onChannelUserLeaved(String s, int i) {

    }

    @Override
    public void onChannelUserList(String[] strings, int[] ints) {

    }

    @Override
    public void onChannelQueryUserNumResult(String channelID, int errorCode, int num) {

    }

    @Override
    public void onChannelAttrUpdated(String channelID, String name, String value, String uid) {

    }

    @Override
    public void onInviteReceived(String channelID, String account, int uid, String extra) {

    }

    @Override
    public void onInviteReceivedByPeer(String channelID, String account, int uid) {

    }

    @Override
    public void onInviteAcceptedByPeer(String channelID, String account, int uid) {

    }

    @Override
    public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
        stopSelf();
    }

    @Override
    public void onInviteFailed(String channelID, String account, int uid, int ecode) {

    }

    @Override
    public void onInviteEndByPeer(String channelID, String account, int uid) {
        stopSelf();
    }

    @Override
    public void onInviteEndByMyself(String channelID, String account, int uid) {

    }

    @Override
    public void onError(String s, int i, String s1) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onExtraCallback(int evt, Object... data) {
        // Event 6, logged as a user-video-muted event, carries the peer uid in data[0] and the
        // muted flag in data[1].
        switch (evt) {
            case 6:
                int peerUid = (int) data[0];
                boolean muted = (boolean) data[1];
                Log.e("floatTest","EVENT_TYPE_ON_USER_VIDEO_MUTED");
                // Only a change by the call target matters; the account is compared as an int uid.
                if (peerUid == Integer.parseInt(tarAccount)) {
                    Log.e("floatTest","EVENT_TYPE_ON_USER_VIDEO_MUTED 2");
                    // Requests a stop and a new start with muted as isVideoCall, so the next init
                    // skips the remote renderer when muted is true and attaches one when it is
                    // false.
                    stopSelf();
                    actionStart(this,channelId,tarAccount,muted);
                }
                break;
        }
    }
}
