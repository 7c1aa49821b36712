/*
 * Parses a JSON response whose "d" object is wrapped in one JyTopic. The status and message are
 * stored first, and the topic is built only when "c" is 0 and "d" is an object; otherwise getTopic
 * returns null.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyTopic;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseTopicTodayEntity extends ServerHttpResponseBaseEntity {
    private JyTopic topic;

    public ServerHttpResponseTopicTodayEntity(int reqCode) {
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
                // Here "d" is read as an object, whereas the topic history parser reads the same
                // key as an array.
                JSONObject obj = result.optJSONObject("d");
                if (obj != null) {
                    topic = new JyTopic(obj);
                }
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Any read or JSON failure overrides the parsed status with 1000.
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

    public JyTopic getTopic() {
        return topic;
    }
}
