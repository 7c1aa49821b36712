/*
 * Parses the reply to a comment request: result code "c", message "m", and on code 0 the
 * "comment_id" and "create_time" numbers from "d". Read both numbers through the getters after
 * parseHttpEntity.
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

/**
 * description: comment
 */
public class ServerHttpResponseFeedCommentEntity extends ServerHttpResponseBaseEntity {

    /**
     * Both stay 0 unless a code-0 reply with a "d" object is parsed. optLong also yields 0 for a
     * missing field.
     */
    private long commentId;
    private long createTime;

    public ServerHttpResponseFeedCommentEntity(int httpRequestCode) {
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
            // optInt turns a missing "c" into 0, so such a reply is treated as a success.
            if (mResultCode == 0) {
                JSONObject feedObj = jsonObj.optJSONObject("d");
                if (feedObj!=null){
                    commentId = feedObj.optLong("comment_id");
                    createTime = feedObj.optLong("create_time");
                }
            }
        }  catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Read or parse failures set code 1000, and the numbers keep their prior values.
            mResultCode = 1000;
        }
    }

    public long getCommentId() {
        return commentId;
    }




    public long getCreateTime() {
        return createTime;
    }





}
