/*
 * Parses a hotword list response. It reads the status from "c" and the message from "m". Only when
 * the status is 0 does it collect the "name" string of each object in the "d" array. Callers read
 * the result through getHotwordList after parseHttpEntity has run. Any JSON, parse or I/O failure
 * is logged and sets the status to 1000.
 */
package com.obdarex.core.process.httpentity;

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

/**
 * 世界搜索热词列表
 */

public class ServerHttpResponseWorldSearchHotwordsEntity extends ServerHttpResponseBaseEntity {

    /**
     * Stays null unless the status is 0 and "d" is a non-empty array, so callers must check for
     * null rather than for an empty list.
     */
    private List<String> mHotwordList;

    public ServerHttpResponseWorldSearchHotwordsEntity(int mHttpRequestCode) {
        super(mHttpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody body) {
        try {
            // string() consumes the OkHttp body, so the response can be read only once, here.
            String responseStr = body.string();

            DebugUtil.LogV(TAG, responseStr);

            JSONObject jsonObj = new JSONObject(responseStr);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                JSONArray resultObj = jsonObj.optJSONArray("d");
                if (null != resultObj && resultObj.length() > 0) {
                    mHotwordList = new ArrayList<String>(resultObj.length());
                    for (int i = 0; i < resultObj.length(); i++) {
                        // If an element is not a JSON object, getJSONObject throws, the status
                        // becomes 1000, and the list keeps only the names added before that
                        // element.
                        mHotwordList.add(JsonUtils.jsonObjOptString(resultObj.getJSONObject(i), "name"));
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

    public List<String> getHotwordList() {
        return mHotwordList;
    }
}
