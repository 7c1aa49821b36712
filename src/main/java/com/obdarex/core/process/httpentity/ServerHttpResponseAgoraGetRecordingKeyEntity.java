/*
 * Turns a JSON response body into a result code, a message and, on success, a key string read
 * through getRecordingKey. parseHttpEntity reads "c" into the inherited mResultCode and "m" into
 * mResultMsg, then keeps "d" as text only when the code is 0. Call parseHttpEntity once before
 * reading the key.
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

public class ServerHttpResponseAgoraGetRecordingKeyEntity extends ServerHttpResponseBaseEntity {

    /**
     * Stays null until a response with code 0 is parsed. After that it is never null, because
     * optString gives an empty string when "d" is missing.
     */
    private String recordingKey;

    public String getRecordingKey() {
        return recordingKey;
    }

    public ServerHttpResponseAgoraGetRecordingKeyEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            // The body text is read into memory here, and this consumes the body. A read failure
            // goes to the IOException branch.
            String json = entity.string();
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);

            // optInt returns 0 when "c" is absent or not numeric, so a body without a code counts
            // as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                // 解析各种数据
                jsonObj.optJSONObject("d");
                recordingKey = jsonObj.optString("d");
                Log.d("http", "ServerHttpResponseAgoraGetChannelKeyEntity recordingKey length = " + recordingKey.length());
            }
        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Every failure branch overwrites the code with 1000, so callers see a non-zero code
            // while the key stays null.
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
