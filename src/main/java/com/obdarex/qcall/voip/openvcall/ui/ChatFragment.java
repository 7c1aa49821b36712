/*
 * Drives the video call screen for both sides of a call. Before the call connects, it shows a
 * waiting view with the peer's name, avatar and number and accept or hang-up buttons. Once in
 * session, it shows a grid of video surfaces and a floating operation bar. Each SHOW_VIEW shows
 * the bar and schedules it to hide 5 seconds later. Video surfaces live in mUidsList keyed by uid:
 * the local preview starts under key 0 and is re-keyed on join, remote surfaces are added when a
 * user-joined extra callback arrives, and they are removed on onUserOffline. Engine callbacks are
 * posted to the UI thread before they touch views or the map, and tapping a tile swaps between the
 * grid and a full-screen view of one uid.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseQloveGetUserInfoByUidEntity;
import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.avatar.AvatarUtils;
import com.obdarex.qcall.voip.openvcall.model.AGEventHandler;
import com.obdarex.qcall.voip.openvcall.model.User;
import com.obdarex.qcall.voip.propeller.Constant;
import com.obdarex.qcall.voip.propeller.UserStatusData;
import com.obdarex.qcall.voip.propeller.VideoInfoData;
import com.obdarex.qcall.voip.utils.CoreDisplayHelper;
import com.obdarex.qcall.voip.utils.DebugUtil;
import com.obdarex.qcall.voip.utils.ToastManagerUtils;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.qcall.voip.views.JyCustomSessionTimeTextView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the engine event sink through AGEventHandler and as the single click listener for every
 * call button wired in initUIandEvent.
 */
public class ChatFragment extends ChatBaseFragment implements AGEventHandler, View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(ChatFragment.class);

    private View hangup;           //点击结束通话
    private View accept;           //点击接听
    private View endcall;           //结束通话图标
    private View camera;            //开关摄像头
    private View switchCamera;      //前后摄像头切换
    private View voiceMute;         //开关麦克风
    private View switchToVoice;     //免提

    private RelativeLayout sessionOperationLayout;      //通话界面的操作浮层
    private LinearLayout acceptOperationLayout;         //播呼叫通知的布局
    private View acceptLayout;
    private GridVideoViewContainer mGridVideoViewContainer;
    private RelativeLayout BigContainer;                //放大模式下的布局

    private TextView waitUserText;                      //等待中的info

    private TextView userName;                          //显示名字
    private ImageView userAvatar;                       //显示大头像
    private TextView userNumber;                        //显示电话号

    /**
     * Values are SoftReferences, so get() can return null once the garbage collector clears a
     * surface that nothing else holds. Every read and write of this map happens inside
     * runOnUiThread or UI callbacks.
     */
    private final HashMap<Integer, SoftReference<SurfaceView>> mUidsList = new HashMap<>(); // uid = 0 || uid == creator id
    /**
     * Stays at zero until the first sendChannelMsg call. Any value of zero or below makes the next
     * send try to create a stream again.
     */
    private int mDataStreamId;
    private InChannelMessageListAdapter mMsgAdapter;

    /**
     * Kept to at most 16 entries by notifyMessageChanged.
     */
    private ArrayList<com.obdarex.qcall.voip.openvcall.model.Message> mMsgList;

    private static final int SHOW_VIEW = 1002;          //显示狂浮层
    private static final int HIDE_VIEW = 1001;          //隐藏框浮层
    /**
     * Both DISABLE_VIDEO and SWITCH_CAMERA are posted with a 500 ms delay after removing any
     * pending copy, so a burst of taps collapses into one engine call.
     */
    private static final int DISABLE_VIDEO = 1030;      //关闭摄像头延时
    private static final int SWITCH_CAMERA = 1040;      //前后摄像头切换延时

    private ViewGroup title;                            //头部标题布局
    private JyCustomSessionTimeTextView chatTime;       //通话时间显示

    private View waitUserPreView;                  //通话中全屏预览

    private View viewContent;                               //返回根布局

    /**
     * Starts true and flips only when the engine accepts the mute call in DISABLE_VIDEO handling.
     * The tap handler reads it to refuse enlarging your own tile while the camera is off, and it
     * also decides whether the switch-camera button shows.
     */
    private volatile boolean isLocalVideoEnable = true;

    /**
     * Reapplied to the engine's local audio stream in onJoinChannelSuccess.
     */
    private volatile boolean mAudioMuted = false;

    /**
     * Flipped on each microphone tap and drives both the engine mute call and the microphone icon.
     */
    private volatile boolean isMuteSelf = false;

    /**
     * handler处理 界面浮层的显示与隐藏
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the thread that created the fragment, so the view changes below happen on
            // the UI thread.
            switch (msg.what) {
                case HIDE_VIEW:
                    Log.e("showTest","HIDE_VIEW");
                    sessionOperationLayout.setVisibility(View.GONE);
                    break;
                case SHOW_VIEW:
                    Log.e("showTest","SHOW_VIEW");
                    // Cancels the pending hide before scheduling a new one, so only one timer is
                    // live. Each interaction then gives a full 5 seconds of visibility instead of
                    // being cut short by an older timer.
                    mHandler.removeMessages(HIDE_VIEW);
                    sessionOperationLayout.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(HIDE_VIEW,5000);
                    break;
                case DISABLE_VIDEO:         //开关摄像头隐藏与显示画面
                    // Passes the current enabled flag as the mute argument, so an enabled camera
                    // gets muted and a disabled one unmuted. The flag flips only on a return of 0,
                    // so it keeps following the engine's state. Example: enabled true, mute(true)
                    // returns 0, the flag becomes false, the icon switches and the local tile gets
                    // status 1.
                    if (rtcEngine().muteLocalVideoStream(isLocalVideoEnable) == 0) {
                        isLocalVideoEnable = !isLocalVideoEnable;

                        switchVideoIcon();
                        // The local tile is keyed by the login uid, narrowed from its long value
                        // to int to match the map keys.
                        doHideTargetView((int) LoginUserManager.getInstance().getLoginUid(), !isLocalVideoEnable);
                    }
                    break;
                case SWITCH_CAMERA:
                        // The activity's facing flag is toggled only when the engine confirms the
                        // switch, so the two stay in step.
                        if (rtcEngine().switchCamera() == 0) {
                            mActivity.setPreFacing(!mActivity.isPreFacing());
                        }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * bigUid: 放大显示的uid，-1 表示没有
     * mLayoutType: 0 默认布局, 1 选中一个大像框
     */
    private int bigUid = -1;
    /**
     * Set to LAYOUT_TYPE_BIG only by switchToBigVideoView and back to LAYOUT_TYPE_DEFAULT at the
     * end of switchToDefaultVideoView. The tile tap handler and doRenderRemoteUi both branch on
     * it.
     */
    public int mLayoutType = LAYOUT_TYPE_DEFAULT;
    public static final int LAYOUT_TYPE_DEFAULT = 0;
    public static final int LAYOUT_TYPE_BIG = 1;


    public static ChatFragment newInstance() {
        // Attaches an empty argument Bundle; the fragment reads its call details from the hosting
        // activity instead.
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initResponseEventIDSupported() {
        super.initResponseEventIDSupported();
        // Runs after super so this id is added to the base class's list rather than replacing it.
        mRegisterEvent.add(41006);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the channel join at creation time when the manager reports a connecting state.
        // The join result arrives later through onJoinChannelSuccess.
        if (AgoraManager.getInstance().isConnecting()) {
            AgoraManager.getInstance().joinChannel(mActivity.getChannelId());
        }
        if (mActivity.isCallOut()) {
            // For outgoing calls the activity's pending message 8010 is dropped here. Accept and
            // hang-up also drop the same code.
            mActivity.removeHandlerMsg(8010);
        }
        // Forces speakerphone on at the start of each call screen.
        resetSetting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's own layout_ attributes from the XML are
        // not applied here.
        View view = inflater.inflate(R.layout.activity_chat_voip, null);
        viewContent = view;
        initUIandEvent(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the camera icon on every resume so it matches isLocalVideoEnable after the
        // screen returns to the foreground.
        initData();
    }

    ////////////////////////界面回调//////////////////

    /**
     * 刷新摄像头图标
     */
    private void initData() {
        switchVideoIcon();
    }

    /**
     * 切换免提并更新图标
     */
    private void onSwitchToHandFreeClicked() {
        // Toggles based on the engine's current speakerphone state rather than a local flag. On
        // success it reads the state back, stores it on the activity and updates the icon.
        // Example: speaker on, set(false) returns 0, so false is stored and the grey icon is
        // shown.
        int ret = rtcEngine().setEnableSpeakerphone(!rtcEngine().isSpeakerphoneEnabled());
        if (ret == 0) {
            mActivity.lastSpeakerphoneEnabled = rtcEngine().isSpeakerphoneEnabled();
            showIsSpeakerphoneEnabled(rtcEngine().isSpeakerphoneEnabled());
        }
    }

    @Override
    public void showIsSpeakerphoneEnabled(boolean isSpeakerphoneEnabled) {
        if (isSpeakerphoneEnabled) {
            // Picks one of two drawables; the speaker state itself is not changed here.
            switchToVoice.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_mianti));
        } else {
            switchToVoice.setBackground(mActivity.getResources().getDrawable(R.mipmap.button_mianti_n_m));
        }
    }

    @Override
    public void updateUserInfo(JyUser self, JyUser mP2pUserInfo) {
        // A null peer leaves the waiting view untouched.
        if (mP2pUserInfo != null) {
            // A peer whose uid equals the integer resource gets a fixed name string and fixed
            // avatar instead of its profile data.
            if (mP2pUserInfo.getUid() == Utils.getInteger(R.integer.qinjian_kefu_number)) {
                userName.setText(R.string.qinjian_kefu);
                AvatarUtils.loadGroupAvatar("", R.mipmap.ui_kefu_new, userAvatar);
            } else {
                userName.setText(CoreDisplayHelper.getDisplayUserName(mP2pUserInfo));
                // The avatar url is passed together with a fallback drawable resource.
                AvatarUtils.loadGroupAvatar(mP2pUserInfo.getAvatar(), R.mipmap.button_niming_n_s, userAvatar);
            }

            // TextUtils.isEmpty treats null and "" alike, so either one hides the number row.
            if (!TextUtils.isEmpty(mP2pUserInfo.getMobile())) {
                userNumber.setVisibility(View.VISIBLE);
                userNumber.setText(mP2pUserInfo.getMobile());
            } else {
                userNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("dataTest", "onPause");
    }

    private void resetSetting() {
        // Only turns speakerphone on; it never turns it off.
        if (!rtcEngine().isSpeakerphoneEnabled()) {
            rtcEngine().setEnableSpeakerphone(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("dataTest", "onStop");
    }

    /**
     * 根据是否在通话中切换等待界面与通话界面
     * @param isInsession
     */
    @Override
    public void loadSession(final boolean isInsession) {
        super.loadSession(isInsession);
        // Posted to the UI thread so it can be called from engine or network callback threads.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped entirely when called before onCreateView has found these views.
                if (sessionOperationLayout != null && acceptOperationLayout != null) {
                    if (isInsession) {
                        //预览显示关闭
                        mGridVideoViewContainer.setVisibility(View.VISIBLE);
                        waitUserPreView.setVisibility(View.GONE);
                        //操作类显示
                        title.setVisibility(View.VISIBLE);
                        acceptOperationLayout.setVisibility(View.GONE);
                        //初始化显示浮层
                        mHandler.sendEmptyMessage(SHOW_VIEW);
                    } else {

                        if (AgoraManager.getInstance().getCallState() == 3){
                            //已进入对方通话界面，需提示对方接听状态
                            waitUserText.setText(getResources().getString(R.string.voip_connecting));
                        }
                        //预览显示打开
                        mGridVideoViewContainer.setVisibility(View.GONE);
                        waitUserPreView.setVisibility(View.VISIBLE);
                        //操作类显示关闭
                        title.setVisibility(View.INVISIBLE);
                        sessionOperationLayout.setVisibility(View.GONE);
                        acceptOperationLayout.setVisibility(View.VISIBLE);

                        /**
                         *   非呼出方且为群呼时显示接听按钮
                         */
                        if (!mActivity.isCallOut() && mActivity.isGroupCall()) {
                            acceptLayout.setVisibility(View.VISIBLE);
                        } else {
                            acceptLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化基本事件和布局
     * @param view
     */
    protected void initUIandEvent(View view) {

        mGridVideoViewContainer = (GridVideoViewContainer) view.findViewById(R.id.grid_video_view_container);
        mGridVideoViewContainer.setItemEventHandler(new VideoViewEventListener() {

            @Override
            public void onItemDoubleClick(View v, Object item) {
            }

            @Override
            public void onItemSingleClick(View v, Object item) {
                // Logs every single tap together with the current layout type.
                log.debug("onItemDoubleClick " + v + " " + item + " " + mLayoutType);

                // Grid items are UserStatusData. A uid of 0 in an item is mapped to the configured
                // own uid before any comparison.
                UserStatusData user = (UserStatusData) item;

                int uid;
                if (user.mUid == 0) {
                    uid = config().mUid;    //0 代表自己
                } else {
                    uid = user.mUid;
                }

                if (mLayoutType == LAYOUT_TYPE_DEFAULT) {
                    // In the grid, a tap enlarges the tile unless it is your own tile with the
                    // camera off, or the tile's status is 1, the same value doHideTargetView uses
                    // for hidden video. Example: a remote tile with status 0 enlarges. In the big
                    // layout, any tap on a grid item returns to the grid.
                    if ((uid != LoginUserManager.getInstance().getLoginUid() || isLocalVideoEnable) && user.mStatus.intValue() != 1) {
                        switchToBigVideoView(uid);
                    }
                } else {
                    switchToDefaultVideoView(false);
                }
            }
        });
        mGridVideoViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e(TAG,"mGridVideoViewContainer onTouch");
                // Every touch on the grid shows the bar. Returning false leaves the event
                // unconsumed, so the item tap handling above still runs.
                mHandler.sendEmptyMessage(SHOW_VIEW);
                return false;
            }
        });

        // Creates the local preview surface and binds it to the activity's local uid before the
        // join result is known.
        SurfaceView surfaceV = RtcEngine.CreateRendererView(mActivity.getApplicationContext());
        rtcEngine().setupLocalVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, ((int) mActivity.mLocalUid)));
        // Keeps the surface below the window, so the overlay controls draw over the video.
        surfaceV.setZOrderOnTop(false);
        surfaceV.setZOrderMediaOverlay(false);

        BigContainer = (RelativeLayout) view.findViewById(R.id.big_container);
        acceptOperationLayout = (LinearLayout) view.findViewById(R.id.view_accept_operation);
        sessionOperationLayout = (RelativeLayout) view.findViewById(R.id.view_session_operation);

        /**
         * 同意
         */
        accept = view.findViewById(R.id.voip_accept_icon);
        acceptLayout = view.findViewById(R.id.voip_accept);
        /**
         * 拒绝
         */
        hangup = view.findViewById(R.id.voip_accept_hangup_icon);

        waitUserPreView = view.findViewById(R.id.voip_video_wait_user);
        userName = (TextView) view.findViewById(R.id.voip_video_wait_user_name);
        userAvatar = (ImageView) view.findViewById(R.id.voip_video_wait_user_avatar);
        userNumber = (TextView) view.findViewById(R.id.voip_video_wait_user_number);
        accept.setOnClickListener(this);
        hangup.setOnClickListener(this);

        //结束通话
        endcall = view.findViewById(R.id.voip_video_hangup_icon);
        //关闭摄像头
        camera = view.findViewById(R.id.voip_camera_icon);
        //切换摄像头前后
        switchCamera = view.findViewById(R.id.voip_change_camera_icon);
        //声音开关
        voiceMute = view.findViewById(R.id.voip_video_mute_icon);
        //免提
        switchToVoice = view.findViewById(R.id.voip_change_audio_icon);


        camera.setOnClickListener(this);
        switchCamera.setOnClickListener(this);
        voiceMute.setOnClickListener(this);
        switchToVoice.setOnClickListener(this);
        endcall.setOnClickListener(this);


        waitUserText = (TextView) view.findViewById(R.id.voip_video_wait);
        // The waiting text differs between caller and callee.
        if (mActivity.isCallOut()){
            waitUserText.setText(getString(R.string.video_call_out_wait));
        } else {
            waitUserText.setText(getString(R.string.vudio_group_call_in_wait));
        }

        //标题 计时器
        title = (ViewGroup) view.findViewById(R.id.group_chat_title);
        chatTime = (JyCustomSessionTimeTextView) view.findViewById(R.id.group_chat_time);

        // Key 0 is a placeholder for the local preview until onJoinChannelSuccess moves it under
        // the real uid.
        mUidsList.put(0, new SoftReference<>(surfaceV));  // get first surface view
        mGridVideoViewContainer.initViewContainer(mActivity.getApplicationContext(), 0, mUidsList); // first is now full view
        initMessageList();
    }

    /**********************Agora RTC Start **********************/

    /**
     * 创建信息管理
     */
    private void initMessageList() {
        mMsgList = new ArrayList<>();
        mMsgAdapter = new InChannelMessageListAdapter(getActivity(), mMsgList);
        // Stable ids let the adapter match items across notifyDataSetChanged calls.
        mMsgAdapter.setHasStableIds(true);
    }

    /**
     * 信息变化后通过adapter通知view
     * @param msg
     */
    private void notifyMessageChanged(com.obdarex.qcall.voip.openvcall.model.Message msg) {
        // Messages are appended at the end, so index 0 is always the oldest.
        mMsgList.add(msg);

        int MAX_MESSAGE_COUNT = 16;
        // One message is added per call, so the list reaches at most 17 entries and the loop
        // removes just index 0. Example: the 17th message drops the first one, leaving 16.
        if (mMsgList.size() > MAX_MESSAGE_COUNT) {
            int toRemove = mMsgList.size() - MAX_MESSAGE_COUNT;
            for (int i = 0; i < toRemove; i++) {
                mMsgList.remove(i);
            }
        }

        mMsgAdapter.notifyDataSetChanged();
    }

    /**
     * 客户端与客户端进行消息发送
     * @param msgStr
     */
    private void sendChannelMsg(String msgStr) {

        RtcEngine rtcEngine = rtcEngine();
        // The stream is created once, ordered and reliable, and its id is reused on later sends.
        if (mDataStreamId <= 0) {
            mDataStreamId = rtcEngine.createDataStream(true, true); // Ordered data stream
        }

        // A negative id means creation failed. The error is logged and shown as a forced toast,
        // and nothing is sent.
        if (mDataStreamId < 0) {
            String errorMsg = "Create data stream error happened " + mDataStreamId;
            log.warn(errorMsg);
            ToastManagerUtils.showToastForce(errorMsg);
            return;
        }

        byte[] encodedMsg;
        try {
            // Encoded as UTF-8 to match the decoding of incoming data messages, with the platform
            // default charset as a fallback.
            encodedMsg = msgStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedMsg = msgStr.getBytes();
        }

        rtcEngine.sendStreamMessage(mDataStreamId, encodedMsg);
    }

    /**
     * 清除已绘制的视频框
     */
    protected void deInitUIandEvent() {
        // Posted so the map is cleared on the same thread that reads and writes it everywhere
        // else.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUidsList.clear();
            }
        });
    }

    /**
     * 资源回收
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the session timer before the video map is cleared.
        chatTime.endTime();
        deInitUIandEvent();
    }

    /**
     * 视频对象 进行 显示隐藏
     * @param targetUid
     * @param hide
     */
    private void doHideTargetView(int targetUid, boolean hide){
        // Builds a one-entry status map for the target uid. The volume argument is null, so the
        // grid updates only that tile's status.
        HashMap<Integer, Integer> status = new HashMap<>();
        // 1: 视频关闭, 0: 视频开启
        status.put(targetUid, hide ? 1 : 0);
        Log.e(TAG,"doHideTargetView targetUid = "+targetUid + "  hide = "+ hide);
        mGridVideoViewContainer.notifyUiChanged(mUidsList, targetUid, status, null);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Only logs; the tile is un-hidden when the first frame renders instead, in
        // onFirstRemoteVideoFrame.
        Log.e(TAG,"onFirstRemoteVideoDecoded uid = "+uid);
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        Log.e(TAG,"onFirstRemoteVideoFrame uid = "+uid);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the hidden status once real frames arrive, so the remote tile shows video
                // instead of its placeholder.
                doHideTargetView(uid, false);
            }
        });
    }

    /**
     *  添加远端视频
     * @param uid
     */
    private void doRenderRemoteUi(final int uid) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG,"doRenderRemoteUi uid = "+uid);
                // Returns early if the activity is finishing, since there is no screen left to
                // update.
                if (mActivity.isFinishing()) {
                    return;
                }

                // Repeated join events for the same uid create only one surface and canvas.
                if (mUidsList.containsKey(uid)) {
                    return;
                }
                Log.e(TAG,"doRenderRemoteUi 2 uid = "+uid);
                SurfaceView surfaceV = RtcEngine.CreateRendererView(mActivity.getApplicationContext());
                mUidsList.put(uid, new SoftReference<>(surfaceV));

                // In the grid, the layout is redrawn with the new tile. In big mode, an enlarged
                // uid is rebuilt so it stays full-screen, and without one the screen falls back to
                // the grid.
                boolean useDefaultLayout = mLayoutType == LAYOUT_TYPE_DEFAULT;
                surfaceV.setZOrderOnTop(false);
                surfaceV.setZOrderMediaOverlay(false);
                rtcEngine().setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                if (useDefaultLayout) {
                    switchToDefaultVideoView(true);
                } else {
                    if (bigUid == -1) {
                        switchToDefaultVideoView(true);
                    } else {
                        switchToBigVideoView(bigUid);
                    }
                }
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onJoinChannelSuccess uid =" + uid);
                if (mActivity.isFinishing()) {
                    return;
                }
                // 本地预览视图从临时 key 0 移到实际 uid 下
                SoftReference<SurfaceView> local = mUidsList.remove(0);
                if (local != null) {
                    mUidsList.put(uid, local);
                    // Reapplies the fragment's current audio and video mute flags to the engine
                    // once joined. This happens only when the key-0 preview was found and moved.
                    rtcEngine().muteLocalAudioStream(mAudioMuted);
                    rtcEngine().muteLocalVideoStream(!isLocalVideoEnable);
                }
            }
        });
    }

    /**
     * 远端用户离线
     * @param uid
     * @param reason
     */
    @Override
    public void onUserOffline(final int uid, int reason) {
        Log.e(TAG,"onUserOffline uid = "+uid+" reason = "+reason);
        // Posted here, and doRemoveRemoteUi posts again, so removal runs after the callbacks
        // already queued on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doRemoveRemoteUi(uid);
            }
        });
    }

    @Override
    public void onExtraCallback(final int type, final Object... data) {
        // Every extra engine event is handled on the UI thread and dropped when the activity is
        // finishing.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }

                doHandleExtraCallback(type, data);
            }
        });
    }

    /**
     * Each event type fixes a positional payload: type 1 and types 3, 6 and 7 carry a uid in
     * data[0]; 3 adds bytes, while 6 and 7 add a boolean; 8 carries a volume array; 9 carries a
     * code and text; 10 carries stats; 13 carries a subtype. The casts throw ClassCastException on
     * any other layout.
     */
    private void doHandleExtraCallback(int type, Object... data) {
        int peerUid;
        boolean muted;

        switch (type) {
            case 1:     // 远端用户加入
                Log.e(TAG,"doHandleExtraCallback EVENT_TYPE_ON_USER_JOINED uid = "+(Integer) data[0]);
                doRenderRemoteUi((Integer) data[0]);
                break;

            case 8:     // 说话者音量
                IRtcEngineEventHandler.AudioVolumeInfo[] infos = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];

                // Entries with uid 0 are skipped. A report holding only such an entry is dropped
                // without a grid update.
                if (infos.length == 1 && infos[0].uid == 0) {
                    break;
                }

                HashMap<Integer, Integer> volume = new HashMap<>();

                for (IRtcEngineEventHandler.AudioVolumeInfo each : infos) {
                    int peerUid1 = each.uid;
                    int peerVolume = each.volume;

                    if (peerUid1 == 0) {
                        continue;
                    }

                    volume.put(peerUid1, peerVolume);
                }
                // Volumes are passed with a null status map, so only speaking indicators change.
                mGridVideoViewContainer.notifyUiChanged(mUidsList, config().mUid, null, volume);
                break;

            case 3:     // 数据通道消息

                peerUid = (Integer) data[0];
                byte[] content = (byte[]) data[1];

                // Bytes are decoded with the platform default charset, which on Android is UTF-8.
                // The sender's uid doubles as its display name.
                notifyMessageChanged(new com.obdarex.qcall.voip.openvcall.model.Message(new User(peerUid, String.valueOf(peerUid)), new String(content)));
                break;

            case 9:     // 媒体错误
                int error = (int) data[0];
                String description = (String) data[1];
                // Media errors appear as a message from a user with uid 0 and a null name, text
                // formatted as "code description".
                notifyMessageChanged(new com.obdarex.qcall.voip.openvcall.model.Message(new User(0, null), error + " " + description));
                break;

            case 6:     // 远端视频开关
                peerUid = (Integer) data[0];
                muted = (boolean) data[1];
                Log.e(TAG,"EVENT_TYPE_ON_USER_VIDEO_MUTED peerUid = "+peerUid+" muted = "+muted);
                Log.e("UITest","EVENT_TYPE_ON_USER_VIDEO_MUTED peerUid = "+peerUid+"  muted = "+(muted ? 1 : 0));

                // A remote video mute reuses the same hide path as the local camera toggle: muted
                // gives status 1, unmuted gives 0.
                doHideTargetView(peerUid,muted);
                break;

            case 7:     // 远端音频开关
                peerUid = (Integer) data[0];
                muted = (boolean) data[1];

                HashMap<Integer, Integer> status = new HashMap<>();
                // 2: 静音, 0: 正常
                status.put(peerUid, muted ? 2 : 0);
                Log.e(TAG,"EVENT_TYPE_ON_USER_AUDIO_MUTED peerUid = "+peerUid+"  muted = "+muted);
                mGridVideoViewContainer.notifyUiChanged(mUidsList, peerUid, status, null);
                break;

            case 10: {  // 远端视频统计
                IRtcEngineEventHandler.RemoteVideoStats stats = (IRtcEngineEventHandler.RemoteVideoStats) data[0];

                if (Constant.SHOW_VIDEO_INFO) {
                    // The remote entry comes from live stats. The local entry is built from three
                    // resource arrays read at the same profile index, so the arrays must stay
                    // aligned and at least as long as that index.
                    mGridVideoViewContainer.addVideoInfo(stats.uid, new VideoInfoData(stats.width, stats.height, stats.delay, stats.receivedFrameRate, stats.receivedBitrate));

                    int uid = config().mUid;
                    int profileIndex = mActivity.getVideoProfileIndex();
                    String resolution = getResources().getStringArray(R.array.string_array_resolutions)[profileIndex];
                    String fps = getResources().getStringArray(R.array.string_array_frame_rate)[profileIndex];
                    String bitrate = getResources().getStringArray(R.array.string_array_bit_rate)[profileIndex];

                    String[] rwh = resolution.split("x");
                    int width = Integer.valueOf(rwh[0]);
                    int height = Integer.valueOf(rwh[1]);

                    // Width and height are reordered so the larger side is reported as width.
                    // Example: a string such as "480x640" yields 640 by 480.
                    mGridVideoViewContainer.addVideoInfo(uid, new VideoInfoData((width > height ? width : height), (width > height ? height : width), 0, Integer.valueOf(fps), Integer.valueOf(bitrate)));

                    // The setting values in this line are fixed text, not read from the profile.
                    String info = "uid = " + stats.uid + " Width:" + stats.width + " Height:" + stats.height + " FPS:" + stats.receivedFrameRate + " BPS:" + stats.receivedBitrate + " settingFrameRate = 30 settingBitrate = 750\r\n";

                    DebugUtil.dumpStringArrayToFile(TAG, info, "/sdcard/bps-fps-group.txt");
                } else {
                    // With the info flag off, any overlay data is cleared on each stats event.
                    mGridVideoViewContainer.cleanVideoInfo();
                }

            }
            break;
            case 13:    // 用户状态监听
                int subType = (int) data[0];
                // 3: 无网络
                if (subType == 3) {
                    ToastManagerUtils.showToastForce(getString(R.string.msg_no_network_connection));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 远端退出频道
     * @param uid 远端退出用户uid
     */
    private void doRemoveRemoteUi(final int uid) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }

                // An unknown uid is ignored. Otherwise the grid is redrawn even if the big view
                // was showing a different uid.
                final Object target = mUidsList.remove(uid);
                if (target == null) {
                    return;
                }

                switchToDefaultVideoView(false);
            }
        });
    }

    /**
     * 远端视频大框显示
     * @param bigBgUid
     */
    private void switchToBigVideoView(int bigBgUid) {
        Log.e(TAG,"switchToBigVideoView");
        // Uses a fresh surface on top of the media layer for the enlarged view. The grid's own
        // surface for that uid stays in mUidsList, so it can be rebound later.
        final HashMap<Integer, SoftReference<SurfaceView>> slice = new HashMap<>(1);
        slice.put(bigBgUid, mUidsList.get(bigBgUid));
        SurfaceView target = RtcEngine.CreateRendererView(getActivity());
        target.setZOrderMediaOverlay(true);
        target.setZOrderOnTop(true);
        mGridVideoViewContainer.setVisibility(View.GONE);
        BigContainer.setVisibility(View.VISIBLE);
        // The bar and the switch-camera button are hidden directly while the enlarged view is up.
        sessionOperationLayout.setVisibility(View.GONE);
        switchCamera.setVisibility(View.GONE);

        // Own uid binds the local canvas; any other uid binds a remote canvas.
        if (bigBgUid == config().mUid) {
            rtcEngine().setupLocalVideo(new VideoCanvas(target, VideoCanvas.RENDER_MODE_HIDDEN, bigBgUid));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(target, VideoCanvas.RENDER_MODE_HIDDEN, bigBgUid));
        }
        bigUid = bigBgUid;
        // Tapping the enlarged video returns to the grid.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToDefaultVideoView(false);
            }
        });
        BigContainer.removeAllViews();
        BigContainer.addView(target, 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        mLayoutType = LAYOUT_TYPE_BIG;
    }

    /**
     * 双人通话的 画面切换
     */
    private void switchToDefaultVideoView(boolean isSizeChanged) {
        Log.e(TAG,"switchToDefaultVideoView");
        // Rebinds the enlarged uid's canvas back to its surface from the map, undoing the
        // full-screen binding.
        if ((bigUid != -1) && (mUidsList.get(bigUid) != null)) {
            rtcEngine().setupRemoteVideo(new VideoCanvas(mUidsList.get(bigUid).get(), VideoCanvas.RENDER_MODE_HIDDEN, bigUid));
        }

        // The own uid also gets its local canvas rebound to the grid surface.
        if (bigUid == config().mUid) {

            rtcEngine().setupLocalVideo(new VideoCanvas(mUidsList.get(bigUid).get(), VideoCanvas.RENDER_MODE_HIDDEN, bigUid));
        }
        BigContainer.removeAllViews();
        BigContainer.setVisibility(View.GONE);
        mGridVideoViewContainer.setVisibility(View.VISIBLE);
        sessionOperationLayout.setVisibility(View.VISIBLE);
        // The switch-camera button is restored only while the camera is on, matching
        // switchVideoIcon.
        if (isLocalVideoEnable) {
            switchCamera.setVisibility(View.VISIBLE);
        } else {
            switchCamera.setVisibility(View.GONE);
        }

        // Null status and volume maps make the grid re-lay all tiles without changing their
        // states.
        mGridVideoViewContainer.notifyUiChanged(mUidsList, config().mUid, null, null);
        mLayoutType = LAYOUT_TYPE_DEFAULT;
    }

    /**
     * 接收方开启计时
     */
    @Override
    public void startTimer() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatTime != null) {
                    // The elapsed time counts from the moment this runs on the UI thread.
                    chatTime.setstartTime(System.currentTimeMillis());
                    chatTime.startTime();
                }
            }
        });
    }

    @Override
    public void endTimer() {
        // Runs on the calling thread without posting, unlike startTimer.
        if (chatTime != null) {
            chatTime.endTime();
        }
    }

    @Override
    public void onClick(View v) {
        ChatActivity activity = mActivity;
        switch (v.getId()) {
            case R.id.voip_accept_hangup_icon:      //拒绝或取消呼叫
                // Hang-up on the waiting screen ends the call for the caller and refuses the
                // invite for the callee. Both then drop message 8010 and finish with a delay.
                if (AgoraManager.getInstance().isCallOut()) {
                    AgoraManager.getInstance().endCall(mActivity.getChannelId(), mActivity.getTarAccount(), false);
                } else {
                    AgoraManager.getInstance().refuseInvite(mActivity.getChannelId(), mActivity.getTarAccount());
                }

                mActivity.removeHandlerMsg(8010);
                mActivity.delayTofinish();
                break;

            case R.id.voip_accept_icon:             //接听

                activity.removeHandlerMsg(8010);
                // After accepting, the view changes only if the manager already reports being in
                // session; otherwise it stays on the waiting view.
                AgoraManager.getInstance().acceptInvite(activity.getChannelId(), activity.getTarAccount());
                // 进入会话
                loadSession(AgoraManager.getInstance().isInSession());
                break;

            case R.id.voip_camera_icon:             //关闭摄像头
                // The bar is shown first so it stays up while the delayed camera toggle takes
                // effect.
                mHandler.sendEmptyMessage(SHOW_VIEW);
                disableVideo();
                break;
            case R.id.voip_change_camera_icon:      //切换前后摄像头
                onSwitchCameraClicked();
                break;

            case R.id.voip_video_mute_icon:         //麦克风开关
                mHandler.sendEmptyMessage(SHOW_VIEW);
                onMuteSelfClicked();
                break;

            case R.id.voip_change_audio_icon:       //免提
                mHandler.sendEmptyMessage(SHOW_VIEW);
                onSwitchToHandFreeClicked();
                break;

            case R.id.voip_video_hangup_icon:       //挂断电话
                // Ends the call, stops the timer, then finishes the activity with a delay.
                AgoraManager.getInstance().endCall(activity.getChannelId(), activity.getTarAccount(), false);
                endTimer();
                mActivity.delayTofinish();
                break;
            default:
                mHandler.sendEmptyMessage(SHOW_VIEW);
                break;
        }
    }

    /**
     * 关闭或开启摄像头
     */
    private void disableVideo() {
        // Debounced: two taps within 500 ms cancel the first pending message, so the camera
        // toggles once, not twice.
        mHandler.removeMessages(DISABLE_VIDEO);
        mHandler.sendEmptyMessageDelayed(DISABLE_VIDEO, 500);
    }

    /**
     * 界面视频icon设置
     */
    private void switchVideoIcon(){
        Log.d(TAG, "switchVideoIcon isLocalVideoEnable = "+isLocalVideoEnable);
        // The switch-camera button is visible only while local video is enabled.
        if (isLocalVideoEnable) {
            switchCamera.setVisibility(View.VISIBLE);
            camera.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou_dianji));
        } else {
            switchCamera.setVisibility(View.GONE);
            camera.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou));
        }
    }

    /**
     * 切换摄像头
     */
    private void onSwitchCameraClicked() {
        mHandler.removeMessages(SWITCH_CAMERA);
        mHandler.sendEmptyMessageDelayed(SWITCH_CAMERA, 500);
    }

    /**
     * 点击切换麦克风点击
     */
    private void onMuteSelfClicked() {
        RtcEngine rtcEngine = rtcEngine();
        // The flag flips before the engine call, and the icon follows the flag.
        isMuteSelf = !isMuteSelf;
        rtcEngine.muteLocalAudioStream(isMuteSelf);

        if (isMuteSelf) {
            voiceMute.setBackgroundResource(R.mipmap.button_jingyin_s_m);
        } else {
            voiceMute.setBackgroundResource(R.mipmap.button_jingyin_n_m);
        }
    }

    @Override
    public void requestResponse(ResponseEntity responseEntity) {
        super.requestResponse(responseEntity);
        // Only user-info responses with result code 0 are acted on, and the user is passed to the
        // grid so its tiles can show that user's details.
        if (responseEntity instanceof ResponseQloveGetUserInfoByUidEntity) {
            ResponseQloveGetUserInfoByUidEntity response = (ResponseQloveGetUserInfoByUidEntity) responseEntity;
            if (response.getResultCode() == 0) {
                Log.e("tester","ResponseQloveGetUserInfoByUidEntity ");
                JyUser user = response.getJyUser();
                // Guards against a response arriving before onCreateView has created the grid.
                if (mGridVideoViewContainer != null) {
                    mGridVideoViewContainer.updateUserInfo(user);
                }
            }
        }
    }
}
