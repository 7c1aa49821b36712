/*
 * Parses a JSON response for a single long id, taken from the "orderId" key of "d" and exposed as
 * the vote option id. Status "c" and message "m" are stored first, and the id is read only when
 * "c" is 0 and "d" is an object.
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

public class ServerHttpResponseVoteAddOptionEntity extends ServerHttpResponseBaseEntity{

    /**
     * Stays 0 when the parse fails, when "d" is absent, or when "orderId" is missing, since
     * optLong defaults to 0; a value of 0 therefore does not tell these cases apart.
     */
    private long mVoteOptionId;

    public ServerHttpResponseVoteAddOptionEntity(int reqCode) {
        super(reqCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody data) {
        try
        {
            String resultStr = data.string();

            DebugUtil.LogV(TAG, resultStr);

            JSONObject result = new JSONObject(resultStr);
            mResultCode =  result.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(result, "m");
            if (mResultCode == 0) {
                JSONObject feedObj = result.optJSONObject("d");
                if (feedObj != null){
                    // Example: {"c":0,"d":{"orderId":42}} gives an id of 42.
                    mVoteOptionId = feedObj.optLong("orderId");
                }
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Any read or JSON failure overrides the parsed status with 1000, leaving the id as it
            // was.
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

    public long getVoteOptionId() {
        return mVoteOptionId;
    }
}
