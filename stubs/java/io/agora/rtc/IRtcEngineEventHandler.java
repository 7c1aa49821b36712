package io.agora.rtc;

/**
 * Stand-in for Agora RTC's IRtcEngineEventHandler: the callbacks the stand-in RtcEngine delivers
 * (see there), each a no-op to override, plus onRemoteVideoStats (the app overrides it; with no
 * media there are no stats to report), and the data classes the app reads.
 */
public abstract class IRtcEngineEventHandler {

    public static class ErrorCode {
        public static final int ERR_INVALID_ARGUMENT = 2;
        public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
        public static final int ERR_LEAVE_CHANNEL_REJECTED = 18;
        public static final int ERR_NOT_IN_CHANNEL = 113;
    }

    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int delay;
        public int width;
        public int height;
        public int receivedBitrate;
        public int receivedFrameRate;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onError(int err) {
    }
}
