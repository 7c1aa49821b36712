/*
 * Parses a confirm reply into a single device-info object after reading the "c" code and "m"
 * message. When the code is 0 and parsing succeeds, the object is always set. The "d" payload is
 * parsed with tag 0, or a default-constructed object is used if "d" is absent. Failures set the
 * result code to 1000.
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

public class ServerHttpResponseQLoveConfirmEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null after a non-zero code or a failure before assignment; otherwise non-null.
     */
    private JyQLoveDeviceInfo mDevInfo;

    public ServerHttpResponseQLoveConfirmEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            String json = responseBody.string();

            DebugUtil.LogV(TAG, json);

            JSONObject jsonObj = new JSONObject(json);
            // A missing "c" reads as 0 and takes the success branch.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject resultObj = jsonObj.optJSONObject("d");
                if (resultObj != null) {
                    // Passes 0 as the constructor's second argument, whereas the notification
                    // parser uses 1 to 3 for its three arrays.
                    mDevInfo = new JyQLoveDeviceInfo(resultObj, 0);
                } else {
                    // Keeps getDevInfo non-null for a code-0 reply whose "d" is missing or is not
                    // an object.
                    mDevInfo = new JyQLoveDeviceInfo();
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

    public JyQLoveDeviceInfo getDevInfo() {
        return mDevInfo;
    }

}
