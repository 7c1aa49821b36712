/*
 * Parses an album tag list reply into JyAlbumTag objects. When c is 0 and d holds a non-empty tags
 * array, parseHttpEntity passes each element to JyAlbumTag.parseJson and keeps the results in
 * array order. Any JSON or read error sets the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyAlbumTag;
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

public class ServerHttpResponseGroupAlbumTagListEntity extends ServerHttpResponseBaseEntity {
    //返回的数据
    private List<JyAlbumTag>    tagList;

    public ServerHttpResponseGroupAlbumTagListEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody response) {
        try {
            String json = response.string();
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);

            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                JSONObject dataObj = jsonObj.optJSONObject("d");
                if (dataObj != null) {
                    JSONArray tagAry = dataObj.optJSONArray("tags");
                    if (tagAry != null && tagAry.length() > 0) {
                        // Presized to the array length since each element adds exactly one entry
                        // unless an exception stops the loop early.
                        tagList = new ArrayList<JyAlbumTag>(tagAry.length());
                        for (int index = 0; index < tagAry.length(); index++) {
                            // getJSONObject throws for a non-object element; tags added before it
                            // stay in tagList while the code becomes 1000.
                            JyAlbumTag albumTag = JyAlbumTag.parseJson(tagAry.getJSONObject(index));
                            tagList.add(albumTag);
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

    /**
     * Null when tags was absent or empty, or c was non-zero.
     */
    public List<JyAlbumTag> getTagList() {
        return tagList;
    }

}
