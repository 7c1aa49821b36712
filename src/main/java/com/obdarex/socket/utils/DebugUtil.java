/*
 * Wraps android.util.Log so every message goes out under one tag, and only while the static bDebug
 * switch is on. The switch starts off.
 */
package com.obdarex.socket.utils;

import android.util.Log;

/***
 * 输出打印类
 */
public class DebugUtil {
    /**
     * Public and mutable, so any caller can turn logging on at runtime. Nothing in this class
     * changes it.
     */
    public static boolean bDebug = false;

    public static final String DebugTag = "QLoveSocket";

    public DebugUtil() {

    }

    public static void LogV(String str) {
        if (bDebug) {
            Log.v(DebugTag, str);
        }
    }

    public static void LogI(String str) {
        if (bDebug) {
            Log.i(DebugTag, str);
        }
    }

    public static void LogE(String str) {
        if (bDebug) {
            Log.e(DebugTag, str);
        }
    }

    public static void LogD(String str) {
        if (bDebug) {
            Log.d(DebugTag, str);
        }
    }

    public static void LogW(String str) {
        if (bDebug) {
            Log.w(DebugTag, str);
        }
    }

    public static void LogE(String str, Throwable e) {
        if (bDebug) {
            Log.e(DebugTag, str, e);
        }
    }
}
