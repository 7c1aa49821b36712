/*
 * Parses an invite code generation response into a url string and a deadline number. On code 0
 * both come from the "d" object; otherwise they keep their defaults. A failure while reading or
 * parsing sets the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 生成邀请码返回实体
 */
public class ServerHttpResponseInviteCodeGenEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null until a successful parse finds "d"; optString then gives "" rather than null when "url"
     * is missing.
     */
    private String url;
    /**
     * 0 when "d" or "deadline" is absent, since optLong falls back to 0; a non-numeric value also
     * yields 0.
     */
    private long deadline;

    public ServerHttpResponseInviteCodeGenEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        JSONObject jsonObj = null;
        try {
            String json = responseBody.string();
            DebugUtil.LogV(TAG, json);
            jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            // Only code 0 fills the fields, so after an error response getUrl returns null and
            // getDeadline returns 0.
            if (mResultCode == 0) {
                JSONObject urlObj = jsonObj.optJSONObject("d");
                if (urlObj != null) {
                    url = urlObj.optString("url");
                    deadline = urlObj.optLong("deadline");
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
            mResultCode = 1000;
        }

    }

    public String getUrl() {
        return url;
    }

    public long getDeadline() {
        return deadline;
    }
}
