/*
 * Parses the response to a WeChat friend invite and keeps only the integer "inviteStatus" from the
 * "d" object. The code and message go to the base entity's fields first. A failure while reading
 * or parsing sets the result code to 1000.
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
 * 邀请好友微信返回实体
 */
public class ServerHttpResponseInviteWeChatEntity extends ServerHttpResponseBaseEntity {

    /**
     * Stays 0 when the code is non-zero, when "d" is missing, or when "inviteStatus" is absent or
     * not a number. A real status of 0 therefore looks the same as these cases.
     */
    private int inviteStatus;


    public ServerHttpResponseInviteWeChatEntity(int httpRequestCode) {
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

            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (dObj != null) {
                    inviteStatus = dObj.optInt("inviteStatus");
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

    public int getInviteStatus() {
        return inviteStatus;
    }
}
