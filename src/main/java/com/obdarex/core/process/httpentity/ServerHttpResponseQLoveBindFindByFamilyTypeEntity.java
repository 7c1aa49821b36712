/*
 * Parses a response whose "d" object carries a "contact" array. Each element becomes a
 * JyQLoveDeviceInfo, in array order. The code and message go to the base entity's fields first.
 * Read or JSON failures set the result code to 1000. The getter and setter expose the list, and
 * the setter can replace it after parsing.
 */
package com.obdarex.core.process.httpentity;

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

public class ServerHttpResponseQLoveBindFindByFamilyTypeEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null when the code is non-zero or when "d" is missing or not an object.
     */
    private List<JyQLoveDeviceInfo> mDataList;

    public List<JyQLoveDeviceInfo> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<JyQLoveDeviceInfo> mDataList) {
        this.mDataList = mDataList;
    }

    public ServerHttpResponseQLoveBindFindByFamilyTypeEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        JSONObject jsonObj = null;
        try {
            String json = responseBody.string();
            DebugUtil.LogV(TAG, json);
            jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                JSONObject dObj = jsonObj.optJSONObject("d");
                if (dObj != null) {
                    // Created before the array is checked, so a missing or empty "contact" still
                    // yields an empty list rather than null.
                    mDataList = new ArrayList<>();
                    JSONArray resultArray = dObj.optJSONArray("contact");
                    if (resultArray != null && resultArray.length() > 0) {
                        for (int i = 0; i < resultArray.length(); i++) {
                            // An element that is not an object throws and sets 1000; the entries
                            // added before it remain in the list.
                            mDataList.add(new JyQLoveDeviceInfo(resultArray.getJSONObject(i)));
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


}
