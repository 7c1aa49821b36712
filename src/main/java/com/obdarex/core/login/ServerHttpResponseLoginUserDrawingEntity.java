/*
 * Parses a reply that carries only a result code and message. The body is read as JSON, the code
 * from "c" and the message from "m"; a read or parse failure sets the code to 1000.
 */
package com.obdarex.core.login;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseLoginUserDrawingEntity extends ServerHttpResponseBaseEntity {
    /**
     * These fields are declared here as well, and the getters and setters below are overridden to
     * use them, so callers reading this entity through its getters see these values.
     */
    private int mResultCode;
    private String mResultMsg;

    public ServerHttpResponseLoginUserDrawingEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            String jsonString = entity.string();
            DebugUtil.LogV(TAG, jsonString);
            JSONObject jsonObj = new JSONObject(jsonString);

            // 获取错误码号
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils
                    .jsonObjOptString(jsonObj, "m");


        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // The message is left unchanged on failure; only the code is set.
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }
    }

    @Override
    public int getResultCode() {
        return mResultCode;
    }

    @Override
    public void setResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
    }

    @Override
    public String getResultMsg() {
        return mResultMsg;
    }

    @Override
    public void setResultMsg(String mResultMsg) {
        this.mResultMsg = mResultMsg;
    }
}
