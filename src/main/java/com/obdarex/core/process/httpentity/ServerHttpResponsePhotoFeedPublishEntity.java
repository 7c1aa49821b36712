/*
 * Parses the reply to publishing a photo feed. From "d" it keeps the "gid" number. When "res" is
 * an object, it builds a JyFeedAllEntity from it and records its "insert_time". The gid is also
 * copied onto the entity, so both carry the same value. The code and message go to the base
 * entity's fields, and read or JSON failures set the result code to 1000.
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

public class ServerHttpResponsePhotoFeedPublishEntity extends ServerHttpResponseBaseEntity {
    /**
     * 0 when the response failed or when "d" or "gid" is absent.
     */
    private long gid;

    private JyFeedAllEntity entity;

    private long mInsertTime;

    public ServerHttpResponsePhotoFeedPublishEntity(int httpRequestCode) {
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
                JSONObject feedObj = jsonObj.optJSONObject("d");
                if (feedObj != null) {
                    gid = feedObj.optLong("gid");
                    // optJSONObject returns null when "res" is absent, null or not an object,
                    // so such a value is skipped.
                    if (feedObj.optJSONObject("res") != null) {
                        JSONObject entityObj = feedObj.optJSONObject("res");
                        // Read from the same "res" object the entity is built from; it defaults to
                        // 0 when missing.
                        mInsertTime = entityObj.optLong("insert_time");
                        entity = new JyFeedAllEntity(entityObj, 1);
                        // Must follow construction. gid comes from "d", outside "res", so it is
                        // set on the entity separately.
                        entity.setGid(gid);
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

    public long getGid() {
        return gid;
    }

    public JyFeedAllEntity getEntity() {
        return entity;
    }

    public long getInsertTime() {
        return mInsertTime;
    }


}
