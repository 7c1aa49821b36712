/*
 * Parses the push message list response. The body holds a result code "c", a message "m" and, on
 * success, an array "d" of notifications, each turned into a JyQloveSysNotification.
 */
package com.obdarex.core.httputils;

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

public class ServerHttpResponseQloveGetPushMsgListEntity extends ServerHttpResponseBaseEntity {
    private long lastAccessTime;

    private List<JyQloveSysNotification> notificationList;

    public List<JyQloveSysNotification> getNotificationList() {
        return notificationList;
    }

    public ServerHttpResponseQloveGetPushMsgListEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody httpEntity) {
        try {
            // The body is read once as a string; any IOException ends up in the 1000 result code
            // below.
            String httpResult = httpEntity.string();
            DebugUtil.LogV(TAG, httpResult);
            JSONObject jsonObject = new JSONObject(httpResult);
            mResultCode = jsonObject.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObject, "m");
            if (mResultCode == 0) {
                // A missing "d" array leaves notificationList null; an empty one gives an empty
                // list.
                JSONArray arr = jsonObject.optJSONArray("d");
                if (arr != null) {
                    notificationList = new ArrayList<JyQloveSysNotification>();
                    if (arr != null && arr.length() > 0) {
                        for (int i = 0; i<arr.length(); i++) {
                            // Each element must be a JSON object; otherwise getJSONObject throws
                            // and the result code becomes 1000.
                            notificationList.add(new JyQloveSysNotification(arr.getJSONObject(i)));
                        }
                    }
                }

            }

        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Parse and read errors all map to result code 1000, with the entries added so far
            // kept in the list.
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }
}
