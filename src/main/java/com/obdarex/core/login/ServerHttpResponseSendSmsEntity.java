/*
 * Parses the reply to an SMS send request. The code comes from "c" and the message from "m"; only
 * when the code is 0 and a "d" object exists is "smscode" read into mSmscode. A read or parse
 * failure sets the code to 1000 and leaves mSmscode null.
 */
package com.obdarex.core.login;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证返回d对象的entity
 */

public class ServerHttpResponseSendSmsEntity extends ServerHttpResponseBaseEntity {


    private String mSmscode;

    public ServerHttpResponseSendSmsEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    public String getSmscode() {
        return mSmscode;
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            // The body can be consumed only once, so the whole string is read up front.
            String jsonString = entity.string();
            DebugUtil.LogV(TAG, jsonString);
            JSONObject jsonObj = new JSONObject(jsonString);

            // 获取错误码号
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            // 获取数据对象
            if(mResultCode == 0)
            {
                JSONObject dObj = jsonObj.optJSONObject("d");

                // A successful reply without "d" leaves mSmscode null.
                if(dObj!=null)
                {
                    mSmscode = JsonUtils.jsonObjOptString(dObj, "smscode");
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
