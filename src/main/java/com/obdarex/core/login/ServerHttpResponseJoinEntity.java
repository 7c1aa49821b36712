/*
 * Parses the reply to a join request. parseHttpEntity() reads the body once as JSON, takes the
 * result code from "c" and the message from "m", and only when the code is 0 and a "d" object
 * exists fills the user fields, which the getters then return. Any read or parse error sets the
 * result code to 1000.
 */
package com.obdarex.core.login;

import com.obdarex.core.CoreLib;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册返回entity
 */

public class ServerHttpResponseJoinEntity extends ServerHttpResponseBaseEntity {

    // 返回的Uid
    private long mUid;
    /**
     * Read from the "masterGID" key of the data object.
     */
    private long mGid;
    private String mToken;
    private boolean mNew;
    /**
     * Taken from the local device via CoreLib, not from the response.
     */
    private String mDevId;
    private int familyQloveSize;
    private int nonFamilyQloveSize;

    public int getNonFamilyQloveSize() {
        return nonFamilyQloveSize;
    }

    public long getUid() {
        return mUid;
    }
    public long getGid()
    {
        return mGid;
    }
    public String getToken() {
        return mToken;
    }

    public boolean isNew() {
        return mNew;
    }

    public String getDevId() {
        return mDevId;
    }

    public int getFamilyQloveSize() {
        return familyQloveSize;
    }

    public ServerHttpResponseJoinEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            // Consumes the response body; it cannot be read a second time.
            String jsonString = entity.string();
            DebugUtil.LogV(TAG, jsonString);
            JSONObject jsonObj = new JSONObject(jsonString);

            // 获取错误码号
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils
                    .jsonObjOptString(jsonObj, "m");

            // 获取数据对象
            if (mResultCode == 0) {
                JSONObject dataJsonObj = jsonObj.optJSONObject("d");
                // With code 0 but no "d" object, every field keeps its default: 0, null or false.
                if (dataJsonObj != null) {
                    mUid = dataJsonObj.optLong("uid");
                    mGid = dataJsonObj.optLong("masterGID");
                    mToken = JsonUtils.jsonObjOptString(dataJsonObj,"token");
                    mNew = dataJsonObj.optBoolean("new");
                    mDevId = CoreLib.getInstance().getDeviceId();
                    familyQloveSize = dataJsonObj.optInt("familyQloveSize");
                    nonFamilyQloveSize = dataJsonObj.optInt("nonFamilyQloveSize");
                }
            }

        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // The same code 1000 is used for each of the three failure kinds.
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }
    }

}
