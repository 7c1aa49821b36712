package com.obdarex.qcall.voip.openvcall.model;

import io.agora.rtc.Constants;

public class ConstantApp {
    /**
     * Video profiles offered to the user, indexed like R.array.string_array_resolutions,
     * string_array_frame_rate and string_array_bit_rate; index 5 is the default.
     */
    public static final int[] VIDEO_PROFILES = new int[]{
            Constants.VIDEO_PROFILE_120P,
            Constants.VIDEO_PROFILE_180P,
            Constants.VIDEO_PROFILE_240P,
            Constants.VIDEO_PROFILE_360P,
            Constants.VIDEO_PROFILE_480P,
            Constants.VIDEO_PROFILE_720P};

    /**
     * Sub types of AGEventHandler.EVENT_TYPE_ON_APP_ERROR.
     */
    public static class AppError {
        /**
         * MyEngineEventHandler sends these as the first data item of EVENT_TYPE_ON_APP_ERROR.
         */
        public static final int NO_NETWORK_CONNECTION = 3;
        public static final int NETWORK_WEAK = 4;
        public static final int CONNECTION_INTERRUPTED = 5;
    }
}
