/*
 * Returns the device's ANDROID_ID secure setting, read through the given context's content
 * resolver.
 */
package com.obdarex.sdk.ping;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoUtil {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
