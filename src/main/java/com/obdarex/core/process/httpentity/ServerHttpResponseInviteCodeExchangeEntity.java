/*
 * Reads an invite code exchange response. The "c" code and the "m" message go to the base entity's
 * fields, and on code 0 the "d" object is handed to the JyInviteCodeExchangeInfo constructor. A
 * read or JSON failure sets the result code to 1000. getExchangeInfo returns the parsed info once
 * parseHttpEntity has run.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyInviteCodeExchangeInfo;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 兑换邀请码返回实体
 */
public class ServerHttpResponseInviteCodeExchangeEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null when the code is non-zero, when "d" is missing or not an object, or when parsing failed
     * before it was set.
     */
    private JyInviteCodeExchangeInfo exchangeInfo;

    public ServerHttpResponseInviteCodeExchangeEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        JSONObject jsonObj = null;
        try {
            // string() reads the whole body at once; an IOException during the read lands in the
            // last catch and sets 1000.
            String json = responseBody.string();
            DebugUtil.LogV(TAG, json);
            jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (dObj != null) {
                    exchangeInfo = new JyInviteCodeExchangeInfo(dObj);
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

    public JyInviteCodeExchangeInfo getExchangeInfo() {
        return exchangeInfo;
    }
}
