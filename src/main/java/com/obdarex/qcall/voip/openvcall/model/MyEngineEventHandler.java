package com.obdarex.qcall.voip.openvcall.model;

import java.util.concurrent.ConcurrentHashMap;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The engine's event handler. Passes each RTC callback, on the engine's callback thread, to every
 * registered AGEventHandler: the four with their own method directly, the rest as
 * onExtraCallback(AGEventHandler.EVENT_TYPE_*, data...). Also keeps EngineConfig.mUid at the uid
 * the engine joined with.
 */
public class MyEngineEventHandler extends IRtcEngineEventHandler {
    /** Network quality from this value on (the SDK's QUALITY_BAD) counts as a weak network. */
    private static final int QUALITY_BAD = 4;

    private final EngineConfig mConfig;
    /**
     * This map is used as a concurrent set with an unused value. Handlers can be added during a
     * dispatch without a ConcurrentModificationException. A handler added twice is kept once.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<>();
    /**
     * This records whether the last local quality report was bad. onLeaveChannel clears it so the
     * next call can report weak again.
     */
    private volatile boolean mNetworkWeak;

    MyEngineEventHandler(EngineConfig config) {
        mConfig = config;
    }

    public void addEventHandler(AGEventHandler handler) {
        mEventHandlerList.put(handler, 0);
    }

    private void extra(int type, Object... data) {
        // Handlers get data as one Object array, and its layout per type is set by each caller
        // below. For example, ON_USER_JOINED carries only the uid.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            handler.onExtraCallback(type, data);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // The uid is stored before the handlers run, so they already see it in EngineConfig. It
        // can differ from the uid passed to join, for example when 0 let the SDK pick one.
        mConfig.mUid = uid;
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        extra(AGEventHandler.EVENT_TYPE_ON_USER_JOINED, uid);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        mNetworkWeak = false;
        extra(AGEventHandler.EVENT_TYPE_ON_LEAVE_CHANNEL, stats);
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        extra(AGEventHandler.EVENT_TYPE_ON_DATA_CHANNEL_MSG, uid, data);
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        extra(AGEventHandler.EVENT_TYPE_ON_USER_VIDEO_ENABLE, uid, enabled);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        extra(AGEventHandler.EVENT_TYPE_ON_USER_VIDEO_MUTED, uid, muted);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        extra(AGEventHandler.EVENT_TYPE_ON_USER_AUDIO_MUTED, uid, muted);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        extra(AGEventHandler.EVENT_TYPE_ON_USER_VIDEO_STATS, stats);
    }

    @Override
    public void onError(int err) {
        // The description is looked up here so handlers get both the code and its text.
        extra(AGEventHandler.EVENT_TYPE_ON_AGORA_MEDIA_ERROR, err, RtcEngine.getErrorDescription(err));
    }

    // The SDK's callbacks below have no counterpart in the engine stand-in yet, hence no @Override.

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // The cast keeps the array as a single data item instead of letting varargs spread it.
        extra(AGEventHandler.EVENT_TYPE_ON_SPEAKER_STATS, (Object) speakers);
    }

    /** Only the local user's quality (uid 0) is watched; a drop to bad is reported once. */
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (uid != 0) {
            return;
        }
        // Either direction being bad counts, so tx 2 with rx 4 is weak.
        boolean weak = txQuality >= QUALITY_BAD || rxQuality >= QUALITY_BAD;
        // Only the step from not weak to weak is reported. Staying weak is silent, and a recovery
        // reports nothing but re-arms the next report.
        if (weak && !mNetworkWeak) {
            extra(AGEventHandler.EVENT_TYPE_ON_APP_ERROR, ConstantApp.AppError.NETWORK_WEAK);
        }
        mNetworkWeak = weak;
    }

    public void onConnectionInterrupted() {
        extra(AGEventHandler.EVENT_TYPE_ON_APP_ERROR, ConstantApp.AppError.CONNECTION_INTERRUPTED);
    }

    public void onConnectionLost() {
        extra(AGEventHandler.EVENT_TYPE_ON_APP_ERROR, ConstantApp.AppError.NO_NETWORK_CONNECTION);
    }
}
