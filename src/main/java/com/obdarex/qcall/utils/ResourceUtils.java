/*
 * Reads Resources from MyApplication's context, so callers need no Activity or View to get them.
 */
package com.obdarex.qcall.utils;

import android.content.res.Resources;

import com.obdarex.qcall.control.MyApplication;

/**
 * 取应用的 Resources。
 */
public class ResourceUtils {

    public static Resources getResources() {
        return MyApplication.getAppContext().getResources();
    }
}
