/*
 * Parses the reply to an add request: result code "c", message "m", and on code 0 the "favid" and
 * "time" numbers from "d"."res". Values are read through the getters after parseHttpEntity, and
 * the setters let callers overwrite them.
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

public class ServerHttpResponseCollectAddEntity extends ServerHttpResponseBaseEntity {

    /**
     * Both numbers stay 0 unless a code-0 reply contains "d" with a "res" object.
     */
    private long favid;
    private long time;


    public ServerHttpResponseCollectAddEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            String json = entity.string();
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            // The nested fields are read only on code 0. A missing "c" counts as 0 because optInt
            // defaults to 0.
            if (mResultCode == 0) {
                // 解析各种数据
                JSONObject dataObj = jsonObj.optJSONObject("d");
                if (dataObj != null) {
                    JSONObject resObj = dataObj.optJSONObject("res");
                    if(resObj != null) {
                        // optLong gives 0 for a missing or non-numeric field, so 0 can mean either
                        // "absent" or a real zero.
                        favid = resObj.optLong("favid");
                        time = resObj.optLong("time");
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
            // Failures set code 1000 and leave both numbers at their earlier values, which are 0
            // for a fresh object.
            mResultCode = 1000;
        }
    }

    public long getFavid() {
        return favid;
    }

    public void setFavid(long favid) {
        this.favid = favid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
