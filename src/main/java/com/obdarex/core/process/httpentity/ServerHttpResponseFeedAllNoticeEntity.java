/*
 * Groups notification items from the "list" array under "d" by their gid, keeping both the order
 * in which each gid first appears and the order of items within a group. parseHttpEntity sets the
 * inherited code and message, and it builds the map only on code 0. Each element is filled by
 * JyFeedNotify.optAllNotify before it is filed under its gid.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedNotify;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseFeedAllNoticeEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless a success reply had a non-empty "list". A LinkedHashMap is used, so iteration
     * follows the order in which each gid first appears.
     */
    private LinkedHashMap<Long,List<JyFeedNotify>> notifyMap;


    public ServerHttpResponseFeedAllNoticeEntity(int httpRequestCode) {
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
                    if(array != null && array.length() > 0){
                        // A fresh map is built on each successful parse, so earlier groups are not
                        // carried over.
                        notifyMap = new LinkedHashMap<>();
                        for (int i= 0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            JyFeedNotify notify = new JyFeedNotify();
                            notify.optAllNotify(object);
                            // The first item for a gid creates its list. Later items with the same
                            // gid are appended. For example, items with gids 5, 3 and 5 give {5:
                            // [first, third], 3: [second]}.
                            if (notifyMap.get(notify.getGid()) ==null){
                                notifyMap.put(notify.getGid(),new ArrayList<JyFeedNotify>());
                            }
                            List<JyFeedNotify> notifyList = notifyMap.get(notify.getGid());
                            notifyList.add(notify);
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
            // Any failure, including a non-object element, sets 1000, and groups already filled
            // stay in the map.
            mResultCode = 1000;
        }
    }


    /**
     * Returns the live map with no copy, so changes made by callers show up here.
     */
    public LinkedHashMap<Long, List<JyFeedNotify>> getNotifyMap() {
        return notifyMap;
    }

}
