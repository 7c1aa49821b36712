/*
 * Parses a login user info response. The "data" member of "d" is a JSON object stored as a string,
 * and that text is parsed a second time and passed to the LoginUserInfo constructor. The code and
 * message land in the base entity's fields. Read or JSON failures set the result code to 1000, and
 * setLoginUserInfo can swap the result.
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

public class ServerHttpResponseLoginUserGetInfoEntity extends ServerHttpResponseBaseEntity {

    private LoginUserInfo mLoginUserInfo;

    public ServerHttpResponseLoginUserGetInfoEntity(int httpRequestCode) {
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
                    // Unlike the optional reads around it, getString throws when "data" is
                    // missing. A success body without it therefore ends with result code 1000 and
                    // no user info.
                    String userInfoStr = dataObj.getString("data");
                    if (!TextUtils.isEmpty(userInfoStr)) {
                        // Empty text leaves mLoginUserInfo null; text that is not a JSON object
                        // throws and sets 1000.
                        mLoginUserInfo = new LoginUserInfo(new JSONObject(userInfoStr));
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

    public LoginUserInfo getLoginUserInfo() {
        return mLoginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo mLoginUserInfo) {
        this.mLoginUserInfo = mLoginUserInfo;
    }

}
