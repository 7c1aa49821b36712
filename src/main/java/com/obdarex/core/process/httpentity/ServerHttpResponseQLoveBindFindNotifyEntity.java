/*
 * Parses a notification reply: the "c" code and "m" message go into the inherited result fields,
 * and three arrays under the "d" payload are merged into one device-info list. Entries from
 * "receive", "admin" and "contact" are appended in that order. The constructor's second argument
 * tags them 1, 2 and 3 respectively. A JSON, parse or read failure sets the result code to 1000
 * instead of propagating. Callers read the list through getNotifyList after parseHttpEntity has
 * run.
 */
package com.obdarex.core.process.httpentity;

import android.util.Log;

import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;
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

public class ServerHttpResponseQLoveBindFindNotifyEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null until a reply with code 0 and a "d" object is parsed. It is empty when "d" holds none
     * of the three arrays.
     */
    private List<JyQLoveDeviceInfo> mNotifyList;


    public ServerHttpResponseQLoveBindFindNotifyEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            // Reads the whole body into memory. An OkHttp body can be consumed only once, so this
            // is the only read.
            String json = responseBody.string();

            Log.d("12345","主界面联系人="+json);

            JSONObject jsonObj = new JSONObject(json);
            // optInt yields 0 when "c" is absent, so a reply without a code is handled as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if(dObj != null) {
                    // Example: a "receive" array of two items, an "admin" array of one and no
                    // "contact" array give a list of size 3. Indices 0 and 1 are tagged 1 and
                    // index 2 is tagged 2.
                    mNotifyList = new ArrayList<JyQLoveDeviceInfo>();
                    JSONArray resultArray = dObj.optJSONArray("receive");
                    if(resultArray != null && resultArray.length()>0) {
                        for(int i = 0; i< resultArray.length(); i++){
                            // getJSONObject throws JSONException for a non-object element, which
                            // sends control to the 1000 handler. Entries already appended stay in
                            // the list.
                            mNotifyList.add(new JyQLoveDeviceInfo(resultArray.getJSONObject(i), 1));
                        }
                    }
                    resultArray = dObj.optJSONArray("admin");
                    if(resultArray != null && resultArray.length()>0) {
                        for(int i = 0; i< resultArray.length(); i++){
                            mNotifyList.add(new JyQLoveDeviceInfo(resultArray.getJSONObject(i), 2));
                        }
                    }
                    resultArray = dObj.optJSONArray("contact");
                    if(resultArray != null && resultArray.length()>0) {
                        for(int i = 0; i< resultArray.length(); i++){
                            mNotifyList.add(new JyQLoveDeviceInfo(resultArray.getJSONObject(i), 3));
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

    public List<JyQLoveDeviceInfo> getNotifyList() {
        return mNotifyList;
    }

}
