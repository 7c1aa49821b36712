/*
 * Parses a search result response. The status comes from "c" and the message from "m". When the
 * status is 0 and "d" is an object, each element of its "results" array becomes a
 * JyWorldSearchResult, and "total" is kept separately as the overall count. Both are read through
 * the getters once parseHttpEntity returns. JSON, parse and I/O failures are logged and set the
 * status to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyWorldSearchResult;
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
 * 世界搜索结果 Entity
 */

public class ServerHttpResponseWorldSearchResultEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null when "results" is missing or empty, even if totalNum is non-zero, so a null list does
     * not mean zero total hits.
     */
    private List<JyWorldSearchResult> mSearchList;
    private long totalNum;

    public ServerHttpResponseWorldSearchResultEntity(int mHttpRequestCode) {
        super(mHttpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {
            String responseStr = responseBody.string();

            DebugUtil.LogV(TAG, responseStr);

            JSONObject jsonObj = new JSONObject(responseStr);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (null != dObj) {
                    JSONArray resultArray = dObj.optJSONArray("results");
                    if (null != resultArray && resultArray.length() > 0) {
                        mSearchList = new ArrayList<JyWorldSearchResult>(resultArray.length());

                        for (int i = 0; i < resultArray.length(); i++) {
                            mSearchList.add(new JyWorldSearchResult(resultArray.getJSONObject(i)));
                        }
                    }
                    // Read whether or not results were present, and optLong yields 0 when "total"
                    // is absent. If a results element is not an object, the loop throws before
                    // this line, so the total is not updated.
                    totalNum = dObj.optLong("total");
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

    public List<JyWorldSearchResult> getSearchList() {
        return mSearchList;
    }

    public long getTotalNum() {
        return totalNum;
    }
}
