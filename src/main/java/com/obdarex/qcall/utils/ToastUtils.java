/*
 * Forwards the message to MyApplication.showToast, so no Activity is needed.
 */
package com.obdarex.qcall.utils;

import com.obdarex.qcall.control.MyApplication;

/**
 * 用应用上下文显示短 Toast。
 */
public class ToastUtils {

    public static void showToast(String msg) {
        MyApplication.getInstance().showToast(msg);
    }
}
