/*
 * Parses a JSON response holding an array of feed items under "d.res", building one
 * JyFeedAllEntity per element in array order. "c" and "m" go to the base entity first, and the
 * array is read only when "c" is 0. getDataList returns the list built by parseHttpEntity, or null
 * when nothing was built.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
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

public class ServerHttpResponseTopicFeedListEntity extends
        ServerHttpResponseBaseEntity {

    /**
     * Null when the status is nonzero, when "d" or "res" is missing, or when "res" is empty.
     */
    private List<JyFeedAllEntity> dataList;

    public ServerHttpResponseTopicFeedListEntity(int reqCode) {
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
                    JSONArray resAry = feedObj.optJSONArray("res");
                    if (resAry != null && resAry.length() > 0) {
                        // No capacity is given, unlike the schedule and user batch parsers; the
                        // list grows as elements are added.
                        dataList = new ArrayList<JyFeedAllEntity>();
                        for (int index = 0; index < resAry.length(); ++index) {
                            // Example: a "res" of two objects gives two entities, index 0 first; a
                            // non-object element makes getJSONObject throw, and dataList keeps the
                            // items added so far while the status becomes 1000.
                            JSONObject jsonObj = resAry.getJSONObject(index);
                            JyFeedAllEntity entity = new JyFeedAllEntity(jsonObj, 4);
                            dataList.add(entity);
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

    public List<JyFeedAllEntity> getDataList() {
        return dataList;
    }
}
