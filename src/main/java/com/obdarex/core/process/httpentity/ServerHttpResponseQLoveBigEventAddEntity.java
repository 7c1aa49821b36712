/*
 * Parses the reply to adding a big event and keeps only the numeric "id" from the "d" object. The
 * code and message go to the base entity's fields. A failure while reading or parsing sets the
 * result code to 1000.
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

/*
 * 新增大事件
 */
public class ServerHttpResponseQLoveBigEventAddEntity extends ServerHttpResponseBaseEntity {

    /**
     * 0 when the code is non-zero, when "d" is missing, or when "id" is absent or not numeric,
     * since optLong falls back to 0.
     */
    private long id;

    public ServerHttpResponseQLoveBigEventAddEntity(int httpRequestCode) {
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
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (dObj != null) {
                    // optLong also coerces a string "id" holding digits, such as "42", to the long
                    // 42.
                    id = dObj.optLong("id");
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

    public long getId() {
        return id;
    }
}
