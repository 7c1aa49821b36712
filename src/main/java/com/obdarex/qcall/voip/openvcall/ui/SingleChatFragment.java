/*
 * Drives the one-to-one video call screen: it shows a ringing view with accept and hang-up
 * buttons, then, once AgoraManager reports a session, switches to landscape with live video and an
 * auto-hiding control bar. Video runs through two renderer SurfaceViews created by RtcEngine, one
 * in a full-screen container and one in a small overlay container. A tap on the small container
 * swaps them, and whichever side has no video is replaced by an avatar background. UI changes,
 * debounced camera actions and layout reloads go through one Handler, while engine callbacks
 * update the shared video flags that decide what is shown. Loudspeaker routing follows headset and
 * Bluetooth broadcasts registered in onResume and dropped in onPause.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obdarex.core.httpconfig.HttpConfigManager;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.db.PreferencesUtils;
import com.obdarex.qcall.presenter.VideoCallPresenter;
import com.obdarex.qcall.utils.LogUtils;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.view.impl.IVideoCall;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.FloatWindowService;
import com.obdarex.qcall.voip.Utility;
import com.obdarex.qcall.voip.avatar.AvatarUtils;
import com.obdarex.qcall.voip.openvcall.model.AGEventHandler;
import com.obdarex.qcall.voip.utils.CoreDisplayHelper;
import com.obdarex.qcall.voip.utils.DebugUtil;
import com.obdarex.qcall.voip.utils.NetworkUtils;
import com.obdarex.qcall.voip.utils.ToastManagerUtils;
import com.obdarex.qcall.voip.utils.Utils;
import com.obdarex.qcall.voip.views.JyCustomSessionTimeTextView;
import com.obdarex.qcall.widget.RoundTransformation;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.UnsupportedEncodingException;

/**
 * Serves as the engine event handler, as the click listener for every call button, and as the
 * IVideoCall view that VideoCallPresenter is built with in onCreate.
 */
public class SingleChatFragment extends ChatBaseFragment implements AGEventHandler
        ,View.OnClickListener, IVideoCall {

    private static final int CAMERA_PERMISSION = 0x41;
    private FrameLayout smallContainer;
    private FrameLayout bigContainer;
    private VoipUserInfoLayout bigSurfaceInfo;
    private VoipUserInfoLayout smallSurfaceInfo;
    private SurfaceView smallSurface;
    private View noSurfaceView;
    private ImageView noSurfaceLocalView;
    private ImageView noSurfaceRemoteView;
    private SurfaceView bigSurface;
    private View acceptLayout;
    private LinearLayout acceptOperationLayout;
    private RelativeLayout sessionOperationLayout;
    private View hangup;
    private View accept;
    private View waitUserPreView;
    private TextView waitUserText;
    private TextView userName;
    private ImageView userAvatar;
    private TextView userNumber;
    private RelativeLayout single_chat_container;

    private View endcall;
    private View camera;
    private View switchCamera;
    private View voiceMute;
    private View switchToVoice;
    private ViewGroup title;
    private JyCustomSessionTimeTextView chatTime;

    private static final int HIDE_VIEW = 0x03E9;
    private static final int SHOW_VIEW = 0x03EA;
    private static final int INVITE_E_OTHER            =  700;
    private static final int INVITE_E_REINVITE         =  701;
    private static final int INVITE_E_NET              =  702;
    private static final int INVITE_E_PEEROFFLINE      =  703;
    private static final int INVITE_E_TIMEOUT          =  704;
    private static final int LOAD_LAND_LAYOUT = 0x3F2;
    private static final int LOAD_PORT_LAYOUT = 0x3FC;
    private static final int DISABLE_VIDEO = 0x406;
    private static final int SWITCH_CAMERA = 0x410;
    /**
     * Set in onCreate to the most recently created instance; getInstanceFragment returns it.
     */
    private static SingleChatFragment mSingleChatFragment;
    /**
     * Holds the voice-call stream volume that OpenSpeaker saves before maximising it and that
     * CloseSpeaker writes back. Being static, it is shared by all instances and starts at 0.
     */
    private static int currVolume = 0;
    protected String TAG = "SingleChatFragment";
    /**
     * Records whether the last double tap sent a zoom point, in which case the next double tap
     * sends the reset message instead.
     */
    private boolean isZoomInMode = false;

    /**
     * Gates the double-tap zoom messages in MyOnGestureListener; it starts false.
     */
    private boolean isRemoteBig = false;

    /**
     * Both flags are written from engine callbacks and the handler and read by click and layout
     * code, hence volatile. Both start true, so the UI assumes video on both sides until told
     * otherwise.
     */
    private volatile boolean isLocalVideoEnable = true;
    private volatile boolean isRemoteVideoEnable = true;

    private GestureDetectorCompat gestureScanner;
    /**
     * Holds the last direction that Utility.getDirection computed from accelerometer readings; it
     * is read only for logging on double tap.
     */
    private int mPhoneOrientation = 3;
    /**
     * True while each surface sits in its home container, with the big surface full-screen and the
     * small one in the overlay. The small container's click handler flips it on every swap.
     */
    private boolean isChangeWindow = true;
    private AudioManager audioManager;

    public static SingleChatFragment newInstance() {
        Bundle args = new Bundle();
        SingleChatFragment fragment = new SingleChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleChatFragment getInstanceFragment() {
        return mSingleChatFragment;
    }

    private String avatar;
    private String nikeName;
    private String mLocalPic;

    /**
     * Created without an explicit Looper, so it runs on the thread that built the fragment.
     * Callbacks and click code post view changes here, and its delayed messages provide the
     * debouncing and the control-bar auto-hide below.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Shows the control bar and restarts its 5-second auto-hide. Any pending HIDE_VIEW
                // is removed first, so repeated taps keep extending the timer. When both videos
                // are off, no hide is scheduled and the bar stays visible.
                case SHOW_VIEW:
                    Log.e("showTest", "SHOW_VIEW");
                    mHandler.removeMessages(HIDE_VIEW);
                    sessionOperationLayout.setVisibility(View.VISIBLE);
                    if (isRemoteVideoEnable || isLocalVideoEnable) {
                        mHandler.sendEmptyMessageDelayed(HIDE_VIEW,5000);
                    }
                    break;
                case HIDE_VIEW:
                    Log.e("showTest", "HIDE_VIEW");
                    sessionOperationLayout.setVisibility(View.GONE);
                    break;
                case LOAD_LAND_LAYOUT:
                    loadLandLayout();
                    break;
                case LOAD_PORT_LAYOUT:
                    loadPortLayout();
                    break;
                // Runs 500 ms after the last camera-button tap. muteLocalVideoStream gets the
                // current enable flag, so an enabled camera is muted and a muted one unmuted. The
                // flag flips only when the engine returns 0, and the views below follow the flag,
                // so after a failed call the UI is redrawn for the unchanged state.
                case DISABLE_VIDEO:
                    if (rtcEngine().muteLocalVideoStream(isLocalVideoEnable) == 0) {
                        isLocalVideoEnable = !isLocalVideoEnable;
                    }
                    // With the camera on, the switch-camera button returns, the local surface is
                    // shown and ordered above the big one, and ifClick records the on state for
                    // the swap handler.
                    if (isLocalVideoEnable) {
                        switchCamera.setVisibility(View.VISIBLE); // shown while the camera is on
                        camera.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou_dianji));
                        smallSurface.setVisibility(View.VISIBLE);
                        bigSurface.setZOrderMediaOverlay(false);
                        smallSurface.setZOrderMediaOverlay(true);
                        smallSurface.setVisibility(View.VISIBLE);
                        ifClick = true;
                    } else {
                        // With the camera off, the local surface is hidden and the small container
                        // shows the user's own head image as its background instead.
                        switchCamera.setVisibility(View.GONE);
                        camera.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou));
                        bigSurface.setZOrderMediaOverlay(true);
                        smallSurface.setZOrderMediaOverlay(false);
                        smallSurface.setVisibility(View.GONE);
                        smallContainer.setVisibility(View.VISIBLE);
                        loadSmallContainerImg(smallContainer , SPUtils.getUserHeadImg());
                        ifClick = false;
                    }
                    break;
                // The activity's recorded camera facing flips only when the engine reports a
                // successful switch, which keeps it in step with the real camera.
                case SWITCH_CAMERA:
                    if (rtcEngine().switchCamera() == 0) {
                        mActivity.setPreFacing(!mActivity.isPreFacing());
                    }
                default:
            }
        }
    };

    /**
     * Set when the user hangs up with either hang-up button; switchWindow checks it so that no
     * floating window is started for a call the user ended.
     */
    private boolean isClick = false;
    private boolean isSpeakerOpen = true;
    /**
     * Mirrors whether the local camera is on and is set by DISABLE_VIDEO; the swap handler uses it
     * to choose which container gets which head image.
     */
    private boolean ifClick = true;

    public SingleChatFragment() {
    }


    private JyUser tarUser;
    private JyUser selfUser;
    private int mDataStreamId;
    private VideoCallPresenter mCallPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pid = Process.myPid();
        mSingleChatFragment = this;
        String logintoken = PreferencesUtils.getString(this.getContext(),
                "def", "LOGINTOKEN", "");
        LogUtils.d("logintoken present====" + !TextUtils.isEmpty(logintoken));
        LogUtils.d("pid======SingleChatFragment==" + pid);
        mCallPresenter = new VideoCallPresenter(this, MyApplication.getInstance());

        // If AgoraManager is not logged in, it is logged out and then logged in again before the
        // call screen is used.
        if (!AgoraManager.getInstance().isLogin()) {
            AgoraManager.getInstance().logouttwo();
            AgoraManager.getInstance().login(getContext());
        }
        // The ringing view is portrait; loadSession requests landscape later, once a session
        // exists.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        audioManager = (AudioManager) getActivity().getSystemService(
                Context.AUDIO_SERVICE);
        // The speaker is forced on only when no wired headset is plugged in and Bluetooth SCO is
        // off; the broadcast receiver keeps adjusting it afterwards.
        if (!audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothScoOn()){
            OpenSpeaker();
        }
    }

    /**
     * Puts audio in call mode and routes it to the loudspeaker at full voice-call volume. It is
     * called at creation and whenever a wired or Bluetooth headset goes away. Exceptions from
     * AudioManager are caught and printed.
     */
    public void OpenSpeaker() {
        try {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // Volume is raised only when this call actually turns the speaker on; if it was
            // already on, the volume is left alone. The voice-call volume is saved before it is
            // raised to maximum, so CloseSpeaker can put it back.
            if (!audioManager.isSpeakerphoneOn()) {
                currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts FloatWindowService with the channel, the peer account and whether remote video is
     * off, unless isClick shows that the user hung up.
     */
    @Override
    public void switchWindow() {
        super.switchWindow();
        Log.e("floatTest", "switchWindow");
        if (!isClick) {
            FloatWindowService.actionStart(mActivity, mActivity.getChannelId(), mActivity.getTarAccount(), !isRemoteVideoEnable);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_single_call, null);
        initView(view);
        return view;
    }

    /**
     * Shows the peer's name and a rounded avatar on the ringing view. An outgoing call loads
     * my_local_pic and an incoming one loads headUrl, both with default_error as placeholder and
     * error image.
     */
    @Override
    public void setVoideData(String headUrl, String name, String my_local_pic) {
        avatar = headUrl;
        nikeName = name;
        mLocalPic = my_local_pic;
        userName.setText(nikeName);
        if (mActivity.isCallOut()) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .transform(new RoundTransformation(getContext(), 300));
            Glide.with(getContext()).load(my_local_pic).apply(options).into(userAvatar);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .transform(new RoundTransformation(getContext(), 300));
            Glide.with(getContext()).load(avatar).apply(options).into(userAvatar);
        }
    }

    /**
     * Layout reloads go through the handler. Landscape gets the wide-margin layout only while in
     * session; every other case, including landscape before the call connects, gets the portrait
     * layout.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged getLayoutDirection = " + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && AgoraManager.getInstance().isInSession()) {
            mHandler.sendEmptyMessage(LOAD_LAND_LAYOUT);
        } else {
            mHandler.sendEmptyMessage(LOAD_PORT_LAYOUT);
        }
    }

    /**
     * Accelerometer values are truncated to int before Utility.getDirection sees them; for
     * example, 9.7 becomes 9 and -0.4 becomes 0.
     */
    private void onAccelerationChanged(SensorEvent event) {
        int newOrientation = Utility.getDirection((int)event.values[0], (int)event.values[1], (int)event.values[2]);
        if (mPhoneOrientation != newOrientation) {
            mPhoneOrientation = newOrientation;
        }
    }

    /**
     * Sets portrait margins: no side margin on the control bar, the waiting view 167 dp from the
     * top, and the title pushed below the status bar height. The casts assume the parents are a
     * LinearLayout and RelativeLayouts; changing those parents in the layout XML makes them throw
     * ClassCastException.
     */
    private void loadPortLayout() {
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) sessionOperationLayout.getLayoutParams();
        params2.leftMargin = Utils.dip2px(0);
        params2.rightMargin = Utils.dip2px(0);
        sessionOperationLayout.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) waitUserPreView.getLayoutParams();
        params3.topMargin = Utils.dip2px(167);
        waitUserPreView.setLayoutParams(params3);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) title.getLayoutParams();
        params1.topMargin = (int)getResources().getDimension(R.dimen.status_bar_height);
        title.setLayoutParams(params1);

    }

    /**
     * Sets landscape margins: 80 dp on each side of the control bar, the waiting view 20 dp from
     * the top, and the title at the very top with no status-bar gap.
     */
    private void loadLandLayout() {
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) sessionOperationLayout.getLayoutParams();
        params2.leftMargin = Utils.dip2px(80);
        params2.rightMargin = Utils.dip2px(80);
        sessionOperationLayout.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) waitUserPreView.getLayoutParams();
        params3.topMargin = Utils.dip2px(20);
        waitUserPreView.setLayoutParams(params3);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) title.getLayoutParams();
        params1.topMargin = Utils.dip2px(0);
        title.setLayoutParams(params1);
    }

    private void resetSetting() {
        if(!rtcEngine().isSpeakerphoneEnabled()) {
            rtcEngine().setEnableSpeakerphone(true);
        }
    }

    /**
     * Stops accelerometer updates. onResume registers them again, so the sensor runs only between
     * resume and stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        SensorManager sm = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        sm.unregisterListener(mSensorEventListener);
    }

    /**
     * Stops the call timer view when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        chatTime.endTime();
    }

    /**
     * Undoes OpenSpeaker. Only when the speaker is on does it turn it off and write back
     * currVolume. If OpenSpeaker has not saved a value yet in this process, currVolume is still 0
     * and 0 is written. A null audioManager is skipped.
     */
    public void CloseSpeaker() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            currVolume,
                            0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with the registerReceiver in onResume. The receiver must be registered once per
     * resume, because unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mReceiver);
    }

    @Override
    public void onInviteFailed(String channelID, String account, int uid, int ecode) {
        Log.d("KevinTest","onInviteFailed ecode =" + ecode);

    }

    private void initData() {
        switchVideoIcon();
    }

    /**
     * Stores both users and, once the views exist after onCreateView, fills the no-video avatars
     * and the ringing view's name, avatar and number. A uid inside the configured customer-service
     * range gets a fixed name string and the customer-service icon instead of the user's own data.
     * The number line appears only when the mobile field is non-empty.
     */
    public void updateUserInfo(JyUser self, JyUser mP2pUserInfo) {
        tarUser = mP2pUserInfo;
        selfUser = self;
        Log.d("KevinTest","updateUserInfo =" + mP2pUserInfo.getName() + mP2pUserInfo.getRemark());
        if (userName != null && userNumber != null) {

            if (tarUser == null && (TextUtils.isEmpty(tarUser.getAvatar()) || TextUtils.isEmpty(tarUser.getName()))) {
                userName.setVisibility(View.GONE);
                userNumber.setVisibility(View.GONE);
            } else {
                userName.setVisibility(View.VISIBLE);
                userNumber.setVisibility(View.VISIBLE);
            }

            Log.e("avatarTest", "selfUser.getAvatar() = " + selfUser.getAvatar());
            Log.e("avatarTest", "tarUser.getAvatar() = " + tarUser.getAvatar());
            AvatarUtils.loadGroupAvatar(selfUser.getAvatar(), R.mipmap.button_niming_n_s, noSurfaceLocalView);
            AvatarUtils.loadGroupAvatar(tarUser.getAvatar(), R.mipmap.button_niming_n_s, noSurfaceRemoteView);
            if (checkCustomerServiceRange(mP2pUserInfo.getUid())) {
                userName.setText(R.string.qinjian_kefu);
                AvatarUtils.loadGroupAvatar((String) null, R.mipmap.ui_kefu_new, userAvatar);
            } else {
                userName.setText(CoreDisplayHelper.getDisplayUserName(mP2pUserInfo));
                AvatarUtils.loadGroupAvatar(tarUser.getAvatar(), R.mipmap.button_niming_n_s, userAvatar);
            }

            if (!TextUtils.isEmpty(mP2pUserInfo.getMobile())) {
                userNumber.setVisibility(View.VISIBLE);
                userNumber.setText(mP2pUserInfo.getMobile());
            } else {
                userNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up every view, wires the click listeners, creates the two renderer surfaces and starts
     * the local preview. It must run before any handler message or callback touches these fields;
     * onCreateView calls it right after inflating.
     */
    private void initView(View view) {
        smallContainer = view.findViewById(R.id.small_container);
        bigContainer = view.findViewById(R.id.surface_container);
        bigSurfaceInfo = view.findViewById(R.id.big_surface_info);
        smallSurfaceInfo = view.findViewById(R.id.small_surface_info);
        noSurfaceView = view.findViewById(R.id.no_surface_layout);
        noSurfaceLocalView = view.findViewById(R.id.no_surface_local_view);
        noSurfaceRemoteView = view.findViewById(R.id.no_surface_remote_view);
        acceptOperationLayout = view.findViewById(R.id.view_accept_operation);
        sessionOperationLayout = view.findViewById(R.id.view_session_operation);
        accept = view.findViewById(R.id.voip_accept_icon);
        acceptLayout = view.findViewById(R.id.voip_accept);
        hangup = view.findViewById(R.id.voip_accept_hangup_icon);
        waitUserPreView = view.findViewById(R.id.voip_video_wait_user);
        waitUserText = view.findViewById(R.id.voip_video_wait);
        // The waiting text depends on call direction: the outgoing-wait string for outgoing calls
        // and the incoming string otherwise.
        if (mActivity.isCallOut()) {
            waitUserText.setText(getString(R.string.video_call_out_wait));
        } else {
            waitUserText.setText(getString(R.string.audio_call_in_wait));
        }
        accept.setOnClickListener(this);
        hangup.setOnClickListener(this);
        userName = view.findViewById(R.id.voip_video_wait_user_name);
        userAvatar = view.findViewById(R.id.voip_video_wait_user_avatar);
        userNumber = view.findViewById(R.id.voip_video_wait_user_number);
        single_chat_container = view.findViewById(R.id.single_chat_container);
        title = view.findViewById(R.id.group_chat_title);
        chatTime = view.findViewById(R.id.group_chat_time);

        endcall = view.findViewById(R.id.voip_video_hangup_icon);
        camera = view.findViewById(R.id.voip_camera_icon);
        switchCamera = view.findViewById(R.id.voip_change_camera_icon);
        voiceMute = view.findViewById(R.id.voip_video_mute_icon);
        switchToVoice = view.findViewById(R.id.voip_change_audio_icon);
        camera.setOnClickListener(this);
        switchCamera.setOnClickListener(this);
        voiceMute.setOnClickListener(this);
        switchToVoice.setOnClickListener(this);
        endcall.setOnClickListener(this);

        // Both surfaces come from RtcEngine so that the engine can render into them. The big one
        // starts in the full-screen container and the small one in the overlay container.
        bigSurface = RtcEngine.CreateRendererView(getContext());
        smallSurface = RtcEngine.CreateRendererView(getContext());
        //一个view 需要设置该view 为透明，才能使其下面的view可见
        bigSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);
        bigSurface.setVisibility(View.VISIBLE);
        smallSurface.getHolder().setFormat(PixelFormat.TRANSPARENT);

        smallContainer.addView(smallSurface);
        // With media overlay true on the small surface and false on the big one, the small surface
        // draws above the big surface. Each later swap or visibility change sets this pair again
        // so the visible overlay stays on top.
        bigSurface.setZOrderOnTop(false);
        bigSurface.setZOrderMediaOverlay(false);
        bigContainer.addView(bigSurface);
        smallSurface.setZOrderMediaOverlay(true);
        // The local preview first renders on the big surface under the stored VoIP id.
        // onFirstRemoteVideoDecoded later moves local video to the small surface and puts remote
        // video on the big surface.
        worker().preview(true, bigSurface, (int) SPUtils.getVoipID());

        // Touches on the big container go to the gesture detector: a single tap shows the control
        // bar and a double tap sends the zoom message.
        gestureScanner = new GestureDetectorCompat(getContext(), new MyOnGestureListener());
        bigContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureScanner.onTouchEvent(event);
            }
        });

        // Swaps the two surfaces between the containers when at least one side has video. Both
        // views are removed before being re-added, because a view can have only one parent. The
        // media-overlay flags are swapped too, so the surface now in the small container stays on
        // top. For example, from the home state a tap puts the small surface full-screen and the
        // big surface in the overlay, and isChangeWindow becomes false; the next tap restores the
        // home state.
        smallContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRemoteVideoEnable || isLocalVideoEnable) {
                    if (isChangeWindow) {
                        bigSurface.setZOrderMediaOverlay(true);
                        smallSurface.setZOrderMediaOverlay(false);
                        smallContainer.removeView(smallSurface);
                        bigContainer.removeView(bigSurface);
                        bigContainer.addView(smallSurface);
                        smallContainer.addView(bigSurface);

                        smallContainer.setVisibility(View.VISIBLE);
                        // With the camera off (ifClick false), the user's own head image goes
                        // behind the small surface, which is now full-screen. With the camera on,
                        // the peer avatar goes behind the overlay.
                        if (!ifClick) {
                            loadSmallContainerImg(bigContainer, SPUtils.getUserHeadImg());
                        } else {
                            loadSmallContainerImg(smallContainer, avatar);
                        }
                        isChangeWindow = false;
                    } else {
                        bigSurface.setZOrderMediaOverlay(false);
                        smallSurface.setZOrderMediaOverlay(true);
                        smallContainer.removeView(bigSurface);
                        bigContainer.removeView(smallSurface);

                        bigContainer.addView(bigSurface);
                        smallContainer.addView(smallSurface);
                        smallContainer.setVisibility(View.VISIBLE);
                        // Back in the home layout, the same choice of head image is made for the
                        // restored containers.
                        if (ifClick) {
                            loadSmallContainerImg(smallContainer, avatar);
                        } else {
                            loadSmallContainerImg(bigContainer, SPUtils.getUserHeadImg());
                        }
                        isChangeWindow = true;
                    }
                }
            }
        });
    }

    /**
     * Registers the headset-plug and Bluetooth-headset receivers and the accelerometer listener,
     * then redraws the video icons. Each registration is undone in onPause or onStop.
     */
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        getActivity().registerReceiver(mReceiver, filter);
        SensorManager sm = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        sm.registerListener(mSensorEventListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Hang-up on the ringing view ends an outgoing call or refuses an incoming invite,
            // then finishes the activity after its delay.
            case R.id.voip_accept_hangup_icon:
                Log.e("clickTest", "voip_accept_hangup_icon===" + AgoraManager.getInstance().isCallOut());

                if (AgoraManager.getInstance().isCallOut()) {
                    AgoraManager.getInstance().endCall(mActivity.getChannelId(), mActivity.getTarAccount(), false);
                } else {
                    AgoraManager.getInstance().refuseInvite(mActivity.getChannelId(), mActivity.getTarAccount());
                }
                isClick = true;

                mActivity.delayTofinish();

                break;
            // Accepting asks AgoraManager to accept the invite and redraws the screen with the
            // session state AgoraManager reports right afterwards. If that state is not yet in
            // session, the ringing view stays.
            case R.id.voip_accept_icon:
                Log.e("clickTest", "voip_accept_icon");
                AgoraManager.getInstance().acceptInvite(mActivity.getChannelId(), mActivity.getTarAccount());
                loadSession(AgoraManager.getInstance().isInSession());
                break;
            case R.id.voip_camera_icon:
                disableVideo();
                break;
            case R.id.voip_change_audio_icon:
                onSwitchToHandFreeClicked();
                break;
            case R.id.voip_change_camera_icon:
                // Ignored while the camera is off, because there is no local video to switch.
                if (isLocalVideoEnable) {
                    onSwitchCameraClicked();
                }
                break;
            // Hang-up during the call ends the call and stops the timer. Setting isClick keeps
            // switchWindow from opening the floating window afterwards.
            case R.id.voip_video_hangup_icon:
                Log.e("clickTest", "voip_video_hangup_icon");

                AgoraManager.getInstance().endCall(mActivity.getChannelId(), mActivity.getTarAccount(), false);
                endTimer();
                isClick = true;
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    if (!AgoraManager.getInstance().isLogin()) {
                    }
                }

                break;
            case R.id.voip_video_mute_icon:
                onMuteSelfClicked();
                break;
        }
    }

    @Override
    public void signalKey(String key) {

    }

    @Override
    public void channelKey(String key) {

    }

    @Override
    public void loadDataErr() {

    }

    /**
     * Toggles the engine speakerphone. Only when the engine returns 0 is the new state saved to
     * the activity's lastSpeakerphoneEnabled and the icon updated; otherwise both stay unchanged.
     */
    private void onSwitchToHandFreeClicked() {

        int ret = rtcEngine().setEnableSpeakerphone(!rtcEngine().isSpeakerphoneEnabled());

        if (ret == 0) {
            mActivity.lastSpeakerphoneEnabled = rtcEngine().isSpeakerphoneEnabled();
            showIsSpeakerphoneEnabled(rtcEngine().isSpeakerphoneEnabled());
        }
    }

    public void showIsSpeakerphoneEnabled(boolean isSpeakerphoneEnabled) {
        if (isSpeakerphoneEnabled) {
            switchToVoice.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_mianti));
        } else {
            switchToVoice.setBackground(mActivity.getResources().getDrawable(R.mipmap.button_mianti_n_m));
        }
    }

    /**
     * Debounced like disableVideo: each tap cancels any pending switch and schedules a new one 500
     * ms later, so quick repeated taps cause a single switch.
     */
    private void onSwitchCameraClicked() {

        mHandler.removeMessages(SWITCH_CAMERA);
        mHandler.sendEmptyMessageDelayed(SWITCH_CAMERA, 500);
    }

    private volatile boolean isMuteSelf = false;
    /**
     * Flips isMuteSelf first and passes it to muteLocalAudioStream, so true mutes the microphone.
     * The flag and the icon follow the tap without checking the engine's return value.
     */
    private void onMuteSelfClicked() {

        Log.e("KevinTest", "onMuteSelfClicked isMuteSelf =" + isMuteSelf);
        RtcEngine rtcEngine = rtcEngine();
        isMuteSelf = !isMuteSelf;
        rtcEngine.muteLocalAudioStream(isMuteSelf);
        if (isMuteSelf) {
            voiceMute.setBackground(mActivity.getResources().getDrawable(R.mipmap.button_jingyin_s_m));
        } else {
            voiceMute.setBackground(mActivity.getResources().getDrawable(R.mipmap.button_jingyin_n_m));
        }
    }

    /**
     * Each tap cancels a pending toggle and schedules a new one 500 ms later. For example, three
     * taps 200 ms apart give one toggle, 500 ms after the third tap.
     */
    private void disableVideo() {

        mHandler.removeMessages(DISABLE_VIDEO);
        mHandler.sendEmptyMessageDelayed(DISABLE_VIDEO, 500);
    }

    /**
     * Redraws the camera button and the local surface from isLocalVideoEnable on every resume.
     * With the camera off, the small container shows the user's own head image for outgoing calls
     * and the peer avatar for incoming ones.
     */
    private void switchVideoIcon() {

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Log.d(TAG, "switchVideoIcon isLocalVideoEnable = " + isLocalVideoEnable);
        if (isLocalVideoEnable) {
            switchCamera.setVisibility(View.VISIBLE); // shown while the camera is on
            camera.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou_dianji));
            smallSurface.setVisibility(View.VISIBLE);
            bigSurface.setZOrderMediaOverlay(false);
            smallSurface.setZOrderMediaOverlay(true);
        } else {
            switchCamera.setVisibility(View.GONE);
            camera.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou));
            bigSurface.setZOrderMediaOverlay(true);
            smallSurface.setZOrderMediaOverlay(false);
            smallSurface.setVisibility(View.VISIBLE);
            if (mActivity.isCallOut()) {
                loadSmallContainerImg(smallContainer, SPUtils.getUserHeadImg());
            } else {
                loadSmallContainerImg(smallContainer, avatar);
            }
        }
    }

    /**
     * Loads an image as the background of the given container. The parameter name shadows the
     * field, so all code here acts on the container passed in, which may be bigContainer. A custom
     * ViewTarget is used because the image goes into setBackground rather than an ImageView; a
     * null result falls back to default_error.
     */
    private void loadSmallContainerImg(FrameLayout smallContainer, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .centerCrop();
        ViewTarget viewTarget = new ViewTarget<FrameLayout, BitmapDrawable>(smallContainer) {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                if (bitmap != null) {
                    this.view.setBackground(bitmap);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.default_error);
                    this.view.setBackground(drawable);
                }
            }
        };
        Glide.with(this)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.default_error);
                        smallContainer.setBackground(drawable);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Returning false lets Glide hand the image to the ViewTarget above.
                        return false;
                    }
                })
                .into(viewTarget);
    }
    /**
     * Goes full screen, requests landscape, hides the no-surface layout and sends SHOW_VIEW, so
     * the control bar appears with its auto-hide timer.
     */
    private void showNothing(boolean isShow) {
        if (isShow) {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            noSurfaceView.setVisibility(View.GONE);
        } else {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            noSurfaceView.setVisibility(View.GONE);
        }
        mHandler.sendEmptyMessage(SHOW_VIEW);
    }

    private void setSmallSurfaceVisiBility(boolean isShow) {
        if (smallSurface != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smallSurface.getLayoutParams();
            Log.d("surfaceTest","isShow = " + isShow);
            if (isShow) {
                params.width = Utils.dip2px(mActivity, 120);
                params.height = Utils.dip2px(mActivity, 120);
            } else {
                params.width = Utils.dip2px(mActivity, 1);
                params.height = Utils.dip2px(mActivity, 1);
            }
            //添加显示在父容器正中间的属性
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            smallSurface.setLayoutParams(params);
        }
    }

    /**
     * Posted to the handler so the view changes run on the handler's thread. The two video flags
     * pick the layout. With remote video off and local video on, the remote surface is hidden and
     * the peer avatar fills the screen. With both on, both surfaces show, with the small one on
     * top. With both off, the peer avatar fills the screen and, for incoming calls, the user's own
     * head image fills the small container.
     */
    private void adjustSurfaceVisibility(final boolean forceRemoteBig) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                changeTwoWayShow();
                Log.e("clickCheck","isRemoteBig = " + forceRemoteBig + " isLocalVideoEnable = " + isLocalVideoEnable + " isRemoteVideoEnable = " + isRemoteVideoEnable);
                if (!isRemoteVideoEnable && isLocalVideoEnable) {
                    bigSurface.setVisibility(View.GONE);
                    bigContainer.setVisibility(View.VISIBLE);
                    bigSurface.setZOrderMediaOverlay(false);
                    smallSurface.setZOrderMediaOverlay(true);
                    loadSmallContainerImg(bigContainer, avatar);
                } else if (isRemoteVideoEnable && isLocalVideoEnable) {
                    bigSurface.setVisibility(View.VISIBLE);
                    bigContainer.setVisibility(View.VISIBLE);

                    bigSurface.setZOrderMediaOverlay(false);
                    smallSurface.setZOrderMediaOverlay(true);
                } else if (!isRemoteVideoEnable && !isLocalVideoEnable) {

                    bigSurface.setVisibility(View.GONE);
                    bigContainer.setVisibility(View.VISIBLE);
                    if (mActivity.isCallOut()) {
                        loadSmallContainerImg(bigContainer, avatar);
                    } else {
                        loadSmallContainerImg(bigContainer, avatar);
                        loadSmallContainerImg(smallContainer, SPUtils.getUserHeadImg());
                    }
                }
                // Whenever remote video is on, the run ends with the remote surface visible. This
                // also covers remote video on with local video off, which none of the branches
                // above handles.
                if (isRemoteVideoEnable) {
                    bigSurface.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Called at the start of every adjustSurfaceVisibility run; see showNothing for its effect.
     */
    private void changeTwoWayShow() {
        Log.d(TAG,"isRemoteVideoEnable = " + isRemoteVideoEnable + " ==aaa=isLocalVideoEnable = " + isLocalVideoEnable);
        showNothing(!isRemoteVideoEnable && !isLocalVideoEnable);
    }

    /**
     * Posted so it runs on the handler's thread, and it returns early if the views are not created
     * yet. In session it requests landscape, shows the timer, title and small container, hides the
     * ringing buttons and shows the control bar. Otherwise it requests portrait and shows the
     * ringing view, with the accept button only for incoming calls.
     */
    public void loadSession(final boolean isInsession) {

        Log.d(TAG, "isInsession = " + isInsession + " isCallOut = " + mActivity.isCallOut());
        super.loadSession(isInsession);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sessionOperationLayout == null || acceptOperationLayout == null) {
                    return;
                }
                if (isInsession) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    waitUserPreView.setVisibility(View.VISIBLE);
                    waitUserText.setVisibility(View.GONE);
                    chatTime.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    smallContainer.setVisibility(View.VISIBLE);
                    acceptOperationLayout.setVisibility(View.GONE);
                    mHandler.sendEmptyMessage(SHOW_VIEW);
                } else {
                    // When AgoraManager reports call state 3, the waiting text changes to the
                    // connecting string.
                    if (AgoraManager.getInstance().getCallState() == 3) {
                        waitUserText.setText(getResources().getString(R.string.voip_connecting));
                    }
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    waitUserPreView.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                    smallContainer.setVisibility(View.GONE);
                    sessionOperationLayout.setVisibility(View.GONE);
                    acceptOperationLayout.setVisibility(View.VISIBLE);
                    if (mActivity.isCallOut()) {
                        acceptLayout.setVisibility(View.GONE);
                    } else {
                        acceptLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Remote video has arrived, so remote video is marked on and both canvases are rebound: local
     * video to the small surface under the login uid, and remote video to the big surface under
     * the sender's uid. RENDER_MODE_HIDDEN fills each surface and crops whatever does not fit.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        Log.d(TAG, "onFirstRemoteVideoDecoded");
        isRemoteVideoEnable = true;
        rtcEngine().setupLocalVideo(new VideoCanvas(smallSurface, VideoCanvas.RENDER_MODE_HIDDEN, (int) LoginUserManager.getInstance().getLoginUid1()));
        rtcEngine().setupRemoteVideo(new VideoCanvas(bigSurface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        Log.d(TAG, "onFirstRemoteVideoFrame");
    }

    /**
     * Engine events arrive as a type code plus an untyped data array. Type 1 re-runs
     * adjustSurfaceVisibility, type 6 updates isRemoteVideoEnable from data[1] and redraws, type 7
     * is only logged, and type 10 writes remote video stats to a debug file.
     */
    @Override
    public void onExtraCallback(int type, Object... data) {
        super.onExtraCallback(type, data);
        final boolean muted;
        switch (type) {
            case 1:
                adjustSurfaceVisibility(false);
                break;
            case 6:
                // remote user muted or unmuted video; data[1] is the muted flag
                muted = (boolean) data[1];
                // For example, muted = true gives isRemoteVideoEnable = false, and the peer avatar
                // replaces the remote surface.
                isRemoteVideoEnable = !muted;
                if (!isRemoteVideoEnable) {
                    adjustSurfaceVisibility(false);
                } else {
                    adjustSurfaceVisibility(true);
                }
                break;
            case 7:
                Log.e(TAG, "singleChatFragment EVENT_TYPE_ON_USER_AUDIO_MUTED");
                break;
            case 10:
                IRtcEngineEventHandler.RemoteVideoStats stats = (IRtcEngineEventHandler.RemoteVideoStats) data[0];

                // Builds one line per stats event with width, height, received frame rate and
                // bitrate, plus fixed text for the frame-rate and bitrate settings, and passes it
                // to DebugUtil.dumpStringArrayToFile.
                String info = "Width:" + stats.width + " Height:" + stats.height
                        + " FPS:" + stats.receivedFrameRate
                        + " BPS:" + stats.receivedBitrate
                        + " settingFrameRate = 30"
                        + " settingBitrate = 750"
                        + "\r\n";
                DebugUtil.dumpStringArrayToFile(TAG,info,"/sdcard/bps-fps.txt");

                break;
        }
    }

    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (AgoraManager.getInstance().isInSession()) {
                mHandler.sendEmptyMessage(SHOW_VIEW);
            }

            return true;
        }

        /**
         * Acts only when isRemoteBig is true. The first double tap sends the tap point with the
         * screen size and enters zoom mode; for example, a tap at (540, 960) on a 1080 by 1920
         * screen sends "540,960,1080,1920". The next double tap sends "0,0,0,0" and leaves zoom
         * mode.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            android.util.Log.d("KevinTest", "onDoubleTap");
            if (isRemoteBig) {
                String tmp;
                if (!isZoomInMode) {
                    int x = (int) e.getRawX();
                    int y = (int) e.getRawY();
                    Log.d("KevinTest", "x = " + x + " y = " + y);

                    WindowManager wm = (WindowManager) getContext()
                            .getSystemService(Context.WINDOW_SERVICE);

                    // 获取屏幕的宽和高
                    Display display = wm.getDefaultDisplay();
                    int screenWidth = display.getWidth();
                    int screenHeight = display.getHeight();
                    Log.d("KevinTest", "mPhoneOrientation =" + mPhoneOrientation);

                    tmp = Integer.toString(x) + "," + Integer.toString(y) + ","
                            + Integer.toString(screenWidth) + "," + Integer.toString(screenHeight);
                    Log.d("KevinTest", "tmp = " + tmp);
                    if (tmp != null) {
                        sendChannelMsg(tmp);
                        isZoomInMode = true;
                    }
                } else {
                    tmp = "0,0,0,0";
                    sendChannelMsg(tmp);
                    isZoomInMode = false;
                }
            }
            return false;
        }
    }

    /**
     * Posted so the timer view is touched on the handler's thread; the timer counts from the
     * current time.
     */
    @Override
    public void startTimer() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (chatTime != null) {
                    chatTime.setstartTime(System.currentTimeMillis());
                    chatTime.startTime();
                }
            }
        });
    }

    @Override
    public void endTimer() {
        if (chatTime != null) {
            chatTime.endTime();
        }
    }

    /**
     * Sends a string to the channel over an engine data stream, created on first use as reliable
     * and ordered. mDataStreamId starts at 0, so the first call creates the stream. A negative id
     * shows a toast and returns; because that id is still not positive, the next call tries to
     * create the stream again.
     */
    private void sendChannelMsg(String msgStr){
        RtcEngine rtcEngine = rtcEngine();

        if(mDataStreamId <= 0){
            mDataStreamId = rtcEngine.createDataStream(true, true);// boolean reliable, boolean ordered
        }

        if(mDataStreamId < 0){
            String errorMsg = "Create data stream error happened "  + mDataStreamId;
            Log.w(TAG, errorMsg);
            ToastManagerUtils.showToastForce(errorMsg);
            return;
        }
        // UTF-8 is tried first, and the platform default charset is used if that encoding is
        // rejected.
        byte[] encodedMsg;
        try {
            encodedMsg = msgStr.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e){
            encodedMsg = msgStr.getBytes();
        }
        rtcEngine.sendStreamMessage(mDataStreamId, encodedMsg);
    }

    /**
     * Reads a "start-end" uid range from HttpConfigManager and returns true when uid lies within
     * it, bounds included. For example, "1000-1999" gives true for 1000, 1500 and 1999 and false
     * for 999 or 2000. A null list, or one that does not split into exactly two parts, gives
     * false. Only outer whitespace is trimmed, and a part that is not an int makes
     * Integer.parseInt throw NumberFormatException.
     */
    public boolean checkCustomerServiceRange(long uid) {

        String ranges = HttpConfigManager.getInstance().getCsrList();
        boolean inRnages = false;

        if (ranges != null) {
            String[] stateRegion = ranges.trim().split("-");
            if (stateRegion.length == 2) {
                String startUser = stateRegion[0];
                String endUser = stateRegion[1];
                long intStartUser = Integer.parseInt(startUser);
                long intEndUser = Integer.parseInt(endUser);
                inRnages = uid < intStartUser | uid > intEndUser ? false : true;
            }
        }
        return inRnages;
    }

    /**
     * Camera permission results are only logged; other request codes go to the parent class.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.e("permissionTest", "permissions = " + permissions.length + " grantResults = " + grantResults.length);

        switch (requestCode){
            case CAMERA_PERMISSION:
                Log.e("permissionTest", "onRequestPermissionsResult CAMERA_PERMISSION");
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults) ; break ;
        }
    }

    /**
     * Forwards accelerometer readings to onAccelerationChanged and ignores other sensor types. It
     * is registered in onResume and removed in onStop.
     */
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    onAccelerationChanged(event);
                    break;
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Turns the loudspeaker on when a headset goes away and off when one connects. It is
     * registered in onResume and removed in onPause.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, android.content.Intent intent) {
            String action = intent.getAction();
            if (android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // The Bluetooth headset profile state is read from the adapter, not from the
                // broadcast extras. Disconnected turns the speaker on; any other state turns it
                // off.
                int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
                if (a2dp == BluetoothHeadset.STATE_DISCONNECTED) {
                    OpenSpeaker();
                } else {
                    CloseSpeaker();
                }
            } else if (android.content.Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // The plug broadcast's state extra is 0 when unplugged and 1 when plugged in.
                // Without the extra, or with any other value, nothing changes.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        OpenSpeaker();
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        CloseSpeaker();
                    }
                }
            }
        }
    };

}
