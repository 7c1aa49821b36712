/*
 * Parses a lookup reply. After copying the "c" code and "m" message into the inherited result
 * fields, it builds one device-info object from the "userInfo" member of the "d" payload. A read,
 * JSON or parse failure sets the result code to 1000 and leaves the object as it was.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless the reply had code 0 and a "d" object. The setter lets callers replace it after
     * parsing.
     */
    private JyQLoveDeviceInfo jyQLoveDeviceInfo;

    public JyQLoveDeviceInfo getJyQLoveDeviceInfo() {
        return jyQLoveDeviceInfo;
    }

    public void setJyQLoveDeviceInfo(JyQLoveDeviceInfo jyQLoveDeviceInfo) {
        this.jyQLoveDeviceInfo = jyQLoveDeviceInfo;
    }

    public ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            String json = responseBody.string();

            DebugUtil.LogV(TAG, json);

            JSONObject jsonObj = new JSONObject(json);
            // An absent "c" reads as 0 and so counts as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (dObj != null) {
                    // optJSONObject returns null when "userInfo" is missing or is not an object.
                    // That null is passed unchanged to the single-argument constructor.
                    jyQLoveDeviceInfo = new JyQLoveDeviceInfo(dObj.optJSONObject("userInfo"));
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

}
