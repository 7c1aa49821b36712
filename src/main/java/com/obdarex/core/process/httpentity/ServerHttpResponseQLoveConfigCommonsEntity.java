/*
 * Parses a configuration reply by wrapping the whole "d" payload in one info object, which is held
 * in a single-element list. The "c" code and "m" message fill the inherited result fields first. A
 * read, JSON or parse failure sets the code to 1000. getmList returns the list, and setmList can
 * replace it.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyQloveQinjianInfo;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseQLoveConfigCommonsEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless a code-0 reply with a "d" object was parsed, in which case it holds exactly one
     * element.
     */
    private List<JyQloveQinjianInfo> mList;

    public ServerHttpResponseQLoveConfigCommonsEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            String json = responseBody.string();

            JSONObject jsonObj = new JSONObject(json);
            // optInt gives 0 for a missing "c", so such a reply is parsed as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if(dObj != null) {
                    // Each successful parse builds a new list rather than adding to an earlier
                    // one.
                    mList = new ArrayList<JyQloveQinjianInfo>();
                    mList.add(new JyQloveQinjianInfo(dObj));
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

    public List<JyQloveQinjianInfo> getmList() {
        return mList;
    }

    public void setmList(List<JyQloveQinjianInfo> mList) {
        this.mList = mList;
    }
}
