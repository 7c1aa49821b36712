/*
 * Runs a one-to-one video call screen on the Agora RtcEngine. Once audio, camera and storage
 * permissions are granted, it creates the engine, sets a 640x360, 15 fps, fixed-portrait encoder,
 * puts the local preview in the small container and joins the channel named by the host
 * ChatActivity, with the stored voip id as uid. Engine callbacks are posted to the UI thread with
 * runOnUiThread, where they add, hide or remove the remote view. Buttons toggle local video and
 * audio muting, end the call or accept an invite through AgoraManager. mActivity, set in onAttach,
 * must be non-null before initialized or Click runs.
 */
package com.obdarex.qcall.voip.openvcall.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdarex.qcall.R;
import com.obdarex.qcall.utils.SPUtils;
import com.obdarex.qcall.view.fragment.BaseFragment;
import com.obdarex.qcall.voip.AgoraManager;
import com.obdarex.qcall.voip.Utility;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class SingleVideoChatFragment extends BaseFragment {
    private static final String LOG_TAG = "SingleVideoChatFragment";

    /**
     * Set by a cast in onAttach, so a host that is not a ChatActivity fails there with
     * ClassCastException.
     */
    private ChatActivity mActivity;
    @BindView(R.id.local_video_view_container)
    FrameLayout localContainer;

    @BindView(R.id.remote_video_view_container)
    FrameLayout remoteContainer;

    @BindView(R.id.quick_tips_when_use_agora_sdk)
    View tipMsg;
    @BindView(R.id.iv_silence)
    ImageView iv_silence;
    @BindView(R.id.iv_video_finish)
    ImageView iv_video_finish;

    @BindView(R.id.iv_close_self)
    ImageView iv_close_self;

    @BindView(R.id.iv_video_accept)
    ImageView iv_video_accept;



    /**
     * Overwritten by onAccelerationChanged whenever the direction computed from the accelerometer
     * differs from the stored one.
     */
    private int mPhoneOrientation = 3;
    /**
     * True while local video is being sent; volatile because the handler flips it, and it only
     * flips after muteLocalVideoStream returns 0.
     */
    private volatile boolean isLocalVideoEnable = true;
    private static final int PERMISSION_REQ_ID = 22;

    /**
     * The order here matters: onRequestPermissionsResult reads grant results at indices 0, 1 and 2
     * in this same order.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private RtcEngine mRtcEngine;
    private SurfaceView bigSurfaceView;
    private SurfaceView smallSurfaceView;
    private static final int DISABLE_VIDEO = 1030;
    /**
     * Picks the camera button background from isLocalVideoEnable, so it must run after the flag
     * changes for the icon to match the stream.
     */
    private void switchVideoIcon() {
        Log.d(LOG_TAG,"switchVideoIcon isLocalVideoEnable = "+isLocalVideoEnable);
        if(isLocalVideoEnable){
            iv_silence.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou_dianji));
        }else{
            iv_silence.setBackground(mActivity.getResources().getDrawable(R.mipmap.ui_shexiangtou));
        }
    }
    /**
     * Bound to the looper of the thread that constructs the fragment; it receives the delayed
     * DISABLE_VIDEO message posted by disableVideo.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DISABLE_VIDEO:
                    // Passing the current flag mutes when video is on and unmutes when it is off;
                    // a non-zero return leaves the flag unchanged, so the icon is redrawn in its
                    // old state.
                    if(mRtcEngine.muteLocalVideoStream(isLocalVideoEnable) == 0){
                        isLocalVideoEnable = !isLocalVideoEnable;
                    }
                   switchVideoIcon();
                    break;
            }
        }

    };

    /**
     * Each callback that changes views is reposted through getActivity().runOnUiThread, so the
     * fragment must still be attached when the callback arrives.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // The first decoded frame from a remote uid is what attaches its renderer;
        // setupRemoteVideo ignores further uids once a view exists.
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            getActivity().runOnUiThread(new  Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            getActivity().runOnUiThread(new  Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft();
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            getActivity().runOnUiThread(new  Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }

        @Override
        public void onRemoteVideoStats(final IRtcEngineEventHandler.RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
        }

    };


    /**
     * Registered in onResume and removed in onStop; only accelerometer events are acted on.
     */
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    onAccelerationChanged(event);
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_chat_view;
    }

    /**
     * The argument bundle starts empty; the channel id and peer account are read from the host
     * activity instead.
     */
    public static SingleVideoChatFragment newInstance(){
        Bundle arguments = new Bundle();
        SingleVideoChatFragment fragment = new SingleVideoChatFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Locks portrait to match the fixed-portrait encoder orientation set in setupVideoProfile.
     */
    @Override
    protected void initialized(View rootView) {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // && stops at the first missing permission, and that one check has already asked for all
        // three; the call then starts later from onRequestPermissionsResult.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            initAgoraEngineAndJoinChannel();
        }
        // Null when permissions were still pending, so the speakerphone reset is skipped on that
        // path.
        if (mRtcEngine != null) {
            resetSetting();
        }
    }



    /**
     * Sends call audio to the loudspeaker unless it is already enabled.
     */
    private void resetSetting(){
        if(!mRtcEngine.isSpeakerphoneEnabled()){
            mRtcEngine.setEnableSpeakerphone(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = (ChatActivity) activity;
        super.onAttach(activity);
    }

    /**
     * Order matters: each later step uses mRtcEngine, so the engine must exist first, and video,
     * the encoder and the local canvas are set before joinChannel.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }

    private void joinChannel() {
        // The uid is the stored voip id cast to int, the same value setupLocalVideo gives the
        // local canvas.
        mRtcEngine.joinChannel(AgoraManager.getInstance().getChannelKey(), mActivity.getChannelId(), null, (int) SPUtils.getVoipID());
    }

    /**
     * Returns true if the permission is already granted. Otherwise it asks for the whole
     * REQUESTED_PERMISSIONS set under requestCode and returns false, with the answer delivered
     * later.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(getContext(),
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    REQUESTED_PERMISSIONS,
                    requestCode);
            return false;
        }
        return true;
    }

    /**
     * Starts the call only if all three results are granted; any denial shows a toast and finishes
     * the host activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult " + grantResults[0] + " " + requestCode);

        switch (requestCode) {
            case PERMISSION_REQ_ID: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                    return;
                }

                showLongToast("Need permissions " + Manifest.permission.RECORD_AUDIO +
                        "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                getActivity().finish();
                break;
            }
        }
    }


    /**
     * Posts to the UI thread, so it can be called from any thread while the fragment has an
     * activity.
     */
    public final void showLongToast(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(),msg, Toast.LENGTH_LONG).show();
            }
        });
    }



    /**
     * Leaves the channel only if an engine was created, then releases the engine and clears the
     * field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRtcEngine != null) {
            leaveChannel();
        }
        /*leaveChannel and then destroy*/
        RtcEngine.destroy();
        mRtcEngine = null;
    }



    /**
     * Paired with the registration in onResume, so the accelerometer is only listened to while the
     * fragment is visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        SensorManager sm = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        sm.unregisterListener(mSensorEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorManager sm = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        sm.registerListener(mSensorEventListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }



    /**
     * Each axis is truncated to int before Utility.getDirection, so for example 9.7 becomes 9 and
     * -0.4 becomes 0.
     */
    private void onAccelerationChanged(SensorEvent event) {
        int newOrientation = Utility.getDirection((int) event.values[0], (int) event.values[1], (int) event.values[2]);
        if (mPhoneOrientation != newOrientation) {
            mPhoneOrientation = newOrientation;
        }
    }

    /**
     * One handler for four buttons, dispatched by view id. The mute toggles treat the button's
     * selected state as the truth and tint the icon while it is selected.
     */
    @OnClick({R.id.iv_close_self, R.id.iv_silence, R.id.iv_video_finish , R.id.iv_video_accept})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.iv_close_self:
                if (iv_close_self.isSelected()) {
                    iv_close_self.setSelected(false);
                    iv_close_self.clearColorFilter();
                } else {
                    iv_close_self.setSelected(true);
                    iv_close_self.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                }
                // Selected means local video is off: the stream is muted and the preview from
                // setupLocalVideo is hidden. This needs the engine and that preview, which exist
                // only after permissions were granted.
                mRtcEngine.muteLocalVideoStream(iv_close_self.isSelected());
                SurfaceView surfaceView = (SurfaceView) localContainer.getChildAt(0);
                surfaceView.setZOrderMediaOverlay(!iv_close_self.isSelected());
                surfaceView.setVisibility(iv_close_self.isSelected() ? View.GONE : View.VISIBLE);
                if (iv_close_self.isSelected()) {
                    localContainer.setBackgroundResource(R.mipmap.ic_launcher);
                }
                break;
            case R.id.iv_silence:
                if (iv_silence.isSelected()) {
                    iv_silence.setSelected(false);
                    iv_silence.clearColorFilter();
                } else {
                    iv_silence.setSelected(true);
                    iv_silence.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                }
                // Selected means the microphone stream is muted.
                mRtcEngine.muteLocalAudioStream(iv_silence.isSelected());
                break;
            case R.id.iv_video_finish:
                // Ends the call in AgoraManager for this channel and peer before finishing the
                // activity.
                AgoraManager.getInstance().endCall(mActivity.getChannelId(),mActivity.getTarAccount(), false);
                getActivity().finish();
                break;
            case R.id.iv_video_accept:
                Log.e("clickTest","voip_accept_icon=====" + mActivity.getChannelId());
                // accepts the caller's invite
                AgoraManager.getInstance().acceptInvite(mActivity.getChannelId(), mActivity.getTarAccount());
                break;
        }
    }


    /* Debounces toggling of the local video stream */
    private void disableVideo() {
        // Removing any pending message first means calls less than 500 ms apart collapse into one
        // toggle, fired 500 ms after the last call.
        mHandler.removeMessages(DISABLE_VIDEO);
        mHandler.sendEmptyMessageDelayed(DISABLE_VIDEO, 500);
    }

    
    /**
     * Any failure creating the engine is logged and rethrown unchecked, so the fragment never
     * continues with a null engine after this call.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getContext(), getString(R.string.appId), mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoProfile() {
        mRtcEngine.enableVideo();

        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void setupLocalVideo() {
        smallSurfaceView = RtcEngine.CreateRendererView(getContext());
        // The local preview is drawn as a media overlay so it stays above the remote surface.
        smallSurfaceView.setZOrderMediaOverlay(true);
        localContainer.addView(smallSurfaceView);
        // the user's own voip id, the uid it joins with
        mRtcEngine.setupLocalVideo(new VideoCanvas(smallSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, (int) SPUtils.getVoipID()));
    }

    /**
     * Only the first remote user gets a view: while the container has a child, later uids are
     * ignored. The uid is stored as the view's tag for onRemoteUserVideoMuted to match.
     */
    private void setupRemoteVideo(int uid) {
        if (remoteContainer.getChildCount() < 1) {
            bigSurfaceView = RtcEngine.CreateRendererView(getContext());
            bigSurfaceView.setZOrderOnTop(false);
            bigSurfaceView.setZOrderMediaOverlay(false);
            remoteContainer.addView(bigSurfaceView);
            localContainer.setVisibility(View.VISIBLE);

            mRtcEngine.setupRemoteVideo(new VideoCanvas(bigSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            bigSurfaceView.setTag(uid);
            tipMsg.setVisibility(View.GONE);
        }
    }

    private void leaveChannel() {
        mRtcEngine.leaveChannel();
    }

    /**
     * Emptying the container lets the next first-decoded uid get a fresh view in setupRemoteVideo.
     */
    private void onRemoteUserLeft() {
        remoteContainer.removeAllViews();
        tipMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the surface only when its tagged uid matches. For example, a mute for uid 42 while the
     * view shows uid 7 leaves the surface as it is, yet the placeholder background is still set
     * whenever muted is true.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        SurfaceView surfaceView = (SurfaceView) remoteContainer.getChildAt(0);
        Object tag = surfaceView != null ? surfaceView.getTag() : null;
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
        if(muted){
            remoteContainer.setBackgroundResource(R.mipmap.ic_launcher);
        }
    }
}
