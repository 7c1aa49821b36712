package com.obdarex.sdk.utils;

import android.util.Log;

/**
 * Log output of the sdk and core: the socket module's DebugUtil (same switch bDebug) with a
 * caller-given tag.
 */
public class DebugUtil extends com.obdarex.socket.utils.DebugUtil {

    /**
     * All five levels share the inherited bDebug switch. With it off, nothing is logged at any
     * level and the tag is unused.
     */
    public static void LogV(String tag, String msg) {
        if (bDebug) {
            Log.v(tag, msg);
        }
    }

    public static void LogD(String tag, String msg) {
        if (bDebug) {
            Log.d(tag, msg);
        }
    }

    public static void LogI(String tag, String msg) {
        if (bDebug) {
            Log.i(tag, msg);
        }
    }

    public static void LogW(String tag, String msg) {
        if (bDebug) {
            Log.w(tag, msg);
        }
    }

    public static void LogE(String tag, String msg) {
        if (bDebug) {
            Log.e(tag, msg);
        }
    }
}
