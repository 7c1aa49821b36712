/*
 * Runs the screen for one voice or video call, either one-to-one or group, and ties the call
 * engine, the signalling callbacks, audio routing and the phone's own call state together.
 * actionStart packs the call data into extras; onCreate configures the engine, initCallData reads
 * those extras and registers listeners, and only then does initView pick the fragment, because the
 * fragment depends on the call type. An accepted invite leads to joinChannel and then
 * onChannelJoined, which asks VideoCallPresenter for a channel key; the key returns through
 * channelKey, which joins the media channel. Ending paths go through mHandler messages or
 * delayTofinish, and the screen closes through finish() in onExtraCallback.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.ResponseAgoraGetChannelKeyEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.receiver.NetworkMonitorReceiver;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.presenter.VideoCallPresenter;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.view.impl.IVideoCall;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.FloatWindowService;
import com.obdarex.qcall.voip.HomeClickCallBack;
import com.obdarex.qcall.voip.ICallStateCallBack;
import com.obdarex.qcall.voip.bean.P2PUserInfoGetInstance;
import com.obdarex.qcall.voip.groupNotification.AgoraNotiWindowManager;
import com.obdarex.qcall.voip.openvcall.model.ConstantApp;
import com.obdarex.qcall.voip.propeller.headset.HeadsetBroadcastReceiver;
import com.obdarex.qcall.voip.propeller.headset.HeadsetPlugManager;
import com.obdarex.qcall.voip.propeller.headset.IHeadsetPlugListener;
import com.obdarex.qcall.voip.propeller.headset.bluetooth.BluetoothHeadsetBroadcastReceiver;
import com.obdarex.qcall.voip.utils.NetworkUtils;
import com.obdarex.qcall.voip.utils.ToastManagerUtils;

import java.util.List;

public class ChatActivity extends QinJianBaseActivity
        implements ICallStateCallBack, AgoraManager.EngineCallBack, IHeadsetPlugListener,
        IVideoCall,
        NetworkMonitorReceiver.INetworkChangeCallback {
    /**
     * Peer account as a string; initCallData parses it into mTarUid, so it must hold a decimal
     * number.
     */
    private String tarAccount;
    private boolean isCallOut;
    private String channelId;
    /**
     * Decides which fragment initView builds and which end-of-call rule applies in the timeout,
     * user-count and phone-state handlers.
     */
    private int type = 0;//0单聊 1群聊

    /**
     * Engine-side participant count: raised by onJoinChannelSuccess and by extra callback type 1,
     * lowered by onUserOffline. For example, self joins (1), a peer joins (2), the peer drops (1),
     * and a group call then schedules LEAVE_CHANNEL.
     */
    private int userCount = 0;
    private ChatBaseFragment baseFragment;

    private TelephonyManager manager;

    /**
     * Read once when the activity object is built; here it is only written to a log line.
     */
    protected long mLocalUid = LoginUserManager.getInstance().getLoginUid();
    protected long mTarUid;

    /**
     * Message codes handled by mHandler; WAITING_TIMEOUT is public so other classes can pass it to
     * removeHandlerMsg.
     */
    private static final int LEAVE_CHANNEL = 8001;
    public static final int WAITING_TIMEOUT = 8010;

    private VideoCallPresenter mPresenter;
    PowerManager pm;
    /**
     * Set to non-reference-counted, so the single release in onPause undoes however many acquires
     * onResume made.
     */
    PowerManager.WakeLock mWakeLock;

    private String avatar;
    private String nikeName;
    /**
     * Display data taken from the intent and handed to the fragment again on every onResume.
     */
    private String my_local_pic;

    public boolean isPreFacing() {
        return isPreFacing;
    }

    public void setPreFacing(boolean preFacing) {
        isPreFacing = preFacing;
    }

    /**
     * Volatile because it may be read and written from threads other than the UI thread; onDestroy
     * reads it to decide whether to switch the camera back.
     */
    private volatile boolean isPreFacing = true;

    public String getChannelId() {
        return channelId;
    }

    public boolean isCallOut() {
        return isCallOut;
    }

    public boolean isGroupCall() {
        return type == 1;
    }

    public String getTarAccount() {
        return tarAccount;
    }

    /**
     * Speaker state restored by headsetPlugged when a headset is removed; a plugged headset always
     * turns the speaker off.
     */
    public boolean lastSpeakerphoneEnabled = true;

    private HeadsetBroadcastReceiver mHeadsetListener;
    private BluetoothHeadsetBroadcastReceiver mBluetoothHeadsetBroadcastListener;
    private BluetoothAdapter mBtAdapter;
    /**
     * Headset proxy delivered by mBluetoothHeadsetListener; optionalDestroy closes it through
     * mBtAdapter.
     */
    private BluetoothProfile mBluetoothProfile;

    /**
     * The extra keys written here must match the ones initCallData reads. NEW_TASK lets a
     * non-activity context start the screen, and NO_USER_ACTION stops the screen being paused from
     * firing onUserLeaveHint.
     */
    public static void actionStart(Context context, String ecHanel, String tarAccount,
                                   boolean isCallOut, int type, String avatar, String nikeName,
                                   String myLocalPic) {
        Intent starter = new Intent(context, ChatActivity.class);
        starter.putExtra("ecHANEL", ecHanel);
        starter.putExtra("isCallOut", isCallOut);
        starter.putExtra("tarAccount", tarAccount);
        starter.putExtra("isMulti", type);

        starter.putExtra("AVATAR", avatar);
        starter.putExtra("NIKENAME", nikeName);
        starter.putExtra("MYLOCALPIC", myLocalPic);

        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(starter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means this screen never shows an options menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so the call screen can't be closed by it; leaving goes through
        // the call's own end paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //锁屏时 打开界面
        KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context
                .KEYGUARD_SERVICE);
        // While the lock screen is up, these flags show the call over it, dismiss it and turn the
        // screen on, so an incoming call is visible.
        if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams
                    .FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        //音量控制
        setVolumeControlStream(AudioManager.STREAM_RING);

        //注册Home监听
        HomeClickCallBack.getInstance().registerCallBack(mHomeCallBack);

        pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright and wakes the device; acquired and released in onResume and
        // onPause.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "agora");
        mWakeLock.setReferenceCounted(false);

        final View layout = findViewById(android.R.id.content);

        manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        NetworkMonitorReceiver.registerCallback(this);

        ViewTreeObserver vto = layout.getViewTreeObserver();
        // Removes itself on the first layout pass and does nothing else.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //非WiFi网络提示
        if (!NetworkUtils.isWifi(getApplicationContext())) {
            ToastManagerUtils.showToastForce(R.string.voip_no_wifi_warning);
        }

        // The engine callbacks are registered before the call data is read, so events that follow
        // the timeout and signalling setup reach this activity.
        AgoraManager.getInstance().setActivity(this);
        AgoraManager.getInstance().registerEngineCallBack(this);

        // Passes no encryption key or mode, only the video profile chosen from preferences.
        doConfigEngine(null, null);


        // initCallData must run first, because initView switches on the type it stores.
        initCallData();
        initView();
    }

    @Override
    protected void initResponseEventIDSupported() {
        mRegisterEvent.add(41007);
    }

    private void doConfigEngine(String encryptionKey, String encryptionMode) {
        // The saved index selects one entry of ConstantApp.VIDEO_PROFILES for the worker.
        int vProfile = ConstantApp.VIDEO_PROFILES[getVideoProfileIndex()];
        worker().configEngine(vProfile, encryptionKey, encryptionMode);
    }

    /**
     * Returns the saved profile index, defaulting to 5; an index past the array end is reset to 5
     * and written back. For example, a saved 12 with a 10-entry array gives 5, and 5 is stored for
     * next time.
     */
    public int getVideoProfileIndex() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        int profileIndex = pref.getInt("pref_profile_index", 5);

        if (profileIndex > ConstantApp.VIDEO_PROFILES.length - 1) {
            profileIndex = 5;

            // save the new value
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("pref_profile_index", profileIndex);
            editor.apply();
        }

        return profileIndex;
    }

    private void initView() {
        // The layout supplies the fragment_container that the transaction below fills.
        setContentView(R.layout.fragment_chat_empty);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 0 builds the one-to-one fragment and 1 the group fragment; other values only log.
        switch (type) {
            case 0:
                Log.e(TAG, "SingleCall");
                baseFragment = SingleChatFragment.newInstance();
                break;
            case 1:
                Log.e(TAG, "GroupCall");
                baseFragment = ChatFragment.newInstance();
                break;
            default:
                Log.e(TAG, "SingleCall");
                break;
        }
        transaction.replace(R.id.fragment_container, baseFragment);
        transaction.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        // If the user moved to the rear camera, switching once more leaves the engine on the front
        // camera after this screen closes.
        if(!isPreFacing){
            rtcEngine().switchCamera();
        }

        HomeClickCallBack.getInstance().unregisterCallBack(mHomeCallBack);
        NetworkMonitorReceiver.unregisterCallback(this);

        // Unregisters the headset and Bluetooth receivers and the proxy set up in optional().
        optionalDestroy();

        doLeaveChannel();

        AgoraManager.getInstance().unRegisterEngineCallBack(this);
        AgoraManager.getInstance().unRegisterAgoraAPICallBack(this);
        // Clears whatever messages AgoraManager still has pending for this call.
        AgoraManager.getInstance().removeAllMessages();


        // Starts FloatWindowService again with true, as onResume does.
        FloatWindowService.actionStart(MyApplication.getApplicationInstance(), true);
    }

    /**
     * Leaves the channel stored in config() and stops the local preview. It is reached from
     * delayTofinish and again from onDestroy, so it can run more than once per call.
     */
    public void doLeaveChannel() {
        Log.e("AgoraManager", "doLeaveChannel");
        worker().leaveChannel(config().mChannel);
        worker().preview(false, null, 0);
    }

    //初始化数据
    private void initCallData() {
        Intent intent = getIntent();
        String ecHANEL = intent.getStringExtra("ecHANEL");
        // When the extra is missing, the call counts as outgoing.
        boolean isCallOut = intent.getBooleanExtra("isCallOut", true);
        String account = intent.getStringExtra("tarAccount");
        int type = intent.getIntExtra("isMulti", 0);
        String avatar = intent.getStringExtra("AVATAR");
        String nikeName = intent.getStringExtra("NIKENAME");
        String local_pic = intent.getStringExtra("MYLOCALPIC");

        this.isCallOut = isCallOut;
        this.type = type;
        tarAccount = account;
        // Throws NumberFormatException if the account extra is null or not a decimal number.
        mTarUid = Long.parseLong(tarAccount);
        channelId = ecHANEL;
        this.avatar = avatar;
        this.nikeName = nikeName;
        this.my_local_pic = local_pic;

        Log.d("bug7016","initCallData tarAccount = "+tarAccount);
        // Closes the notification window for this channel, since the full call screen now shows
        // it.
        AgoraNotiWindowManager.getInstance().notiToCloseWindow(ChatActivity.this, channelId);

        // Matched by unRegisterAgoraAPICallBack in onDestroy.
        AgoraManager.getInstance().registerAgoraAPICallBack(this);


        optional();

        // The && binds first: a one-to-one call gets the 60 s no-answer timer only when
        // AgoraManager reports an outgoing call, while a group call always gets it. An incoming
        // one-to-one call therefore starts no timer.
        if (type==0 && AgoraManager.getInstance().isCallOut() || type == 1) {//超时：60秒无人接听
            Log.e(TAG, "sendEmptyMessageDelayed WAITING_TIMEOUT");
            // Removing first leaves at most one pending WAITING_TIMEOUT even when this runs again.
            mHandler.removeMessages(WAITING_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(WAITING_TIMEOUT, 60 * 1000);
        }

    }

    /**
     * Registers wired-headset and Bluetooth-headset listeners, then sets window flags;
     * optionalDestroy undoes the registrations.
     */
    private void optional() {
        //耳机监听
        HeadsetPlugManager.getInstance().registerHeadsetPlugListener(this);
        mHeadsetListener = new HeadsetBroadcastReceiver();
        registerReceiver(mHeadsetListener, new IntentFilter(Intent.ACTION_HEADSET_PLUG));

        //蓝牙耳机监听
        mBluetoothHeadsetBroadcastListener = new BluetoothHeadsetBroadcastReceiver();

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBtAdapter != null) {
            // The headset proxy is requested only when a Bluetooth headset is already connected;
            // its listener then routes audio through headsetPlugged.
            if (BluetoothProfile.STATE_CONNECTED == mBtAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                mBtAdapter.getProfileProxy(getBaseContext(), mBluetoothHeadsetListener, BluetoothProfile.HEADSET);
                mBtAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            }
        }
        // Connection, audio and SCO state changes all go to the Bluetooth receiver.
        IntentFilter filter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        registerReceiver(mBluetoothHeadsetBroadcastListener, filter);


        // Lets the call layout extend over the full screen, including outside the normal window
        // limits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.setReferenceCounted(false);
        // Keeps the screen on while the call screen is in front.
        mWakeLock.acquire();
        if (AgoraManager.getInstance().getCallState() == 1) {
        }

        Log.e("floatTest","activity onResume");
        FloatWindowService.actionStart(MyApplication.getApplicationInstance(), true);
        // Listens for cellular calls only while resumed; onPause switches the listener off.
        manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // Refreshes the fragment's session state and display data each time the screen comes back.
        if (baseFragment != null) {
            baseFragment.loadSession(AgoraManager.getInstance().isInSession());
            baseFragment.setVoideData(avatar, nikeName, my_local_pic);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("floatTest","onPause");
        mWakeLock.release();
        manager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("floatTest","onStop");
        // When the screen leaves view during an active session, the fragment is told to switch
        // windows.
        if (AgoraManager.getInstance().isInSession()) {
            if (baseFragment != null) {
                baseFragment.switchWindow();
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; the Home press itself does nothing
     * here.
     */
    private HomeClickCallBack.HomeCallBack mHomeCallBack = new HomeClickCallBack.HomeCallBack() {
        @Override
        public void clickHome() {
        }
    };


    /**
     * Posts results to the UI thread so the fragment is updated on the main thread, whichever
     * thread delivers them.
     */
    private P2PUserInfoGetInstance.IUserInfoUpdateCallback mP2PUserInfoSimpleCallback = new P2PUserInfoGetInstance.IUserInfoUpdateCallback() {

        @Override
        public void loadDataSuccessed(final JyUser mMyInfo, final JyUser mDestUser) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (baseFragment != null) {
                        baseFragment.updateUserInfo(mMyInfo, mDestUser);
                    }
                }
            });


        }

        @Override
        public void loadDataFailed(int errCode, String errMsg) {
            Log.d("12345", "loadDataFailed");

        }
    };

    @Override
    public void onReconnecting(int nretry) {

    }

    @Override
    public void onReconnected(int fd) {

    }

    @Override
    public void onLoginSuccess(int uid, int fd) {

    }

    /**
     * Losing the signalling login leaves the media channel.
     */
    @Override
    public void onLogout(int ecode) {
        Log.d("agoramanager", "Chatactivity onLogout");
        delayTofinish();
    }

    @Override
    public void onLoginFailed(int ecode) {

    }

    @Override
    public void onChannelJoined(String channelID) {
        Log.e(TAG, "onChannelJoined");
        // The call is now live, so the volume keys switch from the ringer to the voice-call
        // stream.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        mPresenter = new VideoCallPresenter(this, MyApplication.getApplicationInstance());
        // Asks the server for a channel key; the answer comes back through channelKey, which
        // performs the actual media join.
        mPresenter.channelKey(channelID, "" + SPUtils.getVoipID(), "2592000");
        Log.e(TAG, "onChannelJoined hasChannelKey = " + !TextUtils.isEmpty(AgoraManager.getInstance().getChannelKey()));
    }

    @Override
    public void onChannelJoinFailed(String channelID, int ecode) {
        Log.e(TAG, "onChannelJoinFailed");
        delayTofinish();
    }

    @Override
    public void onChannelLeaved(String channelID, int ecode) {
        Log.d(TAG, "onChannelLeaved");
    }

    @Override
    public void onChannelUserJoined(String account, int uid) {
        Log.d(TAG, "onChannelUserJoined");
        // A user arriving cancels any leave that a drop in the user count scheduled, so a group
        // call survives a rejoin within 10 s.
        mHandler.removeMessages(LEAVE_CHANNEL);

    }

    @Override
    public void onChannelUserLeaved(String account, int uid) {
        Log.d(TAG, "onChannelUserLeaved");
        // In a one-to-one call the peer leaving stops the call timer; group calls keep it running.
        if (type == 0 ) {
            if (baseFragment != null) {
                baseFragment.endTimer();
            }
        }

    }

    @Override
    public void onChannelUserList(String[] accounts, int[] uids) {
        Log.d(TAG, "onChannelUserList");
    }

    @Override
    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
        Log.d(TAG, "onChannelQueryUserNumResult");
        // Applies only to this call's channel. With fewer than 2 users, a group call waits 10 s
        // before ending, while a one-to-one call ends at once.
        if (channelID.equals(channelId)) {
            if (num < 2) {
                if (type == 1) {
                    Message message = Message.obtain();
                    message.what = LEAVE_CHANNEL;
                    message.obj = channelID;
                    mHandler.sendMessageDelayed(message, 10 * 1000);
                } else {
                    AgoraManager.getInstance().endCall(channelID, tarAccount, false);
                }
            }
        }
    }

    @Override
    public void onChannelAttrUpdated(String channelID, String name, String value, String type) {
        Log.d(TAG, "onChannelAttrUpdated");
    }

    @Override
    public void onInviteReceived(String channelID, String account, int uid, String extra) {
        Log.d(TAG, "onInviteReceived");
    }

    @Override
    public void onInviteReceivedByPeer(String channelID, String account, int uid) {
        Log.d(TAG, "onInviteReceivedByPeer");
    }

    @Override
    public void onInviteAcceptedByPeer(String channelID, String account, int uid) {
        Log.d(TAG, "onInviteAcceptedByPeer");
        // The peer answered, so the no-answer timer is cancelled before the channel is joined.
        mHandler.removeMessages(WAITING_TIMEOUT);
        AgoraManager.getInstance().joinChannel(channelID);
    }

    @Override
    public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
        Log.d(TAG, "onInviteRefusedByPeer");
        delayTofinish();
    }

    @Override
    public void onInviteFailed(String channelID, String account, int uid, int ecode) {
        Log.d(TAG, "onInviteFailed");
        // Error handling for a failed invite is left to the fragment.
        baseFragment.onInviteFailed(channelID, account, uid, ecode);

    }

    @Override
    public void onInviteEndByPeer(String channelID, String account, int uid) {
        Log.d(TAG, "onInviteEndByPeer");
        delayTofinish();
    }

    @Override
    public void onInviteEndByMyself(String channelID, String account, int uid) {
        Log.d(TAG, "onInviteEndByMyself");
        delayTofinish();
    }

    @Override
    public void onError(String name, int ecode, String extra) {
        Log.d(TAG, "onError");
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Log.d(TAG, "onFirstRemoteVideoDecoded uid = " + uid + " localUid = " + mLocalUid);
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.d(TAG, "onJoinChannelSuccess channel = " + channel + " uid = " + uid + " elapsed = " + elapsed);
        // Audio starts on the earpiece rather than the speaker, and this join counts as one user.
        rtcEngine().setDefaultAudioRoutetoSpeakerphone(false);
        userCount++;
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Log.d(TAG, "onUserOffline uid = " + uid + " reason = " + reason);
        userCount--;
        // With fewer than 2 users in a group call, LEAVE_CHANNEL fires after 10 s unless
        // onChannelUserJoined removes it first.
        if (userCount < 2 && type == 1) {
            Message message = Message.obtain();
            message.what = LEAVE_CHANNEL;
            message.obj = channelId;
            mHandler.sendMessageDelayed(message, 10 * 1000);
        }
    }

    @Override
    public void onExtraCallback(int type, Object... data) {
        // 1 is a user joining (starts the timer), 2 is leaving the channel (stops the timer and
        // closes the screen), and 9 is a media error whose code comes in data[0].
        switch (type) {
            case 1:
                userCount++;
                Log.e(TAG, "EVENT_TYPE_ON_USER_JOINED");
                Log.e("AgoraManager", "ChatActivity EVENT_TYPE_ON_USER_JOINED callState = " + AgoraManager.getInstance().getCallState());
                baseFragment.loadSession(AgoraManager.getInstance().isInSession());
                baseFragment.startTimer();
                break;
            case 2:
                Log.e(TAG, "EVENT_TYPE_ON_LEAVE_CHANNEL");
                baseFragment.endTimer();
                finish();
                break;
            case 9:
                Log.e(TAG, "EVENT_TYPE_ON_AGORA_MEDIA_ERROR error = " + data[0] + " error Deicription = " + data[1]);
                // data[0] must be an Integer; only error code 18 closes the screen.
                if ((Integer) data[0] == 18) {
                    finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void notifyHeadsetPlugged(final boolean plugged, Object... extraData) {
        Log.d("handFreeTest", "notifyHeadsetPlugged plugged = " + plugged);
        if (extraData != null && extraData.length > 0 && (Integer) extraData[0] == 2) {
        }
        headsetPlugged(plugged);
    }


    /**
     * Waits 1 s on a background thread, then picks the speaker state: a plugged headset turns the
     * speaker off, and an unplugged one restores lastSpeakerphoneEnabled. For example, unplugging
     * with lastSpeakerphoneEnabled true turns the speaker on.
     */
    protected void headsetPlugged(final boolean plugged) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Skips the change if the activity is already finishing during the wait.
                if (!isFinishing()) {
                    boolean enableSpeakerphone;
                    if (plugged) {
                        enableSpeakerphone = !plugged;
                    } else {
                        enableSpeakerphone = lastSpeakerphoneEnabled;
                    }
                    int res = rtcEngine().setEnableSpeakerphone(enableSpeakerphone);
                    // The fragment's speaker icon is updated only when the engine returns 0, and
                    // on the UI thread because this runs on the worker thread.
                    if (res == 0) {
                        final boolean enableSpeakerphonefinal = enableSpeakerphone;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseFragment != null)
                                    baseFragment.showIsSpeakerphoneEnabled(enableSpeakerphonefinal);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Created during field initialisation on the main thread, so its messages run on the main
     * looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LEAVE_CHANNEL:
                    String channelID = (String) msg.obj;
                    // Ends the call once the 10 s wait for more group users has passed; the false
                    // flag differs from the true used on timeout.
                    AgoraManager.getInstance().endCall(channelID, tarAccount, false);
                    break;
                case WAITING_TIMEOUT:
                    Log.e(TAG, "WAITING_TIMEOUT");
                    // No answer within 60 s ends the call with true. Without a network, the
                    // channel is also left locally, since the end signal may not get through.
                    AgoraManager.getInstance().endCall(channelId, tarAccount, true);
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        delayTofinish();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Each step is null-checked and clears its field, so a second call does nothing.
     */
    private void optionalDestroy() {
        if (mBtAdapter != null) {
            mBtAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothProfile);
            mBluetoothProfile = null;
            mBtAdapter = null;
        }

        if (mBluetoothHeadsetBroadcastListener != null) {
            unregisterReceiver(mBluetoothHeadsetBroadcastListener);
            mBluetoothHeadsetBroadcastListener = null;
        }

        if (mHeadsetListener != null) {
            unregisterReceiver(mHeadsetListener);
            mHeadsetListener = null;
        }


        HeadsetPlugManager.getInstance().unregisterHeadsetPlugListener(this);
    }


    /**
     * Treats one or more connected headset devices as plugged and routes audio the same way as a
     * wired headset.
     */
    private BluetoothProfile.ServiceListener mBluetoothHeadsetListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.HEADSET) {
                mBluetoothProfile = proxy;
                List<BluetoothDevice> list = proxy.getConnectedDevices();
                boolean status = false;
                if (list != null && list.size() > 0) {
                    status = true;
                }
                headsetPlugged(status);
                Log.e("headSet", "onServiceConnected HEADSET devices = " + list);
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            // Drops the proxy so optionalDestroy doesn't close a disconnected one.
            mBluetoothProfile = null;
        }
    };


    @Override
    public void onNetworkChanged(int networkType) {
        Log.e("DevTest", "chat onNetworkChanged");
        // -1 means no network and 1 means Wi-Fi; any other type shows the data-usage warning
        // again.
        if (-1 == networkType) {
            Log.d("DevTest", "no network");
        } else if (1 != networkType) {//非WIFI
            ToastManagerUtils.showToastForce(R.string.voip_no_wifi_warning);
        }
    }


    @Override
    public void loadDataErr() {

    }

    @Override
    public void requestResponse(ResponseEntity responseEntity) {
        // Only logs whether a channel key arrived; the key is applied through channelKey.
        if (responseEntity instanceof ResponseAgoraGetChannelKeyEntity) {
            if (responseEntity instanceof ResponseAgoraGetChannelKeyEntity) {
                ResponseAgoraGetChannelKeyEntity entity = (ResponseAgoraGetChannelKeyEntity) responseEntity;
                Log.e("DevTest", "entity.getChannelKey() received = " + !TextUtils.isEmpty(entity.getChannelKey()));
            }
        }
    }

    @Override
    public void signalKey(String key) {

    }

    /**
     * Stores the key in AgoraManager, raises playback volume to 400 and joins the media channel
     * under the local VoIP id narrowed to int.
     */
    @Override
    public void channelKey(String key) {
        AgoraManager.getInstance().setChannelKey(key);
        rtcEngine().adjustPlaybackSignalVolume(400);
        worker().joinChannel(channelId, (int) SPUtils.getVoipID());
    }

    /**
     * Reports whether the top activity of the first task returned by getRunningTasks has the given
     * class name; it returns false for a null context or an empty name.
     */
    private boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;
        Log.e("floatTest", "isForeground className = " + className);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(2);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            Log.e("floatTest", "isForeground ComponentName = " + cpn.getClassName());
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Off-hook or ringing means a cellular call has taken over: a group call is moved to a
            // notification first, then the call is ended and the channel left.
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e("AgoraManager", "single or group type = " + type);
                    if (type == 1) {
                        AgoraManager.getInstance().groupCallToNotification(getChannelId(), getTarAccount());
                        Log.e("AgoraManager", "CALL_STATE_OFFHOOK getChannelId = " + getChannelId() + " getTarAccount = " + getTarAccount());
                    }
                    AgoraManager.getInstance().endCall(getChannelId(), getTarAccount(), false);
                    delayTofinish();
                    break;
                default:
                    break;
            }
            // Calls the base listener after the state has been handled.
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Cancels the no-answer timer and leaves the channel. It doesn't call finish() itself; the
     * screen closes when onExtraCallback reports the leave.
     */
    public void delayTofinish() {
        Log.d(TAG, "delayTofinish");
        mHandler.removeMessages(WAITING_TIMEOUT);
        doLeaveChannel();
    }

    /**
     * 移除mHandler消息
     */
    public void removeHandlerMsg(int what){
        // Lets callers outside the activity cancel a pending message, such as WAITING_TIMEOUT.
        mHandler.removeMessages(what);
    }
}
