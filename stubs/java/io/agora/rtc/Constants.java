package io.agora.rtc;

/**
 * Stand-in for Agora RTC's Constants: the channel profiles, video profiles and the offline reason
 * that the stand-in engine uses, with the SDK's values.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int VIDEO_PROFILE_120P = 0;
    public static final int VIDEO_PROFILE_180P = 20;
    public static final int VIDEO_PROFILE_240P = 30;
    public static final int VIDEO_PROFILE_360P = 40;
    public static final int VIDEO_PROFILE_480P = 50;
    public static final int VIDEO_PROFILE_720P = 70;

    public static final int USER_OFFLINE_QUIT = 0;
}
