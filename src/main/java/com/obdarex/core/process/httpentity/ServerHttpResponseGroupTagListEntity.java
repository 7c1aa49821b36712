/*
 * Turns a group tag list response into JyGroupTag objects. parseHttpEntity reads the JSON envelope
 * and stores the "c" code and the "m" message in the base entity's fields. Only on code 0 does it
 * walk the "d" array, and getTagList then returns the result. Any read or JSON failure sets the
 * result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroupTag;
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
 * 获取Group标签列表返回实体
 */
public class ServerHttpResponseGroupTagListEntity extends ServerHttpResponseBaseEntity {

    /**
     * Stays null unless the code is 0 and "d" is a non-empty array, so callers must expect null
     * rather than an empty list.
     */
    private List<JyGroupTag> tagList;

    public ServerHttpResponseGroupTagListEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        JSONObject jsonObj = null;
        try {
            String json = responseBody.string();
            DebugUtil.LogV(TAG, json);
            jsonObj = new JSONObject(json);
            // optInt gives 0 when "c" is absent or not a number, so such a body is treated as
            // success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                JSONArray tagAry = jsonObj.optJSONArray("d");
                if (tagAry != null && tagAry.length() > 0) {
                    tagList = new ArrayList<>(tagAry.length());
                    for (int index = 0; index < tagAry.length(); index++) {
                        // getJSONObject throws when an element is not an object; the catch then
                        // sets 1000, and tagList keeps the tags added before that element.
                        JyGroupTag tag = JyGroupTag.parseJson(tagAry.getJSONObject(index));
                        tagList.add(tag);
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

    public List<JyGroupTag> getTagList() {
        return tagList;
    }
}
