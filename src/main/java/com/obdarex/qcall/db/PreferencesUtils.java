/*
 * Reads and writes one string per call in a private preferences file chosen by name. A missing key
 * returns defValue, and writes are applied asynchronously.
 */
package com.obdarex.qcall.db;

import android.content.Context;

/**
 * 按文件名（spName）读写 SharedPreferences 中的字符串。
 */
public class PreferencesUtils {

    public static String getString(Context context, String spName, String key, String defValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String spName, String key, String value) {
        // apply() commits in the background, but a getString straight after already sees the new
        // value in memory.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
