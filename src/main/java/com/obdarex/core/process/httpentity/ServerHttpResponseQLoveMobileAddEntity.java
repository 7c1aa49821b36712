/*
 * Parses the reply to adding a mobile contact. The "c" code and "m" message go into the inherited
 * result fields. Contacts are taken from the "contacts" array of the "d" payload, keeping only
 * entries whose "status" is 0. A read, JSON or parse failure sets the result code to 1000.
 * getContactList returns the result.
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

public class ServerHttpResponseQLoveMobileAddEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless a code-0 reply with a "d" object was parsed.
     */
    private List<JyQLoveContact> mContactList;

    public ServerHttpResponseQLoveMobileAddEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {

            String json = responseBody.string();

            DebugUtil.LogV(TAG, json);

            JSONObject jsonObj = new JSONObject(json);
            // optInt returns 0 for a missing "c", so such a reply counts as success.
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if(dObj != null) {
                    // Created before the array is read, so a "d" without "contacts" yields an
                    // empty list, not null.
                    mContactList = new ArrayList<JyQLoveContact>();
                    JSONArray resultArray = dObj.optJSONArray("contacts");
                    if(resultArray != null && resultArray.length()>0) {
                        for(int i = 0; i< resultArray.length(); i++){
                            // A missing "status" reads as 0 and keeps the entry. Example: three
                            // elements with statuses 1, 0 and 0 give a list of two. A non-object
                            // element throws here and ends parsing with code 1000; contacts added
                            // before it are kept.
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
}
