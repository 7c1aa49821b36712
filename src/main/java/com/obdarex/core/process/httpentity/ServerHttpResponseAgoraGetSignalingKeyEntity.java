/*
 * Parses a response whose "c" field is a result code and whose "m" field is a message, and on code
 * 0 keeps the "d" field as a key string for getSignalingKey. Both parseHttpEntity and the getter
 * work on the inherited result fields plus the one key field. Read the key only after
 * parseHttpEntity has run, because the key is filled in only on success.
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

public class ServerHttpResponseAgoraGetSignalingKeyEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null until a code-0 response is parsed. After that it is a non-null string, which is empty
     * when "d" is missing.
     */
    private String signalingKey;

    public String getSignalingKey() {
        return signalingKey;
    }

    public ServerHttpResponseAgoraGetSignalingKeyEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            String json = entity.string();
            // Only the length of the body goes to the "http" tag. The full text goes through
            // DebugUtil instead.
            Log.d("http", "ServerHttpResponseAgoraGetSignalingKeyEntity json length = " + json.length());
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);

            // A missing or non-numeric "c" reads as 0 and is taken as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                // 解析各种数据
                jsonObj.optJSONObject("d");
                signalingKey = jsonObj.optString("d");
                // The length call cannot fail here, because optString never returns null.
                Log.d("http", "ServerHttpResponseAgoraGetSignalingKeyEntity signalingKey length = " + signalingKey.length());
            }
        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Read and parse failures all end with code 1000, which leaves the key unset.
            mResultCode = 1000;
        }
    }
}
