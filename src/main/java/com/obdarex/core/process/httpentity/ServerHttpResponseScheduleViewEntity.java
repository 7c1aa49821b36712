/*
 * Parses a JSON response holding two arrays of long values under "d.refuse" and "d.agree", exposed
 * as refuse and agree uid lists. The status "c" and message "m" are stored on the base entity
 * first, and both arrays are read only when that status is 0. Each array is handled on its own, so
 * one list can be filled while the other stays null.
 */
package com.obdarex.core.process.httpentity;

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

public class ServerHttpResponseScheduleViewEntity extends
        ServerHttpResponseBaseEntity {

    /**
     * Null unless "d.refuse" exists and has at least one element; never an empty list.
     */
    private List<Long> mRefuseUids;
    /**
     * Null unless "d.agree" exists and has at least one element.
     */
    private List<Long> mAgreeUids;

    public ServerHttpResponseScheduleViewEntity(int reqCode) {
        super(reqCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody data) {
        try
        {
            String resultStr = data.string();

            DebugUtil.LogV(TAG, resultStr);

            JSONObject result = new JSONObject(resultStr);
            mResultCode =  result.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(result, "m");
            if (mResultCode == 0) {
                JSONObject feedObj = result.optJSONObject("d");
                if (feedObj != null){
                    // Example: {"c":0,"d":{"refuse":[101,102],"agree":[]}} gives refuse values 101
                    // and 102 and leaves the agree list null because its array is empty.
                    JSONArray refuseAry = feedObj.optJSONArray("refuse");
                    if (refuseAry != null && refuseAry.length() > 0) {
                        mRefuseUids = new ArrayList<Long>(refuseAry.length());
                        for (int index = 0; index < refuseAry.length(); ++index) {
                            // getLong throws JSONException for an element that cannot be read as a
                            // number, which ends parsing there, so a failure in "refuse" also
                            // skips the "agree" array.
                            mRefuseUids.add(refuseAry.getLong(index));
                        }
                    }

                    JSONArray agreeAry = feedObj.optJSONArray("agree");
                    if (agreeAry != null && agreeAry.length() > 0) {
                        mAgreeUids = new ArrayList<Long>(agreeAry.length());
                        for (int index = 0; index < agreeAry.length(); ++index) {
                            mAgreeUids.add(agreeAry.getLong(index));
                        }
                    }
                }
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }catch (ParseException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }catch (IOException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }
    }

    public List<Long> getRefuseUids() {
        return mRefuseUids;
    }

    public List<Long> getAgreeUids() {
        return mAgreeUids;
    }
}
