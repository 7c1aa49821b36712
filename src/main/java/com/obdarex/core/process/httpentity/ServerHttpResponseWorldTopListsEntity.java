/*
 * Parses a response carrying two independent lists inside the "d" object. Entries of "list" become
 * JyWorldTop via its JSON constructor, and entries of "tags" become JyGroupTag via
 * JyGroupTag.parseJson. The status comes from "c" and the message from "m", and the lists are
 * filled only when the status is 0. JSON, parse and I/O failures are logged and set the status to
 * 1000. Callers fetch both lists through the getters after parseHttpEntity has run.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroupTag;
import com.obdarex.core.process.db.entity.JyWorldTop;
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

public class ServerHttpResponseWorldTopListsEntity extends ServerHttpResponseBaseEntity {

    /**
     * Each list is null when its array is missing or empty, and either one can be null while the
     * other is filled.
     */
    private List<JyWorldTop> mTopList;
    private List<JyGroupTag> mTagList;

    public ServerHttpResponseWorldTopListsEntity(int mHttpRequestCode) {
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

            // For a non-zero status "d" is never read, so both lists keep their current values and
            // the message in mResultMsg is all that is set.
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (null != dObj) {
                    JSONArray resultObj = dObj.optJSONArray("list");
                    if (null != resultObj && resultObj.length() > 0) {
                        mTopList = new ArrayList<JyWorldTop>(resultObj.length());

                        for (int i = 0; i < resultObj.length(); i++) {
                            mTopList.add(new JyWorldTop(resultObj.getJSONObject(i)));
                        }
                    }

                    // Tags are parsed after the top list, so a bad element in "list" throws before
                    // any tag is read, leaving mTagList untouched while the status becomes 1000.
                    JSONArray tagObj = dObj.optJSONArray("tags");
                    if (null != tagObj && tagObj.length() > 0) {
                        mTagList = new ArrayList<JyGroupTag>(tagObj.length());

                        for (int i = 0; i < tagObj.length(); i++) {
                            mTagList.add(JyGroupTag.parseJson(tagObj.getJSONObject(i)));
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

    public List<JyWorldTop> getTopList() {
        return mTopList;
    }

    public List<JyGroupTag> getTagList() {
        return mTagList;
    }
}
