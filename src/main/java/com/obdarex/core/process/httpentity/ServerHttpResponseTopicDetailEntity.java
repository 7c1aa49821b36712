/*
 * Parses a JSON response whose "d" object is wrapped in a single JyFeedAllEntity, after "c" and
 * "m" are stored on the base entity. The entity is built only when "c" is 0 and "d" is an object;
 * otherwise getEntity returns null.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseTopicDetailEntity extends ServerHttpResponseBaseEntity {
    private JyFeedAllEntity entity;

    public ServerHttpResponseTopicDetailEntity(int reqCode) {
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
                JSONObject dataObj = result.optJSONObject("d");
                if (dataObj != null){
                    // The second constructor argument here is 2, whereas the topic feed list
                    // parser passes 4 for each of its elements.
                    entity = new JyFeedAllEntity(dataObj, 2);
                }
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Any read or JSON failure overrides the parsed status with 1000, and the entity field
            // is left as it was.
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

    public JyFeedAllEntity getEntity() {
        return entity;
    }
}
