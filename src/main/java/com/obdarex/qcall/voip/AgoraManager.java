/*
 * Runs one shared coordinator for one-to-one and group video calls on top of the Agora signaling
 * SDK. It logs in with a signaling key, sends and answers channel invitations and plays the ring
 * tone. It turns SDK and media-engine events into state changes, outcome codes, toasts, call-log
 * rows and broadcasts. Every change of callState goes through updateCallState, which moves a call
 * from idle to waiting, connecting and connected and starts or stops the connect timer. Each call
 * keeps a CallInfo in callInfoMap keyed by channel id, and its first recorded outcome code decides
 * the end-of-call toast and status report. Registered listeners get most events after this class
 * has updated its own state, and init must run first because nearly every path uses the SDK
 * handle, presenters and application it stores.
 */
package com.obdarex.qcall.voip;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.helper.AgoraVoipRequestHelper;
import com.obdarex.core.process.helper.MsgRequestHelper;
import com.obdarex.core.receiver.NetworkMonitorReceiver;
import com.obdarex.qcall.R;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.bean.FindUserBean;
import com.obdarex.qcall.bean.LoginResultBean;
import com.obdarex.qcall.bean.QueryAccountBean;
import com.obdarex.qcall.bean.TransmitVideoInfoBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.FindUserPresenter;
import com.obdarex.qcall.presenter.VideoCallPresenter;
import com.obdarex.qcall.utils.DataProviderUtil;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.view.activity.GlobalDialogActivity;
import com.obdarex.qcall.view.fragment.CallRecordsFragment;
import com.obdarex.qcall.view.impl.IFindUser;
import com.obdarex.qcall.view.impl.IVideoCall;
import com.obdarex.qcall.voip.bean.CallInfo;
import com.obdarex.qcall.voip.groupNotification.GroupNotiService;
import com.obdarex.qcall.voip.groupNotification.bean.GroupCallInfo;
import com.obdarex.qcall.voip.openvcall.model.AGEventHandler;
import com.obdarex.qcall.voip.openvcall.ui.ChatActivity;
import com.obdarex.qcall.voip.utils.DateUtils;
import com.obdarex.qcall.voip.utils.NetworkUtils;
import com.obdarex.qcall.voip.utils.SoundUtils;
import com.obdarex.qcall.voip.utils.ToastManagerUtils;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.qcall.widget.CustomMissCallDialog;

import io.agora.AgoraAPI;
import io.agora.AgoraAPIOnlySignal;
import io.agora.IAgoraAPI;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * Implements four listener interfaces so that the signaling SDK, the worker thread's event
 * handler, the two presenters and the network monitor can all report to this one object; init
 * hands this object to each of them.
 */
public class AgoraManager implements IAgoraAPI.ICallBack, AGEventHandler, IFindUser, IVideoCall, NetworkMonitorReceiver.INetworkChangeCallback {
    private String TAG = this.getClass().getName();

    /**
     * 通话类型
     */
    public static final int GroupCall = 1;//群通话
    public static final int SingleCall = 0;//单人通话
    /**
     * The numeric order matters: updateCallState without force accepts only a larger value. A call
     * can therefore move IDLE(1) to WATING(2) to CONNECTING(3) to CONNETCTED(4), but it can return
     * to IDLE only by a forced update.
     */
    public static final class CallState {
        public static final int CALL_IDLE = 1;
        public static final int CALL_WATING = 2;
        public static final int CALL_CONNECTING = 3;
        public static final int CALL_CONNETCTED = 4;
    }
    /**
     * Many paths read this, but it is written only inside updateCallState, which also drives the
     * connect timer.
     */
    private int callState = CallState.CALL_IDLE;
    private VideoCallPresenter mCallPresenter;
    private FindUserPresenter mPresenter;
    private List<FindUserBean> userList;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String appId;
    private String channelKey = null;
    private static String mSignalingKey = null;
    /**
     * currentChannelId names the call in progress, and most SDK callbacks ignore events whose
     * channel differs from it. End handlers set it back to null, which is why endCall is called
     * before it is cleared.
     */
    private String currentChannelId, avatarUrl, voip_id, nick_name;
    /**
     * isTimeOut is stored by endCall and read later in onInviteEndByMyself, where true selects
     * outcome 1 (no response) instead of a cancel code (4 or 6).
     */
    private boolean isCallOut = false, isTimeOut = false;
    private int isAdd;
    /**
     * tarUid is the peer of the latest call or invite, and it stays -1 until the first one. It is
     * never reset afterwards, and endCurrentCall does nothing while it is still -1.
     */
    private long currentAccount, tarUid = -1;
    /**
     * callType keeps the last outcome code chosen by an end handler, using the same 1–7 codes that
     * judgeCallStateToShow maps to toasts.
     */
    private int chatType = SingleCall, callType = 4;
    private AgoraAPIOnlySignal agoraAPI;
    private GsonBuilder builder;
    private Gson gson;
    private static AgoraManager manager;
    private ChatActivity mActivity;
    private CustomMissCallDialog dialog;
    private static final int TIMEOUT = 5;
    private AlarmManager alarmManager;
    private PendingIntent intentPend;
    private MyApplication application;
    /**
     * These are message codes for mHandler. DELAY_TO_OFFLINE is also passed as the reason to
     * onUserOffline to signal that the 30-second offline grace has run out, and
     * CALL_END_BY_NETWORK tears the call down through onLogout.
     */
    private final int DELAY_TO_OFFLINE = 9997;
    private final int DELAY_TO_DISPLAY = 9998;
    private final int CALL_END_BY_NETWORK = 9995;
    private final int MISS_CALL_END = 8895;
    /**
     * callInfoMap holds one CallInfo per channel id from invite until an end handler removes it.
     * Making a record for an id that already exists replaces the old one.
     */
    private Map<String, CallInfo> callInfoMap = new HashMap<>();
    /**
     * Guards init so that a second call does not register the listeners or create the presenters
     * again; changeAgoraInitState sets it without doing that setup.
     */
    private boolean isAgoraInited = false;

    private Long start_time;
    private String call_type;
    /**
     * 回调接口
     */
    private Map<ICallStateCallBack, Integer> iCallBacks = new HashMap<>();
    /**
     * Both callback maps are used as sets: the Integer value is always 0 and only the keys matter.
     * Because they are HashMaps, the order in which listeners are notified is unspecified.
     */
    private Map<EngineCallBack, Integer> engineCallBacks = new HashMap<>();
    /**
     * This map holds at most one group invite, because putGroupCallInfo clears it before adding.
     */
    private Map<String, GroupCallInfo> groupCallInfoMap = new HashMap<>();
    /**
     * Set from outside this class. While the app is in the foreground and the flag is false, an
     * incoming call screen is postponed and retried each second through DELAY_TO_DISPLAY until the
     * flag becomes true.
     */
    public boolean isInit = true;
    public AgoraManager() {

    }
    public boolean isConnecting() {
        return callState == CallState.CALL_CONNECTING;
    }
    public boolean isInWaiting() {
    	return callState == CallState.CALL_WATING;
    }
    /**
     * 信令回调注册
     *
     * @param callBack
     */
    public void registerAgoraAPICallBack(ICallStateCallBack callBack) {
        iCallBacks.put(callBack, 0);
    }

    /**
     * 信令回调销毁
     *
     * @param callBack
     */
    public void unRegisterAgoraAPICallBack(ICallStateCallBack callBack) {
        iCallBacks.remove(callBack);
    }

    /**
     * 引擎回调注册
     *
     * @param engineCallBack
     */
    public void registerEngineCallBack(EngineCallBack engineCallBack) {
        engineCallBacks.put(engineCallBack, 0);
    }

    /**
     * 引擎回调销毁
     *
     * @param engineCallBack
     */
    public void unRegisterEngineCallBack(EngineCallBack engineCallBack) {
        engineCallBacks.remove(engineCallBack);
    }

    /**
     * 群通话数据获取
     *
     * @param channelID
     *
     * @return
     */
    public GroupCallInfo getGroupCallInfoByChannelID(String channelID) {
        return groupCallInfoMap.get(channelID);
    }

    /**
     * Agora初始化
     *
     * @param activity
     */
    public void init(Context activity) {
        // The Context must be the MyApplication instance, or the cast throws. On the first call
        // this creates the SDK handle, registers this object with the signaling SDK, the engine
        // event handler and the network monitor, starts the group notification service and builds
        // both presenters.
        if(!isAgoraInited){
            Log.e(TAG, "init success");
            application = (MyApplication) activity;
            appId = activity.getString(R.string.appId);
            agoraAPI = AgoraAPI.getInstance(activity, appId);
            agoraAPI.callbackSet(this);
            application.getWorkerThread().eventHandler().addEventHandler(this);
            GroupNotiService.actionStart(application);
            NetworkMonitorReceiver.registerCallback(this);
            mPresenter = new FindUserPresenter(this, application);
            mCallPresenter = new VideoCallPresenter(this, application);
            // Opens the database and creates the call-log table so that findUser can insert a
            // CallLogBean after every call.
            SQLiteDbUtil.getSQLiteDbUtil().openOrCreateDataBase(activity);
            SQLiteDbUtil.getSQLiteDbUtil().createTable(CallLogBean.class);
            userList = new ArrayList<>();
            isAgoraInited = true;
        }
    }
    /**
     * Marks initialisation as done without the registration steps of init, so any later init call
     * does nothing.
     */
    public void changeAgoraInitState(){
        LogUtils.d("登录成功后，修改状态！");
        isAgoraInited = true;
    }

    /**
     * 通话登录
     *
     * @param activity
     */
    public void login(Context activity) {
        Log.d(TAG, "currentAccount ="+currentAccount);
        currentAccount = SPUtils.getVoipID();

        Log.d(TAG, "currentAccount2 ="+currentAccount);
        Log.d(TAG, "mSignalingKey set ="+(mSignalingKey != null));
        // With a key, the SDK login uses the voip id as the account name. Without a key, a new one
        // is requested only when the network is up. When a key arrives through signalKey or
        // agoraLogin, setSignalingKey stores it and calls login again, which then takes this first
        // branch.
        if (mSignalingKey != null) {
            agoraAPI.login(appId, String.valueOf(currentAccount), mSignalingKey, 0, null);
        } else {
            if (Utils.checkNetworkAvailable()) {
                mCallPresenter.signalKey("" + SPUtils.getVoipID(), "2592000");
            }
        }
    }

    /**
     * 通话登出
     */
    public void logout() {
        // Stops the ring before the SDK logout. Call state is cleared only when onLogout is
        // delivered and a call is active.
        ringStop();
        agoraAPI.logout();
    }
    public void logouttwo() {
        ringStop(); // as logout() does
        agoraAPI.logout();
    }

    public void setChannelKey(String key) {
        channelKey = key;
    }

    /**
     * Creates the per-call record that end handlers later fill with an outcome code and read back
     * through removeCallInfo.
     */
    private void makeCallInfo(boolean isCallOut, String channelId, String tarAccount) {
        CallInfo info = new CallInfo();
        info.setCallOut(isCallOut);
        info.setChannelId(channelId);
        info.setTarAccount(tarAccount);
        callInfoMap.put(channelId, info);
    }
    /**
     * The first outcome written wins: once hasSetCallType is true, later codes are ignored. For
     * example, if a refusal first writes 5, a later 3 from onLogout leaves 5 in place. A channel
     * with no record is skipped.
     */
    private synchronized void updateCallInfo(String channelId, int callType) {
        CallInfo info = callInfoMap.get(channelId);
        if (info != null) {
            if (!info.isHasSetCallType()) {
                info.setCallState(callType);
                info.setHasSetCallType(true);
                callInfoMap.put(channelId, info);
            }
        }
    }

    /**
     * A forced update always applies. Otherwise the new state must be numerically larger. For
     * example, from CONNECTING (3) a request for WATING (2) returns false and changes nothing,
     * while CONNETCTED (4) is accepted. Callers use the boolean to decide whether to act at all.
     */
    private boolean updateCallState(int newCallState, boolean isForce) {
        boolean isUpdate = false;
        Log.e(TAG, "updateCallState callState = " + callState + "newCallState = " + newCallState + " isForce = " + isForce);
        if (isForce) {
            isUpdate = true;
        } else {
            if (callState < newCallState) {
                isUpdate = true;
            }
        }
        if (isUpdate) {
            callState = newCallState;
            // Each entry into CONNECTING schedules a fresh ConnectingTimerTask that ticks every
            // second on the shared timer. Any other accepted state sets connectingTimeEnd, so
            // running tasks cancel themselves on their next tick.
            if (newCallState == AgoraManager.CallState.CALL_CONNECTING) {
                connectingTimeEnd = false;
                connectingTimer.schedule(new ConnectingTimerTask(), 1000, 1000);
            } else {
                connectingTimeEnd = true;
            }
        }
        return isUpdate;
    }

    /**
     * CallTimerTask calls this each second with the elapsed seconds and formatted text. If the
     * channel has no record, for example because it was already removed, the update is dropped.
     */
    public void updateCallInfoTime(String channelId, long time, String callTime) {
        Log.d(TAG, "updateCallInfoTime channelId = " + channelId + " callTime = " + callTime);
        CallInfo info = callInfoMap.get(channelId);
        Log.d(TAG, "updateCallInfoTime info = " + info);

        if (info != null) {
            info.setTime(time);
            info.setCallTime(callTime);
            callInfoMap.put(channelId, info);
        }
    }

    public CallInfo getCurrentCallInfo() {
        return callInfoMap.get(currentChannelId);
    }

    /**
     * Returns the removed record so that end handlers can still read its outcome code, peer and
     * call time for the status report and toast.
     */
    private CallInfo removeCallInfo(String channelId) {
        return callInfoMap.remove(channelId);
    }

    /**
     * 结束通话
     *
     * @param account
     */
    public void endCall(String channelID, String account, boolean isTimeOut) {
        // A null channel id makes this a no-op, so the ring is not stopped either. The isTimeOut
        // flag is saved before the SDK call because the end callback reads it.
        if (channelID != null) {
            this.isTimeOut = isTimeOut;
            ringStop();
            Log.e(TAG, "endCall channelID = " + channelID + "  account = " + account + "  isTimeOut = " + isTimeOut);
            if (!NetworkUtils.isNetworkAvailable(application) || !isLogin()) {
                //while the network is disconnected, the Agora callBack will not be received
                updateCallState(CallState.CALL_IDLE, true);
                removeAllMessages();
            }
            // Recording the outcome, clearing callInfoMap and showing the toast happen in
            // onInviteEndByMyself, not here.
            agoraAPI.channelInviteEnd(channelID, account, 0);
        }
    }

    public void endCurrentCall() {
        // Unlike endCall, this only asks the SDK to end the invite for the current peer; it leaves
        // the ring, isTimeOut and the offline fallback untouched.
        Log.e(TAG, "endCurrentCall currentChannelId = " + currentChannelId + "  tarUid = " + tarUid);
        if (currentChannelId != null && tarUid != -1) {
            agoraAPI.channelInviteEnd(currentChannelId, String.valueOf(tarUid), 0);
        }
    }

    /**
     * 查询channelid房间人数
     *
     * @param channelID
     */
    public void queryUserNum(String channelID) {
        agoraAPI.channelQueryUserNum(channelID);
    }

    /**
     * 加入房间
     *
     * @param channelID
     */
    public void joinChannel(String channelID) {
        agoraAPI.channelJoin(channelID);
    }

    /**
     * 接受邀请
     *
     * @param channelID
     * @param account
     */
    public void acceptInvite(String channelID, String account) {
        // The accept runs only if the state can move up to CONNECTING, so a repeated accept or one
        // during a connected call does nothing. The move also starts the 70-second connect timer,
        // and a non-numeric account throws NumberFormatException.
        ringStop();
        if (updateCallState(CallState.CALL_CONNECTING, false)) {
            tarUid = Long.parseLong(account);
            agoraAPI.channelInviteAccept(channelID, account, 0, "");
            agoraAPI.channelJoin(channelID);
        }
    }

    /**
     * 拒绝邀请
     *
     * @param channelID
     * @param account
     */
    public void refuseInvite(String channelID, String account) {
    	// The forced move to idle always succeeds, so the refusal always goes out and records
    	// outcome 6. It also writes a call-log entry with ifConnect "0" and isSelfNo "0", which
    	// findUser never treats as a missed call.
    	System.out.println("ringStop=========refuseInvite");
        ringStop();
        if (updateCallState(CallState.CALL_IDLE, true)) {
            agoraAPI.channelInviteRefuse(channelID, account, 0, "");
            updateCallInfo(channelID, 6);
            channelKey = null;
            currentChannelId = null;
            SoundUtils.muteAudioFocus(false);
            System.out.println("wwwwwwwwww=====电话拒接4"+isCallOut);
            sendVoipMessage(false, channelID, tarUid, "0", "0" );

            Log.d(TAG, "refuseInvite callType = " + callType + " tarUid = " + tarUid);
            CallInfo info = removeCallInfo(channelID);
            // Only one-to-one calls show the outcome toast here, and the log entry uses tarUid
            // rather than the account argument.
            if (info != null && chatType != GroupCall) {
                Log.d(TAG, "refuseInvite info = " + info.toString());
                judgeCallStateToShow(info.getCallState());
            }
        }
    }

    /**
     * 拨打电话
     *
     * @param
     */
    public void call(long uid, int chatType, String tar_avatarUrl, String tar_nick_name) {
        Log.e(TAG, "call uid = " + uid + " callState = " + callState);
        // A zero uid is rejected with an error toast before any state changes.
        if (uid == 0) {
            ToastManagerUtils.showToastForce(R.string.voip_call_error);
            return;
        }

        // A call is placed only from idle; while another call is in any other state the request is
        // ignored without feedback.
        if (callState == CallState.CALL_IDLE) {
            if (updateCallState(CallState.CALL_WATING, false)) {
                if (currentChannelId != null) {
                    Log.e(TAG, "currentChannelId = " + currentChannelId);
                }
                this.chatType = chatType;
                this.tarUid = uid;
                makeCall(tarUid, tar_avatarUrl, tar_nick_name);
            }
        }
    }

    /**
     * Mutes other audio, starts the looping ring, opens the call screen, sends the invite with the
     * caller's profile as JSON extra data and queues a push fallback. builder and gson are rebuilt
     * on every call.
     */
    private void makeCall(long accountUid, String avatrUrl, String nickname) {
        builder = new GsonBuilder();
        gson = builder.create();
        SoundUtils.muteAudioFocus(true);
        ringPlay();
        isCallOut = true;
        String tarAccount = String.valueOf(accountUid);
        TransmitVideoInfoBean infoBean = new TransmitVideoInfoBean();
        infoBean.setUid("" + SPUtils.getVoipID());
        infoBean.setNickname(SPUtils.getUserName());
        infoBean.setAvatar(SPUtils.getUserHeadImg());
        infoBean.setMultiple(0);
        infoBean.setIsAdd(1);

        // Channel names are the target account followed by the current time in seconds.
        String channelName = tarAccount + Utils.getCurrentTimeInIntSec();
        // For example, target 1001 with a current time of 12345 seconds gives channel "100112345".
        // The name becomes currentChannelId so that later SDK callbacks for this call pass the
        // channel check.
        currentChannelId = channelName;
        channelKey = null;
        makeCallInfo(true, channelName, tarAccount); // one-to-one calls keep their CallInfo too
        Log.d(TAG, "makeCall tarAccount = " + tarAccount + " currentChannelId = " + currentChannelId);
        ChatActivity.actionStart(application, channelName, tarAccount, isCallOut, chatType, avatrUrl,nickname,avatrUrl);
        // The receiving side's onInviteReceived reads the keys multiple, avatar, uid, nickname and
        // isAdd from this extra data. multiple is 0 here, which the receiver treats as SingleCall.
        String extraData = gson.toJson(infoBean, TransmitVideoInfoBean.class);
        agoraAPI.channelInviteUser2(channelName, tarAccount, extraData);

        // If onInviteReceivedByPeer has not removed NO_ANSWER within 5000 ms, messageHandler asks
        // the server to send a push notification for this channel.
        Message message = Message.obtain();
        message.what = NO_ANSWER;
        message.obj = channelName;
        messageHandler.sendMessageDelayed(message, 5000);
    }
    private static final int NO_ANSWER = 99999;
    /**
     * Handles only NO_ANSWER. It reads tarUid when the message fires, not when it was queued, and
     * takes the channel name from the message itself.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NO_ANSWER) {
                Log.d(TAG, "makeAgoraPushNotifyRequest");
                String channelName = (String)msg.obj;
                AgoraVoipRequestHelper.makeAgoraPushNotifyRequest(currentAccount, tarUid, channelName, "true");
            }
        }
    };

    public void makeKeFuCheck(String region) {
        Log.d(TAG, "makeKeFuCheck region = " + region);
        // The region must be "start-end" with numeric bounds. For example, "100-103" becomes
        // "100|101|102|103" in a status query. Start greater than end yields an empty list,
        // non-numeric bounds throw NumberFormatException, and any other shape shows a network
        // error toast.
        String[] array = region.trim().split("-");
        if (array.length == 2) {
            String start = array[0];
            String end = array[1];
            StringBuilder sb = new StringBuilder();
            long startInt = Long.parseLong(start);
            long endInt = Long.parseLong(end);
            for (long i = startInt; i <= endInt; i++) {
                sb.append(i);
                if (i != endInt) {
                    sb.append("|");
                }
            }
            agoraAPI.dbg("query_user_status", sb.toString());
        } else {
            ToastManagerUtils.showToastForce(R.string.network_error);
        }
    }

    /**
     * Loads the raw ring tone, sets it to loop on the ring stream and starts it. If preparing
     * fails, the exception is printed and start is still attempted.
     */
    private void ringPlay() {
        Log.e(TAG, "ringPlay");

        SoundUtils.openSound();
        AssetFileDescriptor file = application.getResources().openRawResourceFd(
                R.raw.aesthete);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                    file.getLength());
            // The descriptor can be closed once setDataSource has taken it.
            file.close();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);//设置为铃声播放模式
            mediaPlayer.setLooping(true); //循环
            mediaPlayer.prepare();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();// 开始
        }
    }

    /**
     * stop followed by reset returns the player to its initial state so that ringPlay can load the
     * tone again on the next call.
     */
    private void ringStop() {
        Log.e(TAG, "ringStop");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    /**
     * The shared instance is created lazily under the class lock; every other class uses this one
     * object.
     */
    public static AgoraManager getInstance() {
        synchronized (AgoraManager.class) {
            if (manager == null) {
                manager = new AgoraManager();
            }
        }
        return manager;
    }

    /**
     * 设置通话activity
     *
     * @param activity
     */
    public void setActivity(ChatActivity activity) {
        mActivity = activity;
    }

    /**
     * endCall also uses this to tell whether an end callback from the SDK can still be expected.
     */
    public boolean isLogin() {
        Log.e(TAG, "isLogin = " + agoraAPI.getStatus());
        return agoraAPI.getStatus() == 2;
    }

    public boolean isCallOut() {
        return isCallOut;
    }

    public String getSignalingKey() {
        return mSignalingKey;
    }

    /**
     * Storing the key and logging in again completes the request started by login when no key was
     * held. init must have run first because login uses the SDK handle.
     */
    public void setSignalingKey(String key) {
        mSignalingKey = key;
        login(application);
    }

    public String getChannelKey() {
        return channelKey;
    }

    public int getCallState() {
        return callState;
    }

    public boolean isInSession() {
        Log.e(TAG, "isInSession callState = " + callState);
        return callState == CallState.CALL_CONNETCTED;
    }

    public boolean isIDLE(){
        return callState == CallState.CALL_IDLE;
    }
    public String getCurrentChannelId() {
        return currentChannelId;
    }

    //通话结束后查询对方用户信息，结果在findUser中处理
    public void sendVoipMessage(boolean isCallOuts, String channelId, long finalUid, String ifConnect, String isSelfNo){
        if (isCallOuts) {
            call_type = "1";
        } else {
            call_type = "0";
        }
        Log.d(TAG, "finalUid ="+finalUid + "==isCallOut==" + isCallOuts);
        mPresenter.findUser("" + finalUid,call_type, channelId, ifConnect, isSelfNo);
    }


    @Override
    public void findUser(FindUserBean bean,  String call_type, String channelId, String ifConnect, String isSelfNo) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowSystemTime = sdf.format(date);
        String type = MyApplication.getType();

        // For app type "1", a missed call posts MISS_CALL_END after one second with the peer's
        // profile, and mHandler turns that into a broadcast through mActivity.
        if("1".equals(type)) {//单人版
            if ("0".equals(ifConnect) && "1".equals(isSelfNo)) {
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                message.what = MISS_CALL_END;
                bundle.putString("HEADIMG", bean.getVoip_user().getAvatar());
                bundle.putString("NIKENAME", bean.getVoip_user().getNickname());
                bundle.putString("VOIPID", bean.getVoip_user().getId());
                bundle.putString("EQUIPMENT_TYPE", ""+bean.getVoip_user().getType());
                message.setData(bundle);
                mHandler.sendMessageDelayed(message,1000);

            }
        }else if("2".equals(type) || "3".equals(type)){
            if("0".equals(ifConnect) && "1".equals(isSelfNo)){
                userList.add(bean);
                MyApplication.getApplicationInstance().setUserBeans(userList);
                if(userList != null && userList.size() >0){
                    FindUserBean user = getLastFindUser(userList);
                    GlobalDialogActivity.start(application,user.getVoip_user().getAvatar(),user.getVoip_user().getNickname(),user.getVoip_user().getId(),""+user.getVoip_user().getType());
                }
            }

        }
        //将数据保存到本地数据库
        CallLogBean callLogBean = new CallLogBean();
        // Every result is stored as a call-log row, whatever the app type, with the current local
        // time. An insert result of -1 shows a failure toast and nothing else.
        callLogBean.setVoipId(bean.getVoip_user().getId());
        callLogBean.setNickname(bean.getVoip_user().getNickname());
        callLogBean.setAvatar(bean.getVoip_user().getAvatar());
        callLogBean.setMobile(bean.getMobile());
        callLogBean.setType(bean.getVoip_user().getType()+"");
        callLogBean.setIsAdd(bean.getVoip_user().getIsAdd()+"");
        callLogBean.setCallType(call_type);
        callLogBean.setChannelId(channelId);
        callLogBean.setIfConnect(ifConnect);
        callLogBean.setTime(nowSystemTime);
        if (SQLiteDbUtil.getSQLiteDbUtil().insert(callLogBean) == -1) {
            Toast.makeText(application, "插入失败", Toast.LENGTH_SHORT).show();
        }
        //刷新通话记录界面
        CallRecordsFragment callRecordsFragment = CallRecordsFragment.getInstance();
        // The record list screen refreshes only if its instance exists.
        if (callRecordsFragment != null) {
            callRecordsFragment.frashData();
        }


    }
    //取出最后一名用户
    public static FindUserBean getLastFindUser(List<FindUserBean> list) {
        // 返回集合中最后一个元素
        return list.get(list.size() - 1);
    }

    @Override
    public void signalKey(String key) {
        // An empty key is ignored, so login stays pending until a key arrives another way.
        if (!TextUtils.isEmpty(key)) {
            AgoraManager.getInstance().setSignalingKey(key);
        }
    }

    @Override
    public void channelKey(String key) {

    }

    @Override
    public void loadDataErr() {

    }

    private boolean connectingTimeEnd = true;
    /**
     * About 70 seconds: ConnectingTimerTask ticks once a second.
     */
    private final long connectingMaxTime = 70;
    private Timer connectingTimer = new Timer();
    /**
     * Counts the seconds spent in CONNECTING. For example, when the state is entered at time 0,
     * the first tick comes at about 1 s and the 70th at about 70 s, which calls endCall with
     * isTimeOut false. From then on it calls endCall again on every tick until the state leaves
     * CONNECTING and the task cancels itself.
     */
    private class ConnectingTimerTask extends TimerTask {
        private long connectingTime = 0;

        @Override
        public void run() {
            if (!connectingTimeEnd) {
                connectingTime++;
                if (connectingTime >= connectingMaxTime) {
                    endCall(currentChannelId, String.valueOf(tarUid), false);
                }
            } else {
                Log.e(TAG, "connectingTime   finish");
                cancel();
            }
            Log.e(TAG, "connectingTime = " + connectingTime);
        }
    }

    /**
     * Maps an outcome code to a toast message. Codes 1 to 7 each pick their own string, and any
     * other value keeps the default voip_call_cancel.
     */
    private void judgeCallStateToShow(int callState) {
        int info = R.string.voip_call_cancel;
        switch (callState) {
            case 1:
                info = R.string.voip_call_no_response;
                break;
            case 2:
                info = R.string.voip_call_refused;
                break;
            case 3:
                info = R.string.voip_session_end;
                break;
            case 4:
                info = R.string.voip_call_cancel;
                break;
            case 5:
                info = R.string.voip_call_canceled;
                break;
            case 6:
                info = R.string.voip_call_refuse;
                break;
            case 7:
                info = R.string.chat_vedio_local_rejectcall;
                break;
            default:
                break;
        }
        showToastFroce(info);
    }

    /**
     * Posting through mHandler lets SDK callbacks on other threads show a toast on the handler's
     * looper.
     */
    private void showToastFroce(final int info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, info, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 设置后台模式
     */
    public void setBackground(int background) {
        agoraAPI.setBackground(background);
    }

    /**
     * 发送保持长连接消息
     */
    public void sendPing() {
        agoraAPI.ping();
    }

    /**
     * 注册定时器
     */
    public void registerAlarm() {
        // Cancels any earlier alarm before creating a new one, so that at most one repeating ping
        // is active.
        if (alarmManager != null) {
            alarmManager.cancel(intentPend);
        }
        alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // limited to this package, since an implicit service intent is refused (API 21+)
        Intent intentTo = new Intent("com.obdarex.backgroundPing").setPackage(application.getPackageName());
        intentPend = PendingIntent.getService(application, 0, intentTo, 0);
        // Fires at once and then every 300000 ms (300 s), waking the device to start the ping
        // service.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 300000, intentPend);
    }

    /**
     * 销毁定时器
     */
    public void unRegisterAlarm() {
        if (alarmManager != null) {
            alarmManager.cancel(intentPend);
            alarmManager = null;
        }

    }

    @Override
    public void onReconnecting(int nretry) {
        Log.e(TAG, "onReconnecting nretry = " + nretry);
        // Listeners are copied into a new set before dispatch, so a listener may register or
        // unregister during its own callback without breaking the loop; the other signaling
        // callbacks use the same pattern.
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onReconnecting(nretry);
            }
        }
    }

    @Override
    public void onReconnected(int fd) {
        Log.e(TAG, "onReconnected fd = " + fd);
        // A reconnect cancels the pending offline and network-end teardown messages, so a short
        // drop does not end the call.
        removeAllMessages();
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onReconnected(fd);
            }
        }
    }

    @Override
    public void onLoginSuccess(int uid, int fd) {
        Log.e(TAG, "onLoginSuccess uid = " + uid + " fd = " + fd);
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onLoginSuccess(uid, fd);
            }
        }
        // After the first successful login, onNetworkChanged only repeats the SDK login instead of
        // running the full server login chain.
        autoVoipInited = true;
    }

    @Override
    public void onLogout(int ecode) {
        Log.e(TAG, "onLogout ecode = " + ecode  +"==callState=="+callState);
        // Teardown runs only when a call is active, so a logout while idle is not passed on to
        // listeners. mHandler also reaches this through CALL_END_BY_NETWORK to end a call after
        // network loss.
        if (callState != CallState.CALL_IDLE ) {
            if (chatType == SingleCall) {
                if (isInSession()) {
                    updateCallInfo(currentChannelId, 3);
                }
            }

            // The record is removed and reported before the state reset, while currentChannelId
            // still identifies it; group calls are not reported.
            CallInfo info = removeCallInfo(currentChannelId);
            if (info != null) {
                if (chatType != GroupCall) {
                    MsgRequestHelper.makeChangeVoipStatusRequest(4, Long.parseLong(info.getTarAccount()), -1, info.getCallState(), info.getCallTime(), 1);
                }
            }
            if (updateCallState(CallState.CALL_IDLE, true)) {
                ringStop();
                removeAllMessages();
                // endCall runs before currentChannelId is cleared because it needs the channel id
                // to send the invite end.
                endCall(currentChannelId, String.valueOf(tarUid), false);
                currentChannelId = null;
                channelKey = null;
                Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
                for (ICallStateCallBack callBack : tempBacks) {
                    if (callBack != null) {
                        callBack.onLogout(ecode);
                    }
                }
            }
        }
    }

    @Override
    public void onLoginFailed(int ecode) {
        Log.e(TAG, "onLoginFailed ecode = " + ecode);
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onLoginFailed(ecode);
            }
        }
        // For these three error codes a new signaling key is requested; when it arrives,
        // setSignalingKey logs in again.
        if (ecode == 206 || ecode == 105 || ecode == 204) {
            mCallPresenter.signalKey("" + SPUtils.getVoipID(), "2592000");
        }
    }

    @Override
    public void onChannelJoined(String channelID) {
        Log.e(TAG, "onChannelJoined channelID = " + channelID + " currentChannelId = " + currentChannelId);
        // A join that arrives with no current channel adopts the joined channel; listeners hear
        // only about joins of the current channel.
        if (currentChannelId == null) {
            currentChannelId = channelID;
        }
        if (channelID.equals(currentChannelId)) {
            Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
            for (ICallStateCallBack callBack : tempBacks) {
                if (callBack != null) {
                    callBack.onChannelJoined(channelID);
                }
            }
        }

    }

    @Override
    public void onChannelJoinFailed(String channelID, int ecode) {
        Log.e(TAG, "onChannelJoinFailed channelID = " + channelID + "  ecode = " + ecode);
        // A failed join ends an outgoing call, or refuses an incoming one using tarUid; listeners
        // are told in both cases.
        if (isCallOut) {
            endCall(channelID, Long.toString(tarUid), false);
        } else {
            refuseInvite(channelID, Long.toString(tarUid));
        }
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onChannelJoinFailed(channelID, ecode);
            }
        }
    }
    @Override
    public void onChannelLeaved(String channelID, int ecode) {
        Log.e(TAG, "onChannelLeaved channelID = " + channelID + "  ecode = " + ecode);
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onChannelLeaved(channelID, ecode);
            }
        }
    }
    @Override
    public void onChannelUserJoined(String account, int ecode) {
        Log.e(TAG, "onChannelUserJoined account = " + account + "  ecode = " + ecode);
        // A peer joining cancels the pending offline and network-end teardowns.
        removeAllMessages();
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onChannelUserJoined(account, ecode);
            }
        }
    }

    @Override
    public void onChannelUserLeaved(String account, int ecode) {
        Log.e(TAG, "onChannelUserLeaved account = " + account + "  ecode = " + ecode);
        // In a one-to-one call, the peer leaving ends the call. In a group call, the member count
        // is queried again, and the answer updates any stored group notification. Listeners
        // receive currentChannelId as the first argument, not the account.
        if (chatType == SingleCall) {
            endCall(currentChannelId, String.valueOf(tarUid), false);
        } else {
            agoraAPI.channelQueryUserNum(currentChannelId);
        }
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onChannelUserLeaved(currentChannelId, ecode);
            }
        }
    }

    @Override
    public void onChannelUserList(String[] accounts, int[] uids) {
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onChannelUserList(accounts, uids);
            }
        }
    }

    @Override
    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
        Log.e(TAG, "onChannelQueryUserNumResult channelID = " + channelID + " currentChannelId = " + currentChannelId + " ecode = " + ecode + " num = " + num);
        // Updates and broadcasts the count only when this channel is the stored group invite;
        // listeners always get the result.
        updateGroupCallInfoCount(channelID, num);
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onChannelQueryUserNumResult(channelID, ecode, num);
            }
        }
    }

    @Override
    public void onChannelQueryUserIsIn(String channelID, String account, int ecode) {

    }

    @Override
    public void onChannelAttrUpdated(String channelID, String name, String value, String type) {
        Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
        for (ICallStateCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onChannelAttrUpdated(channelID, name, value, type);
            }
        }
    }

    @Override
    public void onInviteReceived(String channelID, String account, int uid, String extra) {
        Log.e(TAG, "onInviteReceived channelID = " + channelID + " account = " + account +"extra ="+extra);
        long inviterUid;
        try {
            inviterUid = Long.parseLong(account);
        } catch (NumberFormatException e) {
            Log.e(TAG, "onInviteReceived unexpected account = " + account);
            return;
        }
        JSONObject jsonObj= null;
        String json = extra;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObj = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Missing or invalid extra data becomes an empty object. optInt then returns 0 for
        // multiple, so the invite is handled as SingleCall.
        if (jsonObj == null) {
            jsonObj = new JSONObject();
        }
        int tempChatType = jsonObj.optInt("multiple");
        avatarUrl = jsonObj.optString("avatar");
        voip_id = jsonObj.optString("uid");
        nick_name = jsonObj.optString("nickname");
        isAdd = jsonObj.optInt("isAdd");
        start_time = jsonObj.optLong("start_time");

        // While busy, a one-to-one invite is refused at once with outcome 5 and no listener is
        // told. A group invite becomes a notification the first time its channel is seen, and
        // listeners are still told.
        if (callState != CallState.CALL_IDLE) {
            if (tempChatType == SingleCall) {
                //通话中 来电
                agoraAPI.channelInviteRefuse(channelID, account, 0, "");
                updateCallInfo(channelID, 5);
                CallInfo info = removeCallInfo(channelID);
                if (info != null) {
                    Log.d("calllog", "info = " + info.toString());
                    MsgRequestHelper.makeChangeVoipStatusRequest(4, Long.parseLong(info.getTarAccount()), -1, info.getCallState(), info.getCallTime(), 1);
                }
                return;
            } else {
                if (!groupCallInfoMap.containsKey(channelID)) {
                    Log.e(TAG, "通话中收到群聊需要弹窗");
                    groupCallToNotification(channelID, account);
                }
            }
        } else {
            // The invite becomes the current call before the state check, so these fields are
            // overwritten even when the move to WATING is rejected.
            currentChannelId = channelID;
            chatType = tempChatType;
            tarUid = inviterUid;
            if (updateCallState(CallState.CALL_WATING, false)) {
                isCallOut = false;
                SoundUtils.muteAudioFocus(true);
                ringPlay();
                    Log.e(TAG, "isInit = " + isInit + "isForeground()" + MyApplication.getApplicationInstance().isForeground());
                // The DELAY_TO_DISPLAY handler retries each second until isInit is true. A
                // background app, or one with isInit already true, opens the call screen
                // immediately with the user's own avatar as the last argument.
                if (MyApplication.getApplicationInstance().isForeground() && !isInit) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    message.what = 9998;
                    bundle.putString("channelID", channelID);
                    bundle.putString("account", account);
                    bundle.putBoolean("isCallOut", isCallOut);
                    bundle.putInt("chatType", chatType);
                    bundle.putString("USERHEADIMG", avatarUrl);
                    bundle.putString("USERNIKE", nick_name);
                    bundle.putString("MYLOCALPIC", SPUtils.getUserHeadImg());
                    message.setData(bundle);
                    mHandler.sendMessageDelayed(message,1000);
                } else {
                    LogUtils.d("isLogin==="+isLogin());
                    System.out.println("来视频了来视频了来视频了来视频了来视频了来视频了来视频了来视频了");

                    ChatActivity.actionStart(application, channelID, account, false, chatType,avatarUrl,nick_name,SPUtils.getUserHeadImg());
                }

                // Every invite gets its CallInfo: the outcome code, toast and status report read it
                // for one-to-one calls too.
                makeCallInfo(isCallOut, channelID, String.valueOf(account));
            } else {
                return;
            }
        }

        // Reached only for an idle invite that moved to WATING, or for a group invite received
        // during another call.
        for (ICallStateCallBack callBack : new HashSet<>(iCallBacks.keySet())) {
            if (callBack != null) {
                callBack.onInviteReceived(channelID, account, uid, extra);
            }
        }
    }

    @Override
    public void onDbg(String tag, byte[] data) {

    }
    /**
     * mHandler runs the delayed teardown, call-screen and missed-call steps on the looper of the
     * thread that built this object.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                // The offline grace has run out: onUserOffline gets the sentinel reason, so it
                // ends the call instead of waiting again.
                case DELAY_TO_OFFLINE:
                    AgoraManager.this.onUserOffline((int) tarUid, DELAY_TO_OFFLINE);
                    ToastManagerUtils.showToastForce(R.string.network_disconnect);
                    break;
                case CALL_END_BY_NETWORK:
                    // Network trouble lasted the full 20 s, so the call is torn down as if the SDK
                    // had logged out, with code 9997.
                    AgoraManager.this.onLogout(9997);
                    break;
                case DELAY_TO_DISPLAY:
                    Bundle bundle = msg.getData();
                    String channelID = bundle.getString("channelID");
                    String account = bundle.getString("account");
                    boolean isCallOut = bundle.getBoolean("isCallOut");
                    int chatType = bundle.getInt("chatType");
                    String userhead_img = bundle.getString("USERHEADIMG");
                    String user_nike = bundle.getString("USERNIKE");
                    String my_local_pic = bundle.getString("MYLOCALPIC");
                    Log.e(TAG, "isInit = " + AgoraManager.this.isInit+"bundle = " + bundle);
                    // Retries every second, with the same bundle, until isInit allows the incoming
                    // call screen to open.
                    if(AgoraManager.this.isInit){
                        ChatActivity.actionStart(application, channelID, account, isCallOut, chatType,userhead_img,user_nike,my_local_pic);
                    }else{
                        Message message = Message.obtain();
                        message.what = DELAY_TO_DISPLAY;
                        message.setData(bundle);
                        mHandler.sendMessageDelayed(message,1000);
                    }
                    break;
                case MISS_CALL_END:

                    Bundle bundles = msg.getData();
                    String headImg = bundles.getString("HEADIMG");
                    String nike_name = bundles.getString("NIKENAME");
                    String voipId = bundles.getString("VOIPID");
                    String equipmentType = bundles.getString("EQUIPMENT_TYPE");
                    Intent intent = new Intent();
                    intent.setAction("ADD_MISS_CALL_UI");
                    intent.putExtra("HEADIMG",headImg);
                    intent.putExtra("NIKENAME",nike_name);
                    intent.putExtra("VOIPID",voipId);
                    intent.putExtra("EQUIPMENTTYPE",equipmentType);
                    // The missed-call broadcast goes through mActivity, so setActivity must have
                    // been called with a screen first.
                    mActivity.sendBroadcast(intent);
                    break;
            }

        }
    };

    @Override
    public void onMessageSendError(String messageID, int ecode) {

    }

    @Override
    public void onMessageSendProgress(String account, String messageID, String progress, String extra) {

    }

    @Override
    public void onMessageSendSuccess(String messageID) {

    }

    @Override
    public void onMessageAppReceived(String message) {

    }

    @Override
    public void onMessageInstantReceive(String account, int uid, String message) {

    }

    @Override
    public void onMessageChannelReceive(String channelID, String account, int uid, String message) {

    }

    @Override
    public void onBCCall_result(String channel, String account, String result) {

    }

    @Override
    public void onLog(String message) {
        Log.e("onLog", message);
    }

    @Override
    public void onInvokeRet(String requestID, String ret, String extra) {

    }

    @Override
    public void onMsg(String account, String message, String extra) {

    }

    @Override
    public void onUserAttrResult(String account, String name, String value) {

    }

    @Override
    public void onUserAttrAllResult(String account, String attrs) {

    }

    @Override
    public void onError(String name, int ecode, String desc) {

    }

    /**
     * 在线状态查询回调
     *
     * @param accounts
     * @param isRemoteLogin
     */
    @Override
    public void onQueryUserStatusResult(String accounts, String isRemoteLogin) {

        Log.d(TAG, "onQueryUserStatusResult accounts = " + accounts + " isRemoteLogin = " + isRemoteLogin);
        // A reply with only one account makes no call at all. Otherwise, the entries whose status
        // is exactly "1,0" are candidates and one is picked at random.
        String[] accountsArray = accounts.trim().split("\\|");
        if (accountsArray.length != 1) {
            String[] loginsArray = isRemoteLogin.trim().split("\\|");
            String channelName = null;
            List<Integer> tmpStrList = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < loginsArray.length; i++) {
                // For example, accounts "100|101|102" with statuses "0,0|1,0|1,0" give candidates
                // 1 and 2, and a random pick of 2 dials account 102.
                if (loginsArray[i].equals("1,0")) {
                    Log.d(TAG, "i =" + i);
                    tmpStrList.add(i);
                } else {
                    Log.d(TAG, "break");
                }
            }
            if (tmpStrList.size() > 0) {
                int tmp = 0;
                Random random = new Random();
                tmp = random.nextInt(tmpStrList.size()); //随机选取一个在线的账号
                index = tmpStrList.get(tmp);
                Log.d(TAG, "index =" + index);
                channelName = accountsArray[index] + Utils.getCurrentTimeInIntSec();
            }

            // Unlike makeCall, this path opens no call screen, creates no CallInfo and queues no
            // push fallback. It only invites the chosen account as a one-to-one call, and only if
            // the state can move up to WATING.
            if (channelName != null) {
                if (updateCallState(CallState.CALL_WATING, false)) {
                    currentChannelId = channelName;
                    tarUid = Long.parseLong(accountsArray[index]);
                    SoundUtils.muteAudioFocus(true);
                    ringPlay();
                    isCallOut = true;
                    chatType = 0;
                    agoraAPI.channelInviteUser2(channelName, accountsArray[index], "{\"multiple\":" + "0" + "}");
                    Log.d(TAG, "call kefu uid = " + accountsArray[index]);
                }

            } else {
                // No candidate means the busy toast, posted to the handler's looper.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastManagerUtils.showToastForce(R.string.customer_service_busy);
                    }
                });
            }
        }

    }

    @Override
    public void onInviteReceivedByPeer(String channelID, String account, int uid) {
        Log.e(TAG, "onInviteReceivedByPeer channelID = " + channelID + " account = " + account);
        if (channelID.equals(currentChannelId)) {
            // Removes every pending NO_ANSWER message, not only the one for this channel, so no
            // push is sent once the peer has the invite.
            messageHandler.removeMessages(NO_ANSWER);
            Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
            for (ICallStateCallBack callBack : tempBacks) {
                if (callBack != null) {
                    callBack.onInviteReceivedByPeer(channelID, account, uid);
                }
            }
        }

    }

    @Override
    public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
        Log.e(TAG, "onInviteAcceptedByPeer channelID = " + channelID + " account = " + account);
        if (channelID.equals(currentChannelId)) {
            // Moving to CONNECTING starts the 70-second connect timer; if the state was already at
            // CONNECTING or beyond, the ring keeps its state and listeners hear nothing.
            if (updateCallState(CallState.CALL_CONNECTING, false)) {
                ringStop();
                Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
                for (ICallStateCallBack callBack : tempBacks) {
                    if (callBack != null) {
                        callBack.onInviteAcceptedByPeer(channelID, account, uid);
                    }
                }
            }
        }

    }

    @Override
    public void onInviteRefusedByPeer(String channelID, String account, int uid, String reason) {
        Log.e(TAG, "onInviteRefusedByPeer channelID = " + channelID + " account = " + account);
        if (channelID.equals(currentChannelId)) {
            ringStop();
            // Outcome 2 is recorded for an outgoing call and 5 for an incoming one. For one-to-one
            // calls it is reported to the server and shown as a toast.
            if (isCallOut) {
                callType = 2;
            } else {
                callType = 5;
            }
            if (updateCallState(CallState.CALL_IDLE, true)) {
                updateCallInfo(channelID, callType);
                channelKey = null;
                currentChannelId = null;
                SoundUtils.muteAudioFocus(false);
                CallInfo info = removeCallInfo(channelID);
                if (info != null) {
                    if (chatType != GroupCall) {
                        Log.d(TAG, "onChannelLeaved info = " + info.toString());
                        MsgRequestHelper.makeChangeVoipStatusRequest(4, Long.parseLong(info.getTarAccount()), -1, info.getCallState(), info.getCallTime(), 1);
                        judgeCallStateToShow(info.getCallState());
                    }
                }
                Log.d(TAG, "onInviteRefusedByPeer callType = " + callType);
                Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
                for (ICallStateCallBack callBack : tempBacks) {
                    if (callBack != null) {
                        callBack.onInviteRefusedByPeer(channelID, account, uid, reason);
                    }
                }
            }
        }
    }

    @Override
    public void onInviteFailed(String channelID, String account, int uid, int ecode, String reason) {

        // Only failures for the current channel reach listeners; the state stays as it is.
        if (channelID.equals(currentChannelId)) {
            Log.e(TAG, "onInviteFailed channelID = " + channelID + " account = " + account + " ecode = " + ecode);
            Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
            for (ICallStateCallBack callBack : tempBacks) {
                if (callBack != null) {
                    callBack.onInviteFailed(channelID, account, uid, ecode);
                }
            }
        }
    }

    @Override
    public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
        Log.e(TAG, "onInviteEndByPeer channelID = " + channelID + " account = " + account+"==extra=="+extra);
        if (channelID.equals(currentChannelId)) {
            removeAllMessages();
            ringStop();

            // A connected one-to-one call records 7 and logs a connected call. An unconnected
            // incoming one records 5 and logs a missed call ("0", "1"), which can trigger the
            // missed-call prompt. An unconnected outgoing one records 2.
            if (chatType == SingleCall) {
                if (callState == CallState.CALL_CONNETCTED) {
                    callType = 7;
                    updateCallInfo(channelID, callType);
                    System.out.println("wwwwwwwwww=====电话拒接2"+isCallOut);
                    sendVoipMessage(isCallOut, channelID, tarUid, "1", "1" );

                } else {
                    if (isCallOut) {
                        callType = 2;
                    } else {
                        System.out.println("wwwwwwwwww=====电话拒接1"+isCallOut);
                        sendVoipMessage(false, channelID, tarUid, "0", "1" );
                        callType = 5;
                    }
                    updateCallInfo(channelID, callType);
                }

            } else {
                if (isCallOut) {
                    callType = 2;
                } else {
                    callType = 5;
                }
                updateCallInfo(channelID, callType);
            }
            // When no record exists or the call is a group call, the session-end toast (code 3) is
            // shown instead of the stored outcome.
            if (updateCallState(CallState.CALL_IDLE, true)) {
                channelKey = null;
                currentChannelId = null;
                SoundUtils.muteAudioFocus(false);
                CallInfo info = removeCallInfo(channelID);
                if (info != null && chatType != GroupCall) {
                    MsgRequestHelper.makeChangeVoipStatusRequest(4, Long.parseLong(info.getTarAccount()), -1, info.getCallState(), info.getCallTime(), 1);
                    judgeCallStateToShow(info.getCallState());
                } else {
                    judgeCallStateToShow(3);
                }
                // A one-to-one call leaves the channel. For a group call the member count is
                // queried again.
                if (chatType == SingleCall) {
                    agoraAPI.channelLeave(channelID);
                } else {
                    agoraAPI.channelQueryUserNum(channelID);
                }
                Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
                for (ICallStateCallBack callBack : tempBacks) {
                    if (callBack != null) {
                        callBack.onInviteEndByPeer(channelID, account, uid);
                    }
                }
            }
        }
    }

    @Override
    public void onInviteEndByMyself(String channelID, String account, int uid) {
        Log.e(TAG, "onInviteEndByMyself channelID = " + channelID + " account = " + account);
        if (channelID.equals(currentChannelId)) {
            removeAllMessages();
            System.out.println("ringStop=========onInviteEndByMyself");
            System.out.println("wwwwwwwwww=====电话拒接3"+isCallOut);

            // a call that never connected (cancelled, timed out) is recorded as such
            String connected = callState == CallState.CALL_CONNETCTED ? "1" : "0";
            sendVoipMessage(isCallOut, channelID, tarUid, connected, connected);

            ringStop();
            // Outcome 3 is recorded for a connected call and 1 for a timeout set by endCall; a
            // timed-out group call also becomes a notification. Otherwise 4 is recorded for an
            // outgoing call and 6 for an incoming one.
            if (callState == CallState.CALL_CONNETCTED) {
                callType = 3;
                updateCallInfo(channelID, callType);
            } else {
                if (isTimeOut) {
                    callType = 1;
                    updateCallInfo(channelID, callType);
                    if (chatType == GroupCall && callType == 1) {
                        groupCallToNotification(channelID, String.valueOf(tarUid));
                    }
                } else {
                    if (isCallOut) {
                        callType = 4;
                    } else {
                        callType = 6;
                    }
                    updateCallInfo(channelID, callType);
                }
            }
            if (updateCallState(CallState.CALL_IDLE, true)) {
                channelKey = null;
                currentChannelId = null;
                SoundUtils.muteAudioFocus(false);
                Log.d(TAG, "onChannelLeaved callType = " + callType + " tarUid = " + tarUid);
                CallInfo info = removeCallInfo(channelID);
                if (info != null && chatType != GroupCall) {
                    Log.d(TAG, "onChannelLeaved info = " + info.toString());
                    judgeCallStateToShow(info.getCallState());
                } else {
                    judgeCallStateToShow(3);
                }
                // The channel is left for both call types, unlike the peer-ended path.
                agoraAPI.channelLeave(channelID);
                Set<ICallStateCallBack> tempBacks = new HashSet<>(iCallBacks.keySet());
                for (ICallStateCallBack callBack : tempBacks) {
                    if (callBack != null) {
                        callBack.onInviteEndByMyself(channelID, account, uid);
                    }
                }

            }
        }
    }

    @Override
    public void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Log.e(TAG, "onFirstRemoteVideoDecoded uid = " + uid + "  width = " + width + " height = " + height + " elapsed = " + elapsed);
        // Engine callbacks iterate the live key set, so a listener must not register or unregister
        // an EngineCallBack while one is being dispatched. This holds for every engine event
        // below.
        Set<EngineCallBack> tempBacks = engineCallBacks.keySet();
        for (EngineCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        Log.e(TAG, "onFirstRemoteVideoDecoded uid = " + uid + "  width = " + width + " height = " + height + " elapsed = " + elapsed);
        Set<EngineCallBack> tempBacks = engineCallBacks.keySet();
        for (EngineCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.e(TAG, "onJoinChannelSuccess channel = " + channel + "  uid = " + uid + " elapsed = " + elapsed);
        Set<EngineCallBack> tempBacks = engineCallBacks.keySet();
        for (EngineCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Log.e(TAG, "onUserOffline localUid = " + LoginUserManager.getInstance().getLoginUid() + " uid = " + uid + "  reason = " + reason);
        // For a one-to-one call, each offline report queues another DELAY_TO_OFFLINE message 30 s
        // later. If the peer rejoins, reconnects or the messages are cleared, the call survives.
        // Group calls forward the report at once.
        if (chatType == SingleCall) {
            if (reason != DELAY_TO_OFFLINE) {
                mHandler.sendEmptyMessageDelayed(DELAY_TO_OFFLINE, 30 * 1000);
            } else {
                // The peer (tarUid) still offline after the grace ends the call, incoming calls
                // included.
                if (currentChannelId != null && uid == (int) tarUid) {
                    endCall(currentChannelId, String.valueOf(tarUid), false);
                    Set<EngineCallBack> tempBacks = engineCallBacks.keySet();
                    for (EngineCallBack callBack : tempBacks) {
                        if (callBack != null) {
                            callBack.onUserOffline(uid, reason);
                        }
                    }
                }
            }
        } else {
            Set<EngineCallBack> tempBacks = engineCallBacks.keySet();
            for (EngineCallBack callBack : tempBacks) {
                if (callBack != null) {
                    callBack.onUserOffline(uid, reason);
                }
            }
        }
    }

    /**
     * Set by onLoginSuccess; it decides which login route onNetworkChanged takes.
     */
    private boolean autoVoipInited = false;
    private boolean callTimeEnd = true;
    private Timer callTimer = new Timer();
    /**
     * Counts connected seconds and writes the elapsed time into the current CallInfo on every tick
     * until callTimeEnd is set.
     */
    private class CallTimerTask extends TimerTask {
        private long callTime = 0;

        @Override
        public void run() {
            if (!callTimeEnd) {
                callTime++;
                updateCallInfoTime(currentChannelId, callTime, getDateTime());
            } else {
                Log.e(TAG, "callTime   finish");
                cancel();
            }
            Log.e(TAG, "callTime = " + callTime);
        }

        public String getDateTime() {
            // For example, after 65 ticks the formatter receives 65000 ms.
            return DateUtils.getCallTime(callTime * 1000);
        }

    }

    @Override
    public void onExtraCallback(int type, Object... data) {
        switch (type) {
            case 1:
                Log.e(TAG, "EVENT_TYPE_ON_USER_JOINED account = " + data[0]);
                // In the event logged as EVENT_TYPE_ON_USER_JOINED, a one-to-one call cancels its
                // pending teardowns. The first peer to arrive during an active call moves the
                // state to CONNETCTED, which ends the connect timer and starts the call timer.
                if (chatType == SingleCall) {
                    mHandler.removeMessages(DELAY_TO_OFFLINE);
                    mHandler.removeMessages(CALL_END_BY_NETWORK);
                }
                if (currentChannelId != null) {
                    if (callState != CallState.CALL_IDLE) {
                        if (updateCallState(CallState.CALL_CONNETCTED, false)) {
                            callTimeEnd = false;
                            callTimer.schedule(new CallTimerTask(), 1000, 1000);
                        }
                    }
                }
                break;
            case 2:
                // Leaving the channel makes the running CallTimerTask cancel itself on its next
                // tick.
                Log.e(TAG, "EVENT_TYPE_ON_LEAVE_CHANNEL");
                callTimeEnd = true;
                break;
            case 13:
                final int netWorkState = (int)data[0];
                Log.e(TAG, "onExtraCallback EVENT_TYPE_ON_APP_ERROR netWorkState = " + netWorkState);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For a network state of 4, only the weak-network toast is shown. For 5,
                        // the call ends after 20 s through CALL_END_BY_NETWORK unless a peer
                        // rejoin, reconnect or removeAllMessages cancels it first.
                        if (netWorkState == 4) {
                            ToastManagerUtils.showToastForce(R.string.network_weak);
                        } else if (netWorkState == 5) {
                            ToastManagerUtils.showToastForce(R.string.network_connect);
                            mHandler.sendEmptyMessageDelayed(CALL_END_BY_NETWORK, 20 * 1000);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // Every event type, handled above or not, is forwarded to the engine listeners afterwards.
        Set<EngineCallBack> tempBacks = engineCallBacks.keySet();
        for (EngineCallBack callBack : tempBacks) {
            if (callBack != null) {
                callBack.onExtraCallback(type, data);
            }
        }
    }

    /**
     * Stores the invite as the single group notification and broadcasts "group_call_noti"; later
     * member counts for the same channel send "group_call_noti_update".
     */
    public void groupCallToNotification(String channelID, String account) {
        putGroupCallInfo(channelID, account);
        sendgroupCallBroadcast(channelID, false);

    }

    private void putGroupCallInfo(String channelID, String account) {
        // Only one group invite is kept; any earlier one is discarded. A non-numeric account
        // throws NumberFormatException. An inviter whose profile is not stored yet is kept by uid
        // alone, so entering the call can still accept the invite.
        groupCallInfoMap.clear();
        GroupCallInfo info = new GroupCallInfo();
        info.setChannelID(channelID);
        long inviterUid = Long.parseLong(account);
        JyUser tarUser = UserStore.getInstance(application, LoginUserManager.getInstance().getLoginUid()).getUserInfoStore().getUserInfoByUid(inviterUid);
        if (tarUser == null) {
            tarUser = new JyUser();
            tarUser.setUid(inviterUid);
        }
        info.setTarUser(tarUser);
        groupCallInfoMap.put(channelID, info);
    }

    /**
     * Counts for channels that are not the stored group invite are ignored.
     */
    private void updateGroupCallInfoCount(String channelID, int count) {
        Log.e(TAG, "updateGroupCallInfoCount channelID = " + channelID);
        GroupCallInfo info = groupCallInfoMap.get(channelID);
        if (info != null) {
            info.setChannelID(channelID);
            info.setUserCount(count);
            groupCallInfoMap.put(channelID, info);
            sendgroupCallBroadcast(channelID, true);
        }
    }

    /**
     * isUpdate picks the action: false for a new notification, true for a member-count change.
     * Only the channel id travels in the intent.
     */
    private void sendgroupCallBroadcast(String channelID, boolean isUpdate) {
        Log.e(TAG, "sendgroupCallBroadcast channelID = " + channelID + " currentChannelId = " + currentChannelId + " callState = " + callState);
        Intent intent = new Intent();
        intent.putExtra("channelID", channelID);
        if (!isUpdate) {
            intent.setAction("group_call_noti");
        } else {
            intent.setAction("group_call_noti_update");
        }
        application.sendBroadcast(intent);
    }

    public void setGroupNotiVisible(Context context, boolean isVisible) {
        Log.e(TAG, "agora setGroupNotiVisible isVisible = " + isVisible);
        Intent intent = new Intent();
        intent.setAction("group_call_view_visibility");
        intent.putExtra("isVisible", isVisible);
        context.sendBroadcast(intent);
    }

    /**
     * Clears only the two teardown timers; pending DELAY_TO_DISPLAY and MISS_CALL_END messages
     * stay queued.
     */
    public void removeAllMessages() {
        mHandler.removeMessages(DELAY_TO_OFFLINE);
        mHandler.removeMessages(CALL_END_BY_NETWORK);
    }

    @Override
    public void onNetworkChanged(int networkType) {
        Log.e(TAG, "agora onNetworkChanged==" + networkType);
        // For -1 nothing is done here, even during a connected call.
        if (-1 == networkType) {
            if (callState == AgoraManager.CallState.CALL_CONNETCTED) {
            }
        } else {

            // This setting is read only for the log message below.
            int bind_status = Settings.Secure.getInt(application.getContentResolver(), "user_setup_complete", 0);
            LogUtils.d("aaaa====加载网络==="+bind_status);
            LogUtils.d("token===="+!TextUtils.isEmpty(MyApplication.getInstance().getLoginToken()) + "==autoVoipInited=="+autoVoipInited);
                // Before the first SDK login succeeds, a reconnected network starts the full
                // chain: server login with the stored mobile, then a signaling key, then the SDK
                // login. After that, only the SDK login is repeated, and only when the SDK is not
                // logged in.
                if (!autoVoipInited) {
                        if (MyApplication.getQLoveProductVersion() != -1) {
                            QueryAccountBean bean = new Gson().fromJson(DataProviderUtil.queryAccountData(MyApplication.getAppContext()), QueryAccountBean.class);
                            if (bean != null && bean.user != null) {
                                String mobileStr = bean.user.mobile;
                                if (!TextUtils.isEmpty(mobileStr)) {
                                    voipLogin(mobileStr);
                                }
                            }
                        }
                } else {
                    if (!getInstance().isLogin()) {
                        login(application);
                    }
                }
        }
    }
    private void voipLogout(final String mobileStr) {
        // Clears the stored preferences after a successful server logout and then logs in again
        // with the same mobile.
        RetrofitFactory.getDefault(1).logout().compose(compose())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<Object> baseEntity) {
                        SPUtils.clearSP();
                        voipLogin(mobileStr);
                    }

                    @Override
                    public void onResponseError(String errorMsg) {
                    }
                });
    }
    private void voipLogin(final String mobile) {
        RetrofitFactory.getDefault(1).login(mobile, MyApplication.getType()).compose(compose())
                .subscribe(new BaseSubscriber<LoginResultBean>() {
                    @Override
                    public void onResponseSuccess(BaseEntity<LoginResultBean> baseEntity) {
                        LoginResultBean bean = baseEntity.getData();

                        // A code of 0 stores the token, name, mobile, voip id and avatar, then
                        // requests a signaling key for the new voip id; other codes end the chain
                        // silently.
                        if (baseEntity != null && baseEntity.getCode() == 0) {
                            LogUtils.d("bbb======token==2=="+!TextUtils.isEmpty(bean.user.token));
                            PreferencesUtils.putString(application, "def", "LOGINTOKEN", bean.user.token);
                            SPUtils.setUserName(bean.voip_user.nickname);
                            if (!TextUtils.isEmpty(mobile)) {
                                SPUtils.setMobile(mobile);
                            }
                            SPUtils.setVoipID(bean.voip_user.id);
                            if (!TextUtils.isEmpty(bean.voip_user.avatar)) {
                                SPUtils.setUserHeadImg(bean.voip_user.avatar);
                            }
                            LogUtils.d("登录成功aaaa");
                            agoraLogin(""+bean.voip_user.id);
                        }
                    }

                    @Override
                    public void onResponseError(String errorMsg) {
                    }
                });
    }

    private void agoraLogin(String sessionToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", sessionToken);
        params.put("expiredTimeLength", "2592000");
        // An empty key is ignored. A non-empty key goes through setSignalingKey, which stores it
        // and performs the SDK login.
        Flowable<BaseEntity<String>> flowable = RetrofitFactory.getDefault(1).getSignalKey(params);
        flowable.compose(compose()).subscribe(new BaseSubscriber2<String>() {
            @Override
            public void onHandleSuccess(String kes) {

                if (!TextUtils.isEmpty(kes)){
                    AgoraManager.getInstance().setSignalingKey(kes);
                }
            }

            @Override
            public void onHandleError(String errorMsg) {
            }
        });
    }

    /**
     * Runs the request on the I/O scheduler and delivers results on the Android main thread, so
     * the subscribers above may touch preferences and the UI.
     */
    protected <T> FlowableTransformer<T, T> compose() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> flowable) {
                return flowable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription disposable) {

                    }
                }).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    /**
     * Engine-side listener. Apart from onUserOffline in one-to-one calls, which waits for the
     * 30-second grace, every event reaches it immediately after this class has reacted.
     */
    public interface EngineCallBack {
        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onExtraCallback(int type, Object... data);
    }
}
