/*
 * Callback contract for media-engine events. Four typed callbacks cover remote video, channel join
 * and user departure. onExtraCallback carries every other event as a type code from the constants
 * below plus a varargs payload.
 */
package com.obdarex.qcall.voip.openvcall.model;

public interface AGEventHandler {
    /**
     * Codes 1 to 13 are the values passed as onExtraCallback's type argument.
     */
    int EVENT_TYPE_ON_USER_JOINED = 1;
    int EVENT_TYPE_ON_LEAVE_CHANNEL = 2;
    int EVENT_TYPE_ON_DATA_CHANNEL_MSG = 3;
    int EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED = 4;
    int EVENT_TYPE_ON_USER_VIDEO_ENABLE = 5;
    int EVENT_TYPE_ON_USER_VIDEO_MUTED = 6;
    int EVENT_TYPE_ON_USER_AUDIO_MUTED = 7;
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;
    int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 9;
    int EVENT_TYPE_ON_USER_VIDEO_STATS = 10;
    int EVENT_TYPE_ON_LASTMILE_QUALITY = 11;
    int EVENT_TYPE_ON_NETWORK_QUALITY = 12;
    int EVENT_TYPE_ON_APP_ERROR = 13;

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onExtraCallback(int type, Object... data);

}
