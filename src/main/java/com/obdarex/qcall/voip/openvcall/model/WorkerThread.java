package com.obdarex.qcall.voip.openvcall.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;

import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.AgoraManager;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Owns the RtcEngine. The engine is created in this thread as soon as it starts, so it exists
 * once waitForReady returns. The channel calls run on this thread's looper in call order; the
 * EngineConfig they change is updated at once in the calling thread.
 */
public class WorkerThread extends Thread {
    private static final String TAG = "WorkerThread";

    private final Context mContext;
    private final EngineConfig mEngineConfig = new EngineConfig();
    private final MyEngineEventHandler mEngineEventHandler = new MyEngineEventHandler(mEngineConfig);
    private Handler mWorkerHandler;
    private RtcEngine mRtcEngine;
    private boolean mReady;

    public WorkerThread(Context context) {
        super(TAG);
        mContext = context;
    }

    @Override
    public void run() {
        // The handler must be created after Looper.prepare, on this thread, so that posted actions
        // run here.
        Looper.prepare();
        mWorkerHandler = new Handler();
        try {
            // A failed create is only logged. mRtcEngine then stays null, while mReady still
            // becomes true.
            mRtcEngine = RtcEngine.create(mContext, mContext.getString(R.string.appId), mEngineEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, "RtcEngine create failed", e);
        }
        // Readiness is signalled even after a failed create so waitForReady cannot block forever.
        // Callers check getRtcEngine for null.
        synchronized (this) {
            mReady = true;
            notifyAll();
        }
        Looper.loop();

        // This runs only after exit quits the looper, so the engine is destroyed on the thread
        // that created it.
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    public synchronized void waitForReady() {
        // The loop survives spurious wakeups. An interrupt is logged and the wait goes on.
        while (!mReady) {
            try {
                wait();
            } catch (InterruptedException e) {
                Log.e(TAG, "waitForReady interrupted", e);
            }
        }
    }

    private void onWorker(Runnable action) {
        // Calls from this thread run at once instead of queuing behind pending work. Other threads
        // need run to have started, because mWorkerHandler is null until then.
        if (Thread.currentThread() == this) {
            action.run();
        } else {
            mWorkerHandler.post(action);
        }
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    /**
     * Turns video on with the given profile. Encryption stays off: every caller passes no key.
     */
    public void configEngine(final int vProfile, String encKey, String encMode) {
        mEngineConfig.mVideoProfile = vProfile;
        onWorker(() -> {
            mRtcEngine.enableVideo();
            // false keeps the profile's width and height as given instead of swapping them.
            mRtcEngine.setVideoProfile(vProfile, false);
        });
    }

    /**
     * Joins with the channel key AgoraManager holds at the time of the call.
     */
    public void joinChannel(final String channel, final int uid) {
        final String key = AgoraManager.getInstance().getChannelKey();
        mEngineConfig.mChannel = channel;
        mEngineConfig.mUid = uid;
        onWorker(() -> {
            // ret is only logged, so a refused join shows up nowhere else.
            int ret = mRtcEngine.joinChannel(key, channel, null, uid);
            Log.d(TAG, "joinChannel " + channel + " uid " + uid + " ret " + ret);
        });
    }

    public void leaveChannel(String channel) {
        Log.d(TAG, "leaveChannel " + channel);
        mEngineConfig.reset();
        onWorker(() -> mRtcEngine.leaveChannel());
    }

    /**
     * Starts the local preview in view (as uid) or stops it.
     */
    public void preview(final boolean start, final SurfaceView view, final int uid) {
        onWorker(() -> {
            if (start) {
                // RENDER_MODE_HIDDEN fills the view and crops the overflow instead of
                // letterboxing.
                mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                mRtcEngine.startPreview();
            } else {
                mRtcEngine.stopPreview();
            }
        });
    }

    /**
     * Stops the looper; the thread then destroys the engine and ends (join waits for that).
     */
    public void exit() {
        // quit drops any actions still queued. This must not be called before the thread has
        // started, because mWorkerHandler is null until then.
        mWorkerHandler.getLooper().quit();
    }
}
