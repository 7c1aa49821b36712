/*
 * Parses an info reply by passing the "d" payload to the info bean's constructor, after copying
 * the "c" code and "m" message into the inherited result fields. A read, JSON or parse failure
 * sets the result code to 1000, and the bean stays unset.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyQLoveInfo;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseQLoveInfoEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless a code-0 reply carried a "d" object.
     */
    private JyQLoveInfo mInfoBean;

    public ServerHttpResponseQLoveInfoEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            // Consumes the body in full; it cannot be read again afterwards.
            String json = responseBody.string();

            DebugUtil.LogV(TAG, json);

            JSONObject jsonObj = new JSONObject(json);
            // A reply without "c" yields 0 and is treated as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if(dObj != null) {
                    mInfoBean = new JyQLoveInfo(dObj);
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

    public JyQLoveInfo getInfoBean() {
        return mInfoBean;
    }
}
