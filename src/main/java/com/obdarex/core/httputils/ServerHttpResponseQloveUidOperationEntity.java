/*
 * Reads the result code "c" and message "m" from a server reply, and for result code 20102 also
 * reads msgId and confirmId from the data object "d". Callers read the ids through the getters
 * after parsing; the setters let them be changed afterwards. A JSON, parse or I/O failure sets the
 * result code to 1000.
 */
package com.obdarex.core.httputils;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseQloveUidOperationEntity extends ServerHttpResponseBaseEntity {


    /**
     * Stays 0 unless the reply has code 20102 and a "d" object; the same holds for msgId.
     */
    private long confirmId;

    public long getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(long confirmId) {
        this.confirmId = confirmId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    private long msgId;

    public ServerHttpResponseQloveUidOperationEntity(int httpRequestCode) {
        super(httpRequestCode);
    }


    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {
            String json = responseBody.string();
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
            }
            // Only code 20102 fills the ids here; optLong gives 0 for a missing key, so
            // {"c":20102,"d":{}} leaves both at 0.
            if (mResultCode == 20102) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (dObj != null) {
                    msgId = dObj.optLong("msgId");
                    confirmId = dObj.optLong("confirmId");
                }
            }

        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // 1000 replaces whatever code the server sent, so callers see any local read failure
            // as code 1000.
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
