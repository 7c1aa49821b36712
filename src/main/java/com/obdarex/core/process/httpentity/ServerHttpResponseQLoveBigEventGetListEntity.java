/*
 * Parses a big event list. From "d" it keeps "lastAccessTime" and turns the "bigEvents" array into
 * JyQLoveBigEvent objects, keeping only entries whose status reads as 0. The code and message go
 * to the base entity's fields. Read or JSON failures set the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyQLoveBigEvent;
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

/*
 * 获取大事件列表
 */
public class ServerHttpResponseQLoveBigEventGetListEntity extends ServerHttpResponseBaseEntity {

    /**
     * An empty list, not null, once a success response has a "d" object, even when it has no
     * events; null otherwise.
     */
    private List<JyQLoveBigEvent> mEventList;
    private long lastAccessTime;

    public ServerHttpResponseQLoveBigEventGetListEntity(int httpRequestCode) {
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
                    lastAccessTime = dObj.optLong("lastAccessTime");
                    mEventList = new ArrayList<>();
                    JSONArray resultArray = dObj.optJSONArray("bigEvents");
                    if (resultArray != null && resultArray.length() > 0) {
                        for (int i = 0; i < resultArray.length(); i++) {
                            /**
                             * 跳过status为null或非0的数据
                             */
                            String filter = resultArray.getJSONObject(i).optString("status");
                            int status = resultArray.getJSONObject(i).optInt("status");
                            if (!filter.equalsIgnoreCase("null") && status == 0) {
                                // getJSONObject throws when an element is not an object, which
                                // sets 1000 and keeps the events added before that element.
                                mEventList.add(new JyQLoveBigEvent(resultArray.getJSONObject(i)));
                            }
                        }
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

    public List<JyQLoveBigEvent> getEventList() {
        return mEventList;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }
}
