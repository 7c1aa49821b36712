/*
 * Parses a user lookup reply into a user object built field by field from the "d" payload, after
 * reading the "c" code and "m" message. Only three fields are copied: the nickname goes into the
 * remark, plus the avatar and the uid. A read, JSON or parse failure sets the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseQloveGetUserInfoByUidEntity extends ServerHttpResponseBaseEntity {


    /**
     * Null unless a code-0 reply had a "d" object. There is no setter, so only parsing assigns it.
     */
    private JyUser jyUser;

    public JyUser getJyUser() {
        return jyUser;
    }

    public ServerHttpResponseQloveGetUserInfoByUidEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            String json = responseBody.string();

            DebugUtil.LogV(TAG, json);

            JSONObject jsonObj = new JSONObject(json);
            // A missing "c" reads as 0 and is handled as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {

                JSONObject dObj = jsonObj.optJSONObject("d");
                if (dObj != null) {
                    jyUser = new JyUser();
                    // The "nickName" value is stored as the remark, because this object has no
                    // separate nickname field set here.
                    jyUser.setRemark(dObj.optString("nickName"));
                    jyUser.setAvatar(dObj.optString("avatar"));
                    // optLong yields 0 when "uid" is absent or not numeric, so a user with uid 0
                    // can result from an incomplete payload.
                    jyUser.setUid(dObj.optLong("uid"));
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
