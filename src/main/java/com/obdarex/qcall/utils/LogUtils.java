package com.obdarex.qcall.utils;

import android.util.Log;

import com.obdarex.qcall.control.MyApplication;

/**
 * All output goes under the tag APPLOG, and only when MyApplication.isDebug was true when this
 * class loaded.
 */
public class LogUtils {
    private static final String TAG = "APPLOG";
    /**
     * Read once at class load, so a later change to isDebug has no effect here.
     */
    private static boolean errFlag = MyApplication.isDebug;

    /**
     * 信息日志
     * @param msg
     * 消息
     */
    public static void i(String msg) {
        if (errFlag)
            Log.i(TAG, msg);
    }

    /**
     * 错误日志
     * @param msg
     */
    public static void e(String msg) {
        if (errFlag)
            Log.e(TAG, msg);
    }

    /**
     * 信息日志
     * @param msg
     * 消息
     */
    public static void d(String msg) {
        if (errFlag)
            Log.d(TAG, msg);
    }

    /**
     * 信息日志
     * @param msg
     * 消息
     */
    public static void v(String msg) {
        if (errFlag)
            Log.v(TAG, msg);
    }

    /**
     * 警告日志
     * @param msg
     */
    public static void w(String msg) {
        if (errFlag)
            Log.w(TAG, msg);
    }



    /**
     * 信息日志
     * @param module
     * 调用日志的模块名称
     * @param msg
     * 消息
     */
    public static void i(String module, String msg) {
        // The module name is shown in brackets before the message.
        if (errFlag)
            Log.i(TAG, "[" + module + "]" + msg);
    }

    /**
     * 错误日志
     * @param moudle
     * 调用日志的模块名称
     * @param msg
     */
    public static void e(String moudle, String msg) {
        if (errFlag)
            Log.e(TAG, "[" + moudle + "]" + msg);
    }

    /**
     * 信息日志
     * @param module
     * 调用日志的模块名称
     * @param msg
     * 消息
     */
    public static void d(String module, String msg) {
        if (errFlag)
            Log.d(TAG, "[" + module + "]" + msg);
    }

    /**
     * 信息日志
     * @param module
     * 调用日志的模块名称
     * @param msg
     * 消息
     */
    public static void v(String module, String msg) {
        if (errFlag)
            Log.v(TAG, "[" + module + "]" + msg);
    }

    /**
     * 警告日志
     * @param moudle
     * 调用日志的模块名称
     * @param msg
     */
    public static void w(String moudle, String msg) {
        if (errFlag)
            Log.w(TAG, "[" + moudle + "]" + msg);
    }


    /**
     * PRINT EXCEPTION INFO LOG
     *
     * @param e
     *            the exception
     */
    public static void printStackTrace(Throwable e) {

        if (errFlag)
            e.printStackTrace();
    }
}
