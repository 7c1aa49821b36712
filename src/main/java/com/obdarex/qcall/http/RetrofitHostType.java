/*
 * Maps a host type constant to a base URL, choosing online or test hosts from the stored
 * environment_set preference. The host is passed through ServerSetting.url before it is returned.
 */
package com.obdarex.qcall.http;

import com.obdarex.qcall.utils.SharePrefManager;
import com.obdarex.sdk.utils.ServerSetting;

public class RetrofitHostType {

    /**
     * 域名类型
     */
    public static final int BASE_URL = 1;
    public static final int OTHER_URL = 2;
    public static final int BASE_URL_TWO = 3;

    public static final int BASE_URL_THREE = 4;
    /**
     * Equals the number of host types above (1 to 4).
     */
    public static final int TYPE_COUNT = 4;

    public static String getHost(int type) {
        // Reads the preference on every call, so a changed environment takes effect at the next
        // getHost. A missing value defaults to online.
        String environment_set = SharePrefManager.getString("environment_set", "online");
        // Stays empty when the type is unknown or the environment is neither online nor test.
        String host = "";
        switch (type) {
            case BASE_URL:
                if ("online".equals(environment_set)) {
                    // 线上
                    host = "https://main.service.example/";
                } else if ("test".equals(environment_set)) {
                    // 测试
                    host = "http://main-staging.service.example/";
                }
                break;
            // Returns the same host whichever environment is set.
            case BASE_URL_TWO:
                // 与环境无关的固定域名
                host = "https://legacy.service.example/";
                break;
            case BASE_URL_THREE:
                //上传文件
                if ("online".equals(environment_set)) {
                    // 线上
                    host = "https://files.service.example/";
                } else if ("test".equals(environment_set)) {
                    // 测试
                    host = "https://files-staging.service.example/";
                }
                break;
            case OTHER_URL:
                //用户域名地址
                if ("online".equals(environment_set)) {
                    // 线上
                    host = "https://accounts.service.example/";
                } else if ("test".equals(environment_set)) {
                    // 测试
                    host = "http://accounts-staging.service.example/";
                }
                break;
            default:
                break;
        }
        // The possibly empty host goes through ServerSetting.url, and that call's result is what
        // callers receive.
        return ServerSetting.url(host);
    }

}
