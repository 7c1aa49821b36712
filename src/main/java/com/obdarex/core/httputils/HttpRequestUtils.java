/*
 * Prepares and sends HTTP requests. A static block computes header values once: OS string, app
 * version, PAD or MOBILE, and channel. configServerHttpRequestBaseEntity then fills a request with
 * its method, URL, response entity and headers from the request code. doAsyncHttpRequest applies
 * that setup before handing the request to HttpRequestManager.
 */
package com.obdarex.core.httputils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import com.obdarex.core.CoreApplication;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.sdk.http.CustomUrlConnection;
import com.obdarex.sdk.http.HttpRequestManager;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class HttpRequestUtils {

    public static String mOsHeaderParam;
    public static String mVerHeaderParam;
    public static String mDeviceType;
    public static String mChannelIdParam;

    static {
        StringBuilder osBuilder = new StringBuilder();
        // Example: manufacturer M, model X, release 11 give "android M X 11".
        osBuilder.append("android")
                .append(" ")
                .append(Build.MANUFACTURER)
                .append(" ")
                .append(Build.MODEL)
                .append(" ")
                .append(Build.VERSION.RELEASE);
        mOsHeaderParam = osBuilder.toString();
        try {
            PackageManager pm = CoreApplication.getCoreApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(CoreApplication.getCoreApplication().getPackageName(), 0);
            // On a lookup failure the version stays null and is sent as a null header value.
            mVerHeaderParam = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Screen size classes large and above count as a tablet; normal and small count as a
        // phone.
        if ((CoreApplication.getCoreApplication().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            mDeviceType = "PAD";
        } else {
            mDeviceType = "MOBILE";
        }
        try {
            ApplicationInfo appInfo = CoreApplication.getCoreApplication().getPackageManager()
                    .getApplicationInfo(CoreApplication.getCoreApplication().getPackageName(), PackageManager.GET_META_DATA);
            // The channel stays null when the manifest metadata has no such key; other errors
            // while reading are printed and ignored.
            Object channel = appInfo.metaData.get("QINJIAN_APP_CHANNEL");
            if (null != channel) {
                mChannelIdParam = String.valueOf(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers error code 999 with a default message; this runs once, when the class is first
        // used.
        HttpRequestManager.getInstance(CoreApplication.getCoreApplication())
                .setDefaultErrorInfo(999, "网络状态不佳，请稍后重试");
    }

    private static void configServerHttpRequestBaseEntity(ServerHttpRequestBaseEntity httpRequestBaseEntity) {
        if (null == httpRequestBaseEntity) {
            return;
        }
        // The request code picks the enum entry that supplies the method, URL and response entity,
        // so the code must be set before this call.
        HttpRequestEnum item = HttpRequestEnum.getItemByIndex(httpRequestBaseEntity.getHttpRequestCode());
        httpRequestBaseEntity.setRequestIsPost(item.isPost());
        httpRequestBaseEntity.setRequestUrl(item.getRequestUrl());
        httpRequestBaseEntity.setResponseBaseEntity(item.getHttpResponseEntity());

        // Headers the caller already set are kept; the ones below are added or overwrite
        // same-named entries.
        Map<String,String> headerParam = httpRequestBaseEntity.getHeaderParams();
        if (null == headerParam) {
            headerParam = new HashMap<String,String>();
        }
        LoginUserManager.LocalLoginUserInfo loginUsrInfo = LoginUserManager.getInstance().getLoginUserInfo();
        // Token and deviceId are sent only when a user is logged in.
        if ( loginUsrInfo != null) {
            headerParam.put("token", String.valueOf(loginUsrInfo.mToken));

            headerParam.put("deviceId", String.valueOf(loginUsrInfo.mDevId));
        }
        headerParam.put("channelId", mChannelIdParam);
        headerParam.put("os", mOsHeaderParam);
        headerParam.put("appVersion", mVerHeaderParam);
        headerParam.put("device_type", mDeviceType);
        // Joined with semicolons, for example "android M X 11;2.3.0;c1"; a missing channel shows
        // up as the text null.
        headerParam.put("User-Agent", (mOsHeaderParam + ";"+ mVerHeaderParam + ";" + mChannelIdParam));
        Locale locale = CoreApplication.getCoreApplication().getResources().getConfiguration().locale;
        if(locale != null && locale.getLanguage() != null) {
            String language = locale.getLanguage();
            headerParam.put("Accept-Language", language);
        }
        headerParam.put("appCode", "qinjian");
        headerParam.put("appid", "10001");
        Map<String, Object> requestParams = httpRequestBaseEntity.getRequestParams();
        // Example: gid "123" parses and is copied into the header; "abc" or "12.5" throws
        // NumberFormatException and the header is skipped.
        if (null != requestParams && null != requestParams.get("gid")) {
            // 只有数字格式的gid才放入请求头
            try {
                long gid = Long.valueOf(requestParams.get("gid").toString());
                headerParam.put("gid", requestParams.get("gid").toString());
            } catch (NumberFormatException e) { }
        }
        httpRequestBaseEntity.setHeaderParams(headerParam);
    }

    public static void doAsyncHttpRequest(ExecutorService threadPoll, ServerHttpRequestBaseEntity httpRequestBaseEntity,
                                          IHttpResponseCallback callback) {
        // Must run first, because HttpRequestManager uses the URL, method and response entity set
        // here.
        configServerHttpRequestBaseEntity(httpRequestBaseEntity);

        HttpRequestManager.getInstance(CoreApplication.getCoreApplication()).doAsyncHttpRequest(threadPoll,
                httpRequestBaseEntity, callback);
    }

    public static HttpURLConnection getUrlConnection(String requestUrl) {
        return CustomUrlConnection.createHttpUrlConnection(requestUrl);
    }

}
