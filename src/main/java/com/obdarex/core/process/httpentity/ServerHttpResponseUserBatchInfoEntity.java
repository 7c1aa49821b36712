/*
 * Parses a JSON response carrying a batch of user records under "d.list", building one JyUser per
 * element in array order. Status and message are stored first, and the array is read only when "c"
 * is 0. Unlike the other JSON parsers in this package, it does not log the raw body before
 * parsing.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseUserBatchInfoEntity extends
        ServerHttpResponseBaseEntity {

    /**
     * Null unless a successful parse finds a non-empty "d.list"; when built it is sized to that
     * array's length, for example 3 users from a three-element list.
     */
    private List<JyUser> mUserInfos;

    public ServerHttpResponseUserBatchInfoEntity(int reqCode) {
        super(reqCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody data) {
        try
        {
            // The body is consumed here; ResponseBody.string() cannot be called a second time on
            // the same body.
            String resultStr = data.string();

            JSONObject result = new JSONObject(resultStr);
            mResultCode =  result.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(result, "m");
            if (mResultCode == 0) {
                JSONObject dataObj = result.optJSONObject("d");
                if (dataObj != null){
                    JSONArray userAry = dataObj.optJSONArray("list");
                    if (userAry != null && userAry.length() > 0) {
                        mUserInfos = new ArrayList<JyUser>(userAry.length());
                        for (int index = 0; index < userAry.length(); ++index) {
                            // optJSONObject returns null for a non-object element, so such an
                            // element reaches the JyUser constructor as null instead of raising
                            // JSONException.
                            mUserInfos.add(new JyUser(userAry.optJSONObject(index)));
                        }
                    }
                }
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }catch (ParseException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }catch (IOException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }
    }

    public List<JyUser> getUserInfos() {
        return mUserInfos;
    }

}
