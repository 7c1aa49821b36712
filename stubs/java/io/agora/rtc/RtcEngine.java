package io.agora.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static io.agora.rtc.IRtcEngineEventHandler.ErrorCode.ERR_INVALID_ARGUMENT;
import static io.agora.rtc.IRtcEngineEventHandler.ErrorCode.ERR_JOIN_CHANNEL_REJECTED;
import static io.agora.rtc.IRtcEngineEventHandler.ErrorCode.ERR_LEAVE_CHANNEL_REJECTED;
import static io.agora.rtc.IRtcEngineEventHandler.ErrorCode.ERR_NOT_IN_CHANNEL;

/**
 * Stand-in for Agora RTC's RtcEngine, with no audio or video. Engines meet in one registry of
 * channels per JVM: create gives a new engine each time, so a second engine (with its own handler)
 * plays the peer. joinChannel reports onJoinChannelSuccess to the joiner, onUserJoined both ways,
 * and the members' audio/video mute state; leaveChannel reports onLeaveChannel to the leaver and
 * onUserOffline to the rest, and leaving when not in a channel gives onError(18) as the SDK does.
 * A member's video counts as "decoded" by another (onFirstRemoteVideoDecoded, with the sender's
 * encoder dimensions) once both have video enabled and the sender's is not muted, and as
 * "rendered" (onFirstRemoteVideoFrame) once the receiver has a remote canvas for it. Mute and
 * enable changes reach the others (onUserMuteAudio, onUserMuteVideo, onUserEnableVideo), data
 * stream messages reach them as onStreamMessage. Local settings (speakerphone, camera, preview,
 * playback volume, canvases) are only kept; isSpeakerphoneEnabled reads the speakerphone back.
 *
 * Threading: local settings change at once; channel work and all callbacks run on one background
 * thread shared by all engines, in call order, like the SDK's callback thread.
 * waitForCallbacks (not in the SDK, for tests) returns when everything posted before it is done.
 */
public class RtcEngine {
    private static final ExecutorService NET = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-rtc");
        t.setDaemon(true);
        return t;
    });
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>(); // NET thread only
    private static int sLastUid;
    private static RtcEngine sLast;

    private final IRtcEngineEventHandler handler;
    private volatile String channel; // as the app sees it
    private volatile boolean video;
    private volatile boolean audioMuted;
    private volatile boolean videoMuted;
    private volatile boolean speakerphone;
    private volatile boolean frontCamera = true;
    private volatile boolean previewing;
    private volatile int width = 640;
    private volatile int height = 360;
    private volatile int playbackVolume = 100;
    private volatile String logFile;
    private volatile int streams;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new ConcurrentHashMap<>();
    // NET thread only: the channel this engine is a member of, its uid there, since when, and what
    // it has seen.
    private String joined;
    private int me;
    private long joinedAt;
    private final Map<Integer, int[]> decoded = new HashMap<>();
    private final List<Integer> rendered = new ArrayList<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        // Each call builds a new engine here, while the SDK supports one engine per app.
        sLast = new RtcEngine(handler);
        return sLast;
    }

    /** Destroys the engine created last: it leaves its channel and is forgotten. */
    public static synchronized void destroy() {
        if (sLast != null) {
            sLast.leaveChannel();
            sLast = null;
        }
    }

    /** Runs after everything posted so far; for tests. */
    public static void waitForCallbacks() throws InterruptedException, ExecutionException {
        NET.submit(() -> { }).get();
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static String getErrorDescription(int err) {
        switch (err) {
            case ERR_LEAVE_CHANNEL_REJECTED:
                return "leave channel rejected: not in a channel";
            case ERR_JOIN_CHANNEL_REJECTED:
                return "join channel rejected: already in a channel";
            // Only these two codes get their own text here; the SDK describes its other error
            // codes too.
            default:
                return "error " + err;
        }
    }

    public int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    private void log(String line) {
        if (logFile != null) {
            try (FileWriter w = new FileWriter(logFile, true)) {
                w.write(System.currentTimeMillis() + " " + line + "\n");
            } catch (IOException e) {
                // The SDK's calls do not fail over their log file either.
            }
        }
    }

    public int setChannelProfile(int profile) {
        return profile == Constants.CHANNEL_PROFILE_COMMUNICATION || profile == Constants.CHANNEL_PROFILE_LIVE_BROADCASTING ? 0 : -ERR_INVALID_ARGUMENT;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        int[][] sizes = {{Constants.VIDEO_PROFILE_120P, 160, 120}, {Constants.VIDEO_PROFILE_180P, 320, 180},
                {Constants.VIDEO_PROFILE_240P, 320, 240}, {Constants.VIDEO_PROFILE_360P, 640, 360},
                {Constants.VIDEO_PROFILE_480P, 640, 480}, {Constants.VIDEO_PROFILE_720P, 1280, 720}};
        for (int[] s : sizes) {
            if (s[0] == profile) {
                width = s[swapWidthAndHeight ? 2 : 1];
                height = s[swapWidthAndHeight ? 1 : 2];
                return 0;
            }
        }
        // Profiles other than these six give -ERR_INVALID_ARGUMENT here, though the SDK defines
        // more.
        return -ERR_INVALID_ARGUMENT;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        boolean portrait = config.orientationMode == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        // Frame rate and bitrate are ignored here; the SDK encodes with them.
        width = portrait ? config.dimensions.height : config.dimensions.width;
        height = portrait ? config.dimensions.width : config.dimensions.height;
        return 0;
    }

    public int enableVideo() {
        return setVideo(true);
    }

    public int disableVideo() {
        return setVideo(false);
    }

    private int setVideo(final boolean on) {
        video = on;
        NET.execute(() -> {
            for (RtcEngine o : others()) {
                o.handler.onUserEnableVideo(me, on);
                decode(o, this);
                decode(this, o);
            }
        });
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(final VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        NET.execute(() -> render(canvas.uid));
        return 0;
    }

    private static synchronized int nextUid() {
        return ++sLastUid;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return -ERR_INVALID_ARGUMENT;
        }
        final int joinUid;
        synchronized (this) {
            if (channel != null) {
                return -ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            joinUid = optionalUid != 0 ? optionalUid : nextUid();
        }
        log("joinChannel " + channelName + " uid " + joinUid);
        NET.execute(() -> {
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            members.add(this);
            joined = channelName;
            me = joinUid;
            joinedAt = System.currentTimeMillis();
            // Elapsed is always 0 here; the SDK reports the time since joinChannel was called.
            handler.onJoinChannelSuccess(channelName, me, 0);
            for (RtcEngine o : others()) {
                handler.onUserJoined(o.me, elapsed());
                o.handler.onUserJoined(me, o.elapsed());
                showState(o, this);
                showState(this, o);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        synchronized (this) {
            if (channel == null) {
                NET.execute(() -> handler.onError(ERR_LEAVE_CHANNEL_REJECTED));
                return 0;
            }
            log("leaveChannel " + channel);
            channel = null;
        }
        NET.execute(() -> {
            List<RtcEngine> rest = others();
            CHANNELS.get(joined).remove(this);
            if (rest.isEmpty()) {
                CHANNELS.remove(joined);
            }
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            // Only totalDuration is filled; the SDK also fills the other RtcStats counters.
            stats.totalDuration = elapsed() / 1000;
            joined = null;
            decoded.clear();
            rendered.clear();
            remoteCanvases.clear();
            handler.onLeaveChannel(stats);
            for (RtcEngine o : rest) {
                o.decoded.remove(me);
                o.rendered.remove((Integer) me);
                o.handler.onUserOffline(me, Constants.USER_OFFLINE_QUIT);
            }
        });
        return 0;
    }

    public int muteLocalAudioStream(final boolean muted) {
        if (audioMuted != muted) {
            audioMuted = muted;
            NET.execute(() -> {
                for (RtcEngine o : others()) {
                    o.handler.onUserMuteAudio(me, muted);
                }
            });
        }
        return 0;
    }

    public int muteLocalVideoStream(final boolean muted) {
        if (videoMuted != muted) {
            videoMuted = muted;
            NET.execute(() -> {
                for (RtcEngine o : others()) {
                    o.handler.onUserMuteVideo(me, muted);
                    decode(o, this);
                }
            });
        }
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    /** The default route is the one a join starts with, so in a channel it changes nothing now. */
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        if (channel == null) {
            speakerphone = defaultToSpeaker;
        }
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -ERR_INVALID_ARGUMENT;
        }
        playbackVolume = volume;
        return 0;
    }

    public synchronized int createDataStream(boolean reliable, boolean ordered) {
        // There is no cap on streams here, unlike the SDK's five per user, and reliable and
        // ordered are ignored.
        return ++streams;
    }

    public int sendStreamMessage(final int streamId, byte[] message) {
        if (streamId < 1 || streamId > streams) {
            return -ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return -ERR_NOT_IN_CHANNEL;
        }
        // Messages of any size and rate are passed on here; the SDK limits both.
        final byte[] data = message.clone();
        NET.execute(() -> {
            for (RtcEngine o : others()) {
                o.handler.onStreamMessage(me, streamId, data.clone());
            }
        });
        return 0;
    }

    // Below: NET thread only.

    private List<RtcEngine> others() {
        List<RtcEngine> list = new ArrayList<>();
        if (joined != null) {
            list.addAll(CHANNELS.get(joined));
            list.remove(this);
        }
        return list;
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    /** What to learns of from when they meet in a channel: its mutes and its video. */
    private static void showState(RtcEngine from, RtcEngine to) {
        if (from.audioMuted) {
            to.handler.onUserMuteAudio(from.me, true);
        }
        if (from.videoMuted) {
            to.handler.onUserMuteVideo(from.me, true);
        }
        decode(to, from);
    }

    private static void decode(RtcEngine to, RtcEngine from) {
        if (to.video && from.video && !from.videoMuted && !to.decoded.containsKey(from.me)) {
            to.decoded.put(from.me, new int[]{from.width, from.height});
            to.handler.onFirstRemoteVideoDecoded(from.me, from.width, from.height, to.elapsed());
            to.render(from.me);
        }
    }

    private void render(int remoteUid) {
        int[] size = decoded.get(remoteUid);
        if (size != null && remoteCanvases.containsKey(remoteUid) && !rendered.contains(remoteUid)) {
            rendered.add(remoteUid);
            handler.onFirstRemoteVideoFrame(remoteUid, size[0], size[1], elapsed());
        }
    }
}
