/*
 * Parses a JSON response whose "d.res" object carries two counts, keeping them in two int fields
 * that the getters read after parseHttpEntity has run. The status "c" and message "m" go to the
 * base entity first, and the counts are read only when that status is 0.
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

public class ServerHttpResponseScheduleChooseEntity extends ServerHttpResponseBaseEntity {

    /**
     * Stays 0 when the parse fails, when "d" or "d.res" is missing, or when the "agree" key is
     * absent, because optInt returns 0 for a missing key.
     */
    private int mAgreeNums;
    private int mRefuseNums;

    public ServerHttpResponseScheduleChooseEntity(int reqCode) {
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
            // Example: {"c":0,"m":"","d":{"res":{"agree":3,"refuse":1}}} yields 3 and 1; with
            // "c":5 neither count is touched.
            if (mResultCode == 0) {
                JSONObject feedObj = result.optJSONObject("d");
                if (feedObj != null){
                    JSONObject resObj = feedObj.optJSONObject("res");
                    if (resObj != null){
                        mAgreeNums = resObj.optInt("agree");
                        mRefuseNums = resObj.optInt("refuse");
                    }
                }
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Any read or JSON failure sets 1000 regardless of the "c" value parsed before it.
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


    public int getAgreeNums() {
        return mAgreeNums;
    }

    public int getRefuseNums() {
        return mRefuseNums;
    }
}
