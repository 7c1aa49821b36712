/*
 * Network checks that hand availability to PubUtils and compare Utils' network type with NET_WIFI
 * for Wi-Fi.
 */
package com.obdarex.qcall.voip.utils;

import android.content.Context;

import com.obdarex.qcall.utils.PubUtils;

/**
 * 网络状态判断。
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return PubUtils.isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return Utils.getNetworkType(context) == Utils.NET_WIFI;
    }
}
