/*
 * Formats call durations for display.
 */
package com.obdarex.qcall.voip.utils;

import java.util.Locale;

/**
 * 通话时长显示。
 */
public class DateUtils {

    /**
     * 毫秒时长转为 "mm:ss"，满一小时为 "H:mm:ss"，如 125000 为 "02:05"。
     */
    public static String getCallTime(long millis) {
        // Leftover milliseconds are dropped, so 125999 gives 02:05.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // 3725000 ms is 3725 s, giving 1:02:05.
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
