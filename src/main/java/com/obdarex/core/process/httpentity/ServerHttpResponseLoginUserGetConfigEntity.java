/*
 * Parses a login user config response. The "userConfig" member of "d" holds a JSON object encoded
 * as a string, so it is read as text, parsed a second time and passed to the LoginUserConfig
 * constructor. The code and message land in the base entity's fields, and any read or JSON failure
 * sets the result code to 1000. The setter lets callers replace the parsed config afterwards.
 */
package com.obdarex.core.process.httpentity;

import android.text.TextUtils;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseLoginUserGetConfigEntity extends ServerHttpResponseBaseEntity {

    private LoginUserConfig mLoginUserConfig;

    public ServerHttpResponseLoginUserGetConfigEntity(int httpRequestCode) {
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
                JSONObject dataObj = jsonObj.optJSONObject("d");
                if (dataObj != null) {
                    // The value arrives as a string, not as a nested object, and an empty string
                    // is skipped so mLoginUserConfig stays null.
                    String userInfoStr = JsonUtils.jsonObjOptString(dataObj, "userConfig");
                    if (!TextUtils.isEmpty(userInfoStr)) {
                        // Text that is not a valid JSON object throws JSONException here, which
                        // sets 1000 even though "c" was 0.
                        mLoginUserConfig = new LoginUserConfig(new JSONObject(userInfoStr));
                    }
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

    public LoginUserConfig getmLoginUserConfig() {
        return mLoginUserConfig;
    }

    public void setLoginUserConfig(LoginUserConfig mLoginUserConfig) {
        this.mLoginUserConfig = mLoginUserConfig;
    }

}
