/*
 * Parses the server reply to a channel key request, taking the result code and message and, on
 * success, the channel key string.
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

public class ServerHttpResponseAgoraGetChannelKeyEntity extends ServerHttpResponseBaseEntity {
    private String channelKey;

    public String getChannelKey() {
        return channelKey;
    }

    public ServerHttpResponseAgoraGetChannelKeyEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    /**
     * Reads the whole body as a string, which OkHttp allows only once, then expects c as the
     * result code, m as the message and d as the key. On code 0 the key is d read as a string,
     * which is empty if d is absent. JSON, parse and I/O failures all set the result code to 1000
     * and leave channelKey unassigned.
     */
    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {
            String responseString = responseBody.string();
            DebugUtil.LogV(TAG, responseString);
            JSONObject responseJson = new JSONObject(responseString);
            mResultCode = responseJson.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(responseJson, "m");

            if (mResultCode == 0) {
                responseJson.optJSONObject("d");

                channelKey = responseJson.optString("d");
                Log.e("http", "ServerHttpResponseAgoraGetChannelKeyEntity channelKey received");
            }
        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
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
