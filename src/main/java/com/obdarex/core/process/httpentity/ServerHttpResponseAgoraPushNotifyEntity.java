/*
 * Parses the result of a push request, keeping only the inherited result code from "c" and the
 * message from "m". No payload from "d" is stored, so callers learn the outcome through the base
 * entity's code and message alone.
 */
package com.obdarex.core.process.httpentity;

import android.util.Log;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseAgoraPushNotifyEntity extends ServerHttpResponseBaseEntity {

    public ServerHttpResponseAgoraPushNotifyEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            String json = entity.string();
            // The whole body is written to the "http" tag as well as through DebugUtil.
            Log.d("http", "ServerHttpResponseAgoraPushNotifyEntity json = " + json);
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);

            // optInt gives 0 for a missing "c", so an empty object {} is read as a success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            // The success branch only logs. Nothing from "d" is kept.
            if (mResultCode == 0) {
                // 解析各种数据
                jsonObj.optJSONObject("d");
                Log.d("http", "ServerHttpResponseAgoraPushNotifyEntity");
            }
        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Any read or parse failure becomes code 1000, which replaces whatever "c" held.
            mResultCode = 1000;
        }
    }
}
