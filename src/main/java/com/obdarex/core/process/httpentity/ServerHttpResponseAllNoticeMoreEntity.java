/*
 * Builds a list of JyFeedNotify items from the "list" array inside "d" of a JSON response, and
 * exposes it through getNotifyList. parseHttpEntity sets the inherited code and message first, and
 * it walks the array only when the code is 0. Each element is filled by JyFeedNotify.optAllNotify,
 * and items keep the order they have in the response.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedNotify;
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

public class ServerHttpResponseAllNoticeMoreEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless a success response carried a non-empty "list". Callers must check for null
     * rather than for an empty list.
     */
    private List<JyFeedNotify> notifyList;

    public ServerHttpResponseAllNoticeMoreEntity(int httpRequestCode) {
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

            if (mResultCode == 0) {
                JSONObject feedObj = jsonObj.optJSONObject("d");
                if (feedObj!=null){
                    JSONArray array = feedObj.optJSONArray("list");
                    // An absent or empty array leaves the list null instead of creating an empty
                    // one.
                    if(array != null && array.length() > 0){
                        notifyList = new ArrayList<>();
                        for (int i= 0;i<array.length();i++){
                            // getJSONObject throws when an element is not an object. The catch
                            // then sets 1000, but the list keeps the items already added. For
                            // example, [obj, 5, obj] leaves one item.
                            JSONObject object = array.getJSONObject(i);
                            JyFeedNotify notify = new JyFeedNotify();
                            notify.optAllNotify(object);
                            notifyList.add(notify);
                        }
                    }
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
            // Read, parse and element failures all map to 1000.
            mResultCode = 1000;
        }
    }

    public List<JyFeedNotify> getNotifyList() {
        return notifyList;
    }

    /**
     * Replaces the parsed list outright. The setter does no copy and no null check.
     */
    public void setNotifyList(List<JyFeedNotify> notifyList) {
        this.notifyList = notifyList;
    }
}
