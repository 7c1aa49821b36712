/*
 * Parses a music list reply. After the "c" code and "m" message, it reads "lastAccessTime" from
 * the "d" payload. It then turns every element of the "content" array into a music entry. A read,
 * JSON or parse failure sets the result code to 1000. The list and time are read through the
 * getters after parsing.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyQLoveMusic;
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

public class ServerHttpResponseQLoveMusicPullListEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless a code-0 reply had a "d" object. It is empty when "content" is missing or empty.
     */
    private List<JyQLoveMusic> mEventList;
    private long lastAccessTime;

    public ServerHttpResponseQLoveMusicPullListEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            String json = responseBody.string();

            DebugUtil.LogV(TAG, json);

            JSONObject jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if(dObj != null) {
                    // optLong gives 0 when the field is absent.
                    lastAccessTime = dObj.optLong("lastAccessTime");
                    mEventList = new ArrayList<JyQLoveMusic>();
                    JSONArray resultArray = dObj.optJSONArray("content");
                    // Unlike the contact parsers, there is no status filter here: every element is
                    // appended, so three elements give a list of size 3.
                    if(resultArray != null && resultArray.length()>0) {
                        for(int i = 0; i< resultArray.length(); i++){
                            // optJSONObject returns null for a non-object element instead of
                            // throwing, so this loop does not jump to the handler. The null is
                            // passed to the constructor.
                            mEventList.add(new JyQLoveMusic(resultArray.optJSONObject(i)));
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

    public List<JyQLoveMusic> getmEventList() {
        return mEventList;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }
}
