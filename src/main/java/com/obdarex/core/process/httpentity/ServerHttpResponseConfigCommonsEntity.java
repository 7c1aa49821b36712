/*
 * Parses a configuration reply into server addresses, chat ports, upgrade fields, display flags
 * and a trace switch. parseHttpEntity reads the inherited code and message first. Only when the
 * code is 0 and "d" is an object does it copy each field and build a ServerUpgradeEntity from the
 * upgrade-related keys. The remaining members just expose or overwrite those values, so they are
 * only meaningful after a successful parse.
 */
package com.obdarex.core.process.httpentity;

import android.util.Log;

import com.obdarex.core.upgrade.rely.ServerUpgradeEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseConfigCommonsEntity extends ServerHttpResponseBaseEntity {

    /**
     * All string fields come through JsonUtils.jsonObjOptString and stay null until a successful
     * parse with a "d" object.
     */
    private String mApiServerUrl;
    private int mUpgradeType;
    private String mUpgradeDetails;
    private String mChatServerPort;
    private String mDownloadServerUrl;
    /**
     * optBoolean gives false when "popup" is missing, so a missing flag reads the same as false.
     */
    private boolean mPopup;
    private String mUploadServerUrl;
    private String mCurrentVersion;
    private String mChatServerUrl;
    private String mChatServerPorts;
    /**
     * True only when "d" has a "dynamicConfigMap" object whose "httpTraceEnabled" is true. This
     * class has no setter for it.
     */
    private boolean mNeedHttpTrace;
    /**
     * Null unless a code-0 reply with a "d" object was parsed. Check it before use.
     */
    private ServerUpgradeEntity mUpgradeEntity;
    private String csrList;

    private String workingTime;

    public ServerHttpResponseConfigCommonsEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            String json = entity.string();
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);
            // Logs the whole body at error level under the tag "configTest", in addition to
            // DebugUtil.
            Log.e("configTest", "ServerHttpResponseConfigCommonsEntity parseHttpEntity json = " + json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            // A missing "c" yields 0 from optInt, so parsing goes ahead.
            if (mResultCode == 0) {
                // 解析各种数据
                JSONObject dataObj = jsonObj.optJSONObject("d");
                if (dataObj != null) {
                    mUpgradeDetails = JsonUtils.jsonObjOptString(dataObj, "upgradeDetails");
                    mApiServerUrl = JsonUtils.jsonObjOptString(dataObj, "apiServerUrl");
                    // Numeric fields read through optInt or optLong fall back to 0 when absent or
                    // not numeric.
                    mUpgradeType = dataObj.optInt("upgradeType");
                    mChatServerPort = JsonUtils.jsonObjOptString(dataObj, "chatServerPort");
                    // "chatServerPort" and "chatServerPorts" are separate keys kept in separate
                    // fields. Each one is read on its own.
                    mChatServerPorts = JsonUtils.jsonObjOptString(dataObj, "chatServerPorts");
                    mDownloadServerUrl = JsonUtils.jsonObjOptString(dataObj, "downloadServerUrl");
                    mPopup = dataObj.optBoolean("popup");
                    mUploadServerUrl = JsonUtils.jsonObjOptString(dataObj, "uploadServerUrl");
                    mChatServerUrl = JsonUtils.jsonObjOptString(dataObj, "chatServerUrl");
                    mCurrentVersion = JsonUtils.jsonObjOptString(dataObj, "currentVersion");
                    workingTime = JsonUtils.jsonObjOptString(dataObj, "workingTime");
                    csrList = JsonUtils.jsonObjOptString(dataObj, "csrList");

                    JSONObject dynamicConfigMapObj = dataObj.optJSONObject("dynamicConfigMap");
                    // The null check comes first, so a missing map gives false instead of a
                    // NullPointerException.
                    mNeedHttpTrace = dynamicConfigMapObj != null && dynamicConfigMapObj.optBoolean("httpTraceEnabled");

                    // A new upgrade entity is made on each successful parse, so repeated calls
                    // replace the earlier one.
                    mUpgradeEntity = new ServerUpgradeEntity();
                    mUpgradeEntity.setUpgradeFlag(dataObj.optInt("upgradeFlag"));
                    mUpgradeEntity.setUpgradePolicy(dataObj.optInt("upgradePolicy"));
                    mUpgradeEntity.setUpgradeInfo(JsonUtils.jsonObjOptString(dataObj, "upgradeInfo"));
                    mUpgradeEntity.setAppVersion(JsonUtils.jsonObjOptString(dataObj, "appVersion"));
                    mUpgradeEntity.setVersionCode(dataObj.optInt("versionCode"));
                    mUpgradeEntity.setDeltaMd5(JsonUtils.jsonObjOptString(dataObj, "deltaMd5"));
                    mUpgradeEntity.setDeltaPackageUrl(JsonUtils.jsonObjOptString(dataObj, "deltaPackageUrl"));
                    mUpgradeEntity.setFullMd5(JsonUtils.jsonObjOptString(dataObj, "fullMd5"));
                    mUpgradeEntity.setFullPackageUrl(JsonUtils.jsonObjOptString(dataObj, "fullPackageUrl"));
                    // The "fullPackageSize" key goes into setFullPageSize.
                    mUpgradeEntity.setFullPageSize(dataObj.optLong("fullPackageSize"));
                    mUpgradeEntity.setMarketingChannelId(JsonUtils.jsonObjOptString(dataObj, "marketingChannelId"));
                }
            }
        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {

            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Failures set code 1000. Fields assigned before the exception keep their values.
            mResultCode = 1000;
        }
    }

    public String getApiServerUrl() {
        return mApiServerUrl;
    }

    public void setApiServerUrl(String mApiServerUrl) {
        this.mApiServerUrl = mApiServerUrl;
    }

    public int getUpgradeType() {
        return mUpgradeType;
    }

    public void setUpgradeType(int mUpgradeType) {
        this.mUpgradeType = mUpgradeType;
    }

    public String getUpgradeDetails() {
        return mUpgradeDetails;
    }

    public void setUpgradeDetails(String mUpgradeDetails) {
        this.mUpgradeDetails = mUpgradeDetails;
    }

    public String getChatServerPort() {
        return mChatServerPort;
    }

    public void setChatServerPort(String mChatServerPort) {
        this.mChatServerPort = mChatServerPort;
    }

    public String getDownloadServerUrl() {
        return mDownloadServerUrl;
    }

    public void setDownloadServerUrl(String mDownloadServerUrl) {
        this.mDownloadServerUrl = mDownloadServerUrl;
    }

    public boolean getPopup() {
        return mPopup;
    }

    public void setPopup(boolean mPopup) {
        this.mPopup = mPopup;
    }

    public String getUploadServerUrl() {
        return mUploadServerUrl;
    }

    public void setUploadServerUrl(String mUploadServerUrl) {
        this.mUploadServerUrl = mUploadServerUrl;
    }

    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(String mCurrentVersion) {
        this.mCurrentVersion = mCurrentVersion;
    }

    public String getChatServerUrl() {
        return mChatServerUrl;
    }

    public void setChatServerUrl(String mChatServerUrl) {
        this.mChatServerUrl = mChatServerUrl;
    }

    public String getChatServerPorts() {
        return mChatServerPorts;
    }

    public void setChatServerPorts(String mChatServerPorts) {
        this.mChatServerPorts = mChatServerPorts;
    }

    /**
     * Returns the trace switch worked out during parsing. The value has no setter, so it changes
     * only through parseHttpEntity.
     */
    public boolean ismNeedHttpTrace() {
        return mNeedHttpTrace;
    }

    public ServerUpgradeEntity getUpgradeEntity() {
        return mUpgradeEntity;
    }

    /**
     * Replaces the upgrade entity reference as passed.
     */
    public void setUpgradeEntity(ServerUpgradeEntity upgradeEntity) {
        this.mUpgradeEntity = upgradeEntity;
    }

    public String getCsrList() {
        return csrList;
    }

    public void setCsrList(String csrList) {
        this.csrList = csrList;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }
}
