/*
 * Parses a contact-list reply. After the "c" code and "m" message, it reads "lastAccessTime" from
 * the "d" payload. It then builds a contact list from the "contacts" array, keeping only entries
 * whose "status" is 0. A read, JSON or parse failure sets the result code to 1000. Both values are
 * exposed through getters after parsing.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyQLoveContact;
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

public class ServerHttpResponseQLoveContactsGetListEntity extends ServerHttpResponseBaseEntity {

    private List<JyQLoveContact> mContactList;
    /**
     * Stays 0 when the reply lacks the field or parsing never reached "d".
     */
    private long lastAccessTime;

    public ServerHttpResponseQLoveContactsGetListEntity(int httpRequestCode) {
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
                    // Read before the list is built, so a failure inside the loop still leaves the
                    // time set.
                    lastAccessTime = dObj.optLong("lastAccessTime");
                    // The list is empty rather than null when "d" exists but "contacts" is absent
                    // or empty.
                    mContactList = new ArrayList<JyQLoveContact>();
                    JSONArray resultArray = dObj.optJSONArray("contacts");
                    if(resultArray != null && resultArray.length()>0) {
                        for(int i = 0; i< resultArray.length(); i++){

                            // optInt returns 0 when "status" is missing, so such entries are kept.
                            // Example: statuses 0, 2 and absent give two contacts. A non-object
                            // element makes getJSONObject throw, sending control to the 1000
                            // handler; contacts added before it are kept.
                            int status = resultArray.getJSONObject(i).optInt("status");
                            if (status == 0)
                                mContactList.add(new JyQLoveContact(resultArray.getJSONObject(i)));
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

    public List<JyQLoveContact> getContactList() {
        return mContactList;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }
}
