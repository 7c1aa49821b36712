/*
 * Wraps one private preferences file with typed accessors for the logged-in user's profile. The
 * string getters return an empty string when nothing is stored, and the voip id defaults to 0.
 * setVoipID also passes the id to MyApplication.joinCore, so storing an id has that side effect.
 * clearSP removes every key in the file at once.
 */
package com.obdarex.qcall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdarex.qcall.control.MyApplication;

/**
 * 当前登录用户的本地信息（token、手机号、昵称、头像、voip id），存于应用上下文的 SharedPreferences。
 */
public class SPUtils {
    private static final String SP_NAME = "qcall_user";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_HEAD_IMG = "user_head_img";
    private static final String KEY_VOIP_ID = "voip_id";

    /**
     * Fetched from the application context on each call. Android caches the instance for each file
     * name, so this stays cheap.
     */
    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply() writes in the background, but a read straight after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getMobile() {
        return getString(KEY_MOBILE, "");
    }

    public static void setMobile(String mobile) {
        setString(KEY_MOBILE, mobile);
    }

    public static String getUserName() {
        return getString(KEY_USER_NAME, "");
    }

    public static void setUserName(String userName) {
        setString(KEY_USER_NAME, userName);
    }

    public static String getUserHeadImg() {
        return getString(KEY_USER_HEAD_IMG, "");
    }

    public static void setUserHeadImg(String url) {
        setString(KEY_USER_HEAD_IMG, url);
    }

    public static long getVoipID() {
        return sp().getLong(KEY_VOIP_ID, 0);
    }

    public static void setVoipID(long voipId) {
        // The id is stored before joinCore is called with it.
        sp().edit().putLong(KEY_VOIP_ID, voipId).apply();
        MyApplication.getInstance().joinCore(voipId);
    }

    public static void clearSP() {
        // Also removes the voip id, so getVoipID returns 0 afterwards.
        sp().edit().clear().apply();
    }
}
