/*
 * Reads a JSON response body and records only its status "c" and message "m" on the base entity,
 * with no payload kept, so callers learn the outcome from the result code alone. A missing or
 * non-numeric "c" reads as 0 through optInt, which the check below treats as success.
 */
package com.obdarex.core.process.httpentity;

import android.util.Log;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseQloveReadPushMsgEntity extends ServerHttpResponseBaseEntity{

    public ServerHttpResponseQloveReadPushMsgEntity(int reqCode) {
        super(reqCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody data) {
        try
        {
            // ResponseBody.string() buffers the whole body and closes it, so the body can be
            // consumed only once per response.
            String resultStr = data.string();

            DebugUtil.LogV(TAG, resultStr);
            Log.d("12345","ResponseQloveUidOperationEntity="+resultStr.toString());

            JSONObject result = new JSONObject(resultStr);
            mResultCode =  result.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(result, "m");
            if (mResultCode == 0) {
                result.optJSONObject("d");
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Replaces any "c" value already read, so a failure after the status was parsed still
            // ends as 1000.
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

}
