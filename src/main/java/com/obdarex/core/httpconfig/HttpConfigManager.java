/*
 * Keeps the server endpoints the app talks to: a common config URL picked by server type, plus
 * API, upload, download and socket addresses. Those addresses are cached in shared preferences,
 * refreshed from the server when an hour has passed, and read through synchronized getters. The
 * constructor restores the cached config or falls back to defaults chosen by the serverType
 * property. initUrlInfo sends the config request with this manager as callback, and onSuccess
 * replaces and persists the config. The access time and the mIsUpdatingUrl flag together decide
 * when a refresh may start.
 */
package com.obdarex.core.httpconfig;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.obdarex.core.CoreApplication;
import com.obdarex.core.CoreLib;
import com.obdarex.core.cache.SharedPreferencesHelper;
import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.httpentity.ServerHttpResponseConfigCommonsEntity;
import com.obdarex.core.upgrade.UpgradeManager;
import com.obdarex.core.upgrade.UpgradeUtils;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.core.util.NetworkUtils;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.PropertyHelper;
import com.obdarex.sdk.utils.ServerSetting;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpConfigManager implements IHttpResponseCallback {
    /**
     * The staleness threshold is compared against differences of System.currentTimeMillis(), so it
     * is in milliseconds.
     */
    private static final long TIME_ONEHOUR = 3600000L;

    /**
     * Lazily created singleton; getInstance guards creation with a lock on the class.
     */
    private static HttpConfigManager sInstance = null;

    /**
     * Wall-clock time in milliseconds of the last server update; 0 means the config counts as
     * stale, so the next initUrlInfo call fetches it.
     */
    private long mInfoAccessTime;
    private HttpConfigInfo mInfo;
    /**
     * True from sending the config request until onSuccess or onFail clears it, so refreshes
     * cannot overlap.
     */
    private AtomicBoolean mIsUpdatingUrl = new AtomicBoolean(false);

    /**
     * Static, so it is set during class initialization before any instance exists; a type other
     * than 0, 1 or 2 leaves it null.
     */
    private static String mCommonUrl;
    private static int type = 0;

    private HttpConfigManager() {

        // Restores the cached access time and config JSON; parseHttpConfig returns null for an
        // empty or malformed string.
        mInfoAccessTime = SharedPreferencesHelper.getInstance().getLong("key_httpconfig_accesstime", 0);
        mInfo = HttpConfigInfo.parseHttpConfig(SharedPreferencesHelper.getInstance()
                .getString("key_httpconfig", ""));
        // Without a usable cache, the time is reset to 0 and saveHttpInfo runs while mInfo is
        // still null, so it stores 0 and an empty string; the defaults assigned next are kept only
        // in memory.
        if (mInfo == null) {
            mInfoAccessTime = 0;
            saveHttpInfo();
            mInfo = constructDefaultHttpConfigInfo();
        }
    }

    static {
        String value = "";
        // The serverType value must be a decimal integer string; when it is absent or empty, type
        // stays 0.
        value = PropertyHelper.getInstance(CoreApplication.getCoreApplication(), 88888).getKeyValue("serverType", null);
        if (!TextUtils.isEmpty(value)) {
            type = Integer.parseInt(value);
        }
        if (type == 0) {
            mCommonUrl = "https://dragon-cs.server.example";
        } else if (type == 1) {
            mCommonUrl = "https://tiger-cs.server.example";
        } else if (type == 2) {
            mCommonUrl = "https://leopard-cs.server.example";
        }
    }

    public static HttpConfigManager getInstance() {
        synchronized (HttpConfigManager.class) {
            if (sInstance == null) {
                sInstance = new HttpConfigManager();
            }
        }
        return sInstance;
    }


    /**
     * 根据服务器类型切换公共地址
     */

    public static void checkHttpConfig(int type) {
        // Changes only the common URL and type; mInfo keeps the addresses it already holds.
        HttpConfigManager.type = type;
        if (type == 0) {
            mCommonUrl = "https://dragon-cs.server.example";
        } else if (type == 1) {
            mCommonUrl = "https://tiger-cs.server.example";
        } else if (type == 2) {
            mCommonUrl = "https://leopard-cs.server.example";
        }
    }

    /**
     * 默认的地址
     */
    private static HttpConfigInfo constructDefaultHttpConfigInfo() {
        HttpConfigInfo mDefaultInfo = new HttpConfigInfo();
        String value = "";
        // Rereads serverType and, when it is set, also refreshes mCommonUrl through
        // checkHttpConfig, so the common URL and the default addresses come from the same type.
        value = PropertyHelper.getInstance(CoreApplication.getCoreApplication(), 88888).getKeyValue("serverType", null);
        if (!TextUtils.isEmpty(value)) {
            type = Integer.parseInt(value);
            checkHttpConfig(type);
        }
        // Each server type has its own set of addresses; type 2 also lists more candidate socket
        // ports. For any other type, every field stays null.
        if (type == 0) {
            mDefaultInfo.mRequestHttpUrl = "https://dragon-api.server.example";
            mDefaultInfo.mUploadHttpUrl = "https://dragon-upload.server.example/upload";
            mDefaultInfo.mDownloadHttpUrl = "https://dragon-download.server.example";
            mDefaultInfo.mSocketIp = "203.0.113.10";
            mDefaultInfo.mSocketPort = "8080";
            mDefaultInfo.mSocketPorts = "8080,8001";
        } else if (type == 1) {
            mDefaultInfo.mRequestHttpUrl = "https://tiger-api.server.example";
            mDefaultInfo.mUploadHttpUrl = "https://tiger-upload.server.example";
            mDefaultInfo.mDownloadHttpUrl = "https://tiger-download.server.example";
            mDefaultInfo.mSocketIp = "203.0.113.11";
            mDefaultInfo.mSocketPort = "8080";
            mDefaultInfo.mSocketPorts = "8080,8001";
        } else if (type == 2) {
            mDefaultInfo.mRequestHttpUrl = "https://leopard-api.server.example";
            mDefaultInfo.mUploadHttpUrl = "https://leopard-upload.server.example/upload";
            mDefaultInfo.mDownloadHttpUrl = "https://leopard-download.server.example";
            mDefaultInfo.mSocketIp = "203.0.113.12";
            mDefaultInfo.mSocketPort = "80";
            mDefaultInfo.mSocketPorts = "80,443,1400,8080,8001";
        }
        return mDefaultInfo;
    }

    /**
     * Stores the server result, stamps the current time so the next hour counts as fresh, and
     * persists both.
     */
    private void updateInfoFromServer(HttpConfigInfo info) {
        if (mInfo != null) {
            mInfoAccessTime = System.currentTimeMillis();
            mInfo = info;
            saveHttpInfo();
        }
    }

    private void saveHttpInfo() {
        SharedPreferencesHelper.getInstance().put("key_httpconfig_accesstime", mInfoAccessTime);
        SharedPreferencesHelper.getInstance().put("key_httpconfig",
                mInfo == null ? "" : mInfo.toJson());
    }

    /**
     * Example: a config fetched 30 minutes ago gives 1800000 ms, below 3600000, so no refresh; an
     * access time of 0 always exceeds the threshold.
     */
    private boolean bNeedUpdateHttpConfig() {
        return !mIsUpdatingUrl.get() && (System.currentTimeMillis() - mInfoAccessTime >= TIME_ONEHOUR);
    }

    public void checkUpdate() {
        Log.d("configTest", "checkUpdate");
        // Zeroing the access time makes bNeedUpdateHttpConfig pass, so an update is forced unless
        // one is already in flight or the network is down.
        mInfoAccessTime = 0;
        initUrlInfo();
    }

    public void initUrlInfo() {
        if (!NetworkUtils.isNetworkAvailable() || !bNeedUpdateHttpConfig()) {
            return;
        }
        // Set before the async call so a second initUrlInfo arriving meanwhile returns early.
        mIsUpdatingUrl.set(true);
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_CONFIG_COMMONS.ordinal());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("os", "Android");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("deviceId", CoreLib.getInstance().getDeviceId());
        params.put("clientVersion", CoreLib.getInstance().getClientVerison());
        params.put("deviceType", CoreLib.getInstance().getDeviceType());
        params.put("channelId", CoreLib.getInstance().getAppChannel());
        params.put("version", CoreLib.getInstance().getClientVerison());
        params.put("gwVersion", CoreLib.getInstance().getGwVersion());
        params.put("versionCode", UpgradeUtils.getVersionCode(CoreApplication.getCoreApplication()));
        httpReqEntity.setRequestParams(params);
        // A null executor is passed; this manager receives the result in onSuccess or onFail.
        HttpRequestUtils.doAsyncHttpRequest(null, httpReqEntity, this);
    }

    public synchronized String getCommonUrl() {
        return ServerSetting.url(mCommonUrl);
    }

    /**
     * These getters read mInfo under the instance lock, which the constructor guarantees to be
     * non-null.
     */
    public synchronized String getApiUrl() {
        return ServerSetting.url(mInfo.mRequestHttpUrl);
    }

    public synchronized String getUploadHttpUrl() {
        return ServerSetting.url(mInfo.mUploadHttpUrl);
    }

    public synchronized String getDownloadHttpUrl() {
        return ServerSetting.url(mInfo.mDownloadHttpUrl);
    }

    public synchronized String getSocketIp() {
        return ServerSetting.host(mInfo.mSocketIp);
    }

    public synchronized String getPort() {
        return mInfo.mSocketPort;
    }

    /**
     * Returns the live object, not a copy, so callers see later field values only if they keep
     * calling this.
     */
    public synchronized HttpConfigInfo httpConfiInfo() {
        return mInfo;
    }

    public synchronized String getWorkingTime() {
        return mInfo.workingTime;
    }

    public synchronized String getCsrList() {
        return mInfo.csrList;
    }
    @Override
    public void onSuccess(ServerHttpResponseBaseEntity responseEntity) {
        // Only the config request code is handled; other codes fall through without touching the
        // update flag.
        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
            case HTTPREQUESTCODE_CONFIG_COMMONS:
                Log.e("configTest", "onSuccess HTTPREQUESTCODE_CONFIG_COMMONS");
                if (responseEntity.getResultCode() == 0) {
                    // The cast relies on the response entity built for this request code being the
                    // config type.
                    ServerHttpResponseConfigCommonsEntity entity = (ServerHttpResponseConfigCommonsEntity) responseEntity;
                    HttpConfigInfo info = new HttpConfigInfo();
                    info.mDownloadHttpUrl = entity.getDownloadServerUrl();
                    info.mSocketPort = entity.getChatServerPort();
                    info.mRequestHttpUrl = entity.getApiServerUrl();
                    info.mSocketIp = entity.getChatServerUrl();
                    info.mUploadHttpUrl = entity.getUploadServerUrl();
                    info.mNeedHttpTrace = entity.ismNeedHttpTrace();
                    info.workingTime = entity.getWorkingTime();
                    info.csrList = entity.getCsrList();
                    // mSocketPorts is not filled from the server, so after an update it stays null
                    // in the saved config.
                    updateInfoFromServer(info);
                    DebugUtil.LogW("devtag", "地址是" + info.mSocketIp + "  " + info.mSocketPort);
                    UpgradeManager.getInstance().notify2Upgrade(UpgradeManager.makeUpgradeOutputParams(entity.getUpgradeEntity()));
                    // Cleared only after the new config is stored and the upgrade check is handed
                    // off.
                    mIsUpdatingUrl.set(false);
                } else {
                    mIsUpdatingUrl.set(false);
                }
                break;
        }
    }

    @Override
    public void onFail(ServerHttpRequestBaseEntity httpReqEntity, int errorCode,
                       String errorMsg, Exception e) {
        // Any failure releases the flag so a later initUrlInfo may try again; the existing config
        // is kept.
        mIsUpdatingUrl.set(false);
    }

    /**
     * Plain holder for endpoint settings, serialized to and from JSON with fixed key names for the
     * preference cache.
     */
    public static class HttpConfigInfo {
        public String mUploadHttpUrl;
        public String mDownloadHttpUrl;
        public String mRequestHttpUrl;
        public String mSocketIp;
        public String mSocketPort;
        public String mSocketPorts;
        public String workingTime;
        public boolean mNeedHttpTrace;

        public String csrList;

        public static HttpConfigInfo parseHttpConfig(String httpConfig) {
            if (!TextUtils.isEmpty(httpConfig)) {
                HttpConfigInfo configInfo = new HttpConfigInfo();
                try {
                    JSONObject jsonObj = new JSONObject(httpConfig);
                    // optString yields an empty string for a missing key, so an older cache
                    // without some key still parses.
                    configInfo.mUploadHttpUrl = jsonObj.optString("upload_httpurl");
                    configInfo.mDownloadHttpUrl = jsonObj.optString("download_httpurl");
                    configInfo.mRequestHttpUrl = jsonObj.optString("request_httpurl");
                    configInfo.mSocketIp = jsonObj.optString("socketid");
                    configInfo.mSocketPort = jsonObj.optString("port");
                    configInfo.mSocketPorts = jsonObj.optString("ports");
                    configInfo.mNeedHttpTrace = jsonObj.optBoolean("need_httptrace");
                    configInfo.workingTime = jsonObj.optString("workingTime");
                    configInfo.csrList = jsonObj.optString("csrList");
                    return configInfo;
                } catch (JSONException e) {
                    return null;
                }
            }
            return null;
        }

        /**
         * Clears the address fields and the trace flag; workingTime and csrList keep their values.
         */
        void reset() {
            mUploadHttpUrl = null;
            mDownloadHttpUrl = null;
            mRequestHttpUrl = null;
            mSocketIp = null;
            mSocketPort = null;
            mSocketPorts = null;
            mNeedHttpTrace = false;
        }

        public String toJson() {
            JSONObject jsonObj = new JSONObject();
            try {
                // org.json drops a key whose value is null, so null fields come back as empty
                // strings after parseHttpConfig.
                jsonObj.put("upload_httpurl", mUploadHttpUrl);
                jsonObj.put("download_httpurl", mDownloadHttpUrl);
                jsonObj.put("request_httpurl", mRequestHttpUrl);
                jsonObj.put("socketid", mSocketIp);
                jsonObj.put("port", mSocketPort);
                jsonObj.put("ports", mSocketPorts);
                jsonObj.put("need_httptrace", mNeedHttpTrace);
                jsonObj.put("workingTime", workingTime);
                jsonObj.put("csrList", csrList);
                return jsonObj.toString();
            } catch (JSONException e) {
            }
            return null;
        }
    }
}
