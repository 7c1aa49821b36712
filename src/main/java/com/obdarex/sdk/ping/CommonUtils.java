package com.obdarex.sdk.ping;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obdarex.sdk.utils.NetworkUtils;

/**
 * Network facts for the report.
 */
public class CommonUtils {

    /**
     * The SIM's operator name, "" without one.
     */
    public static String getProvidersType(Context context) {
        // getSystemService can give null, so a device without the telephony service yields ""
        // rather than an exception.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /**
     * "WIFI", "2G", "3G", "4G", "" without a network, "UNKNOWN" for any other.
     */
    public static String getNetWorkType(Context context) {
        switch (NetworkUtils.getFullNetworkType(context)) {
            case NetworkType_Wifi:
                return "WIFI";
            case NetworkType_2G:
                return "2G";
            case NetworkType_3G:
                return "3G";
            case NetworkType_4G:
                return "4G";
            // No connected network reports "", not "UNKNOWN", which keeps offline apart from an
            // unlisted network type.
            case NetworkType_None:
                return "";
            default:
                return "UNKNOWN";
        }
    }
}
