package com.obdarex.sdk.utils;

import android.text.TextUtils;

public class StringUtil {

    /**
     * Null when the digest fails, as in MD5Util.getMD5String.
     */
    public static String stringToMD5(String s) {
        return MD5Util.getMD5String(s);
    }

    /**
     * True for a non-empty string of decimal digits only, e.g. "1024"; "-1" and "1.5" are not.
     */
    public static boolean isNumeric(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }
}
