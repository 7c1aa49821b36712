/*
 * Classifies the active network from ConnectivityManager: whether it is connected, and whether it
 * is Wi-Fi or which mobile generation its subtype belongs to. Both public checks go through
 * getActiveNetworkInfo, which gives null for a null context or a missing service, and null counts
 * as no network.
 */
package com.obdarex.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * State of the active network, from ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * Results of getFullNetworkType; NetworkType_None means there is no connected network.
     */
    public enum NetworkType {
        NetworkType_None,
        NetworkType_Wifi,
        NetworkType_2G,
        NetworkType_3G,
        NetworkType_4G,
        NetworkType_Unknown
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The service is looked up on the application context, and a null service makes the result
        // null.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Gives exactly the same result as isNetworkAvailable.
     */
    public static boolean checkNetworkAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Wifi, or the mobile generation from the network subtype; NetworkType_None without a
     * connected network, NetworkType_Unknown for any other kind.
     */
    public static NetworkType getFullNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not connected yet also counts as none.
        if (info == null || !info.isConnected()) {
            return NetworkType.NetworkType_None;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NetworkType_Wifi;
        }
        // Any connected type that is neither Wi-Fi nor mobile falls to Unknown.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NetworkType_Unknown;
        }
        // Mobile subtypes are grouped by generation: GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM are 2G;
        // the UMTS, EVDO and HSPA families, eHRPD and TD-SCDMA are 3G; LTE and IWLAN are 4G. Any
        // subtype code not listed, including newer ones, reaches default and is Unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NetworkType_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NetworkType_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NetworkType_4G;
            default:
                return NetworkType.NetworkType_Unknown;
        }
    }
}
