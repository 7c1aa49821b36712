/*
 * Holds the SharedPreferences key names shared by callers, plus one default int value.
 */
package com.obdarex.core.cache;

public class SharedPreferencesConstant {

    /** 登录相关的信息 */
    public static final String KEY_LOGIN_USERINFO="key_login_userinfo";

    public static final String KEY_UPGRADE_INFO = "upgrade_info";
    public static final String KEY_UPGRADE_GRONE_VERSIONCODE = "upgrade_grone_versioncode";
    /** 键盘高度记录*/
    public static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    public static final String KEY_HTTPCONFIG = "key_httpconfig";
    public static final String KEY_HTTPCONFIG_ACCESSTIME = "key_httpconfig_accesstime";
    /**
     * The only constant here that is not a key name; it is an int value of 0.
     */
    public static final int VALUE_VERSIONCODE_DEFAULT = 0;
    /** 缓存点赞消息的一个开关 */
    public static final String KEY_QLOVE_VISIBLE = "key_qlove_visible";
    /** 空间通知消息的缓存 */
    public static final String KEY_WORLD_NOTIFY_HASH = "key_worldnotify_hash";
    /** feed流关闭邀请的提示 */
    public static final String KEY_FEEDFLOW_CLOSE_INVITE = "key_feedflow_closeinvite_";
    public static final String KEY_GUIDEPAGE_VERSIONCODE  = "key_guidepage_versioncode";
    public static final String KEY_FEED_NOTCE_COUNT = "key_feednotice_count";
    //是否添加天气桌面快捷方式
    public static final String KEY_WEATHER_ADDSHORTCUT = "key_weather_addshortcut";
}
