/*
 * Parses a JSON response whose "d" is itself an array rather than an object, building one JyTopic
 * per element. The status "c" and message "m" are stored first, and the array is read only when
 * "c" is 0; getTopicList returns null when nothing was built.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyTopic;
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

public class ServerHttpResponseTopicHistoryEntity extends ServerHttpResponseBaseEntity{
    private List<JyTopic> topicList;

    public ServerHttpResponseTopicHistoryEntity(int reqCode) {
        super(reqCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody data) {
        try
        {
            String str = data.string();
            DebugUtil.LogV(TAG, str);
            JSONObject result = new JSONObject(str);
            mResultCode = result.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(result, "m");
            if (mResultCode == 0) {
                // If "d" is an object rather than an array, optJSONArray returns null and no list
                // is made.
                JSONArray array = result.optJSONArray("d");
                if (array != null && array.length() > 0) {
                    topicList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // optJSONObject returns null for a non-object element instead of throwing,
                        // so such an element reaches the JyTopic constructor as null rather than
                        // ending the parse.
                        topicList.add(new JyTopic(array.optJSONObject(i)));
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

    public List<JyTopic> getTopicList() {
        return topicList;
    }
}
