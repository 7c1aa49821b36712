/*
 * Parses the result of inviting phone numbers into a group into an int-to-int map. Each key of the
 * d.data object and its value are converted to integers and stored in a SparseIntArray, which the
 * getter returns and the setter can replace outright.
 */
package com.obdarex.core.process.httpentity;

import android.util.SparseIntArray;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请手机号加入群聊
 */
public class ServerHttpResponseGroupInviteMobilesEntity extends ServerHttpResponseBaseEntity {
    /**
     * Starts empty rather than null, so getInviteResult returns an empty map when the reply fails
     * or has no d.data.
     */
    private SparseIntArray mInviteResult = new SparseIntArray();

    public ServerHttpResponseGroupInviteMobilesEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {
            String responseString = responseBody.string();
            DebugUtil.LogV(TAG, responseString);

            JSONObject root = new JSONObject(responseString);
            mResultCode = root.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(root, "m");
            if (mResultCode == 0) {
                JSONObject data = root.optJSONObject("d");
                if (data != null) {
                    JSONObject inviteJson = data.optJSONObject("data");
					if (inviteJson != null) {
						// Entries are copied in the JSONObject's iteration order; SparseIntArray
						// keeps its keys sorted regardless.
						Iterator<String> iterator = inviteJson.keys();
						while(iterator.hasNext()) {
							String key = iterator.next();
							String string = inviteJson.getString(key);
							// Keys and values must be decimal integer text: a "12" key with value
							// "3" stores 12 → 3.
							mInviteResult.put(Integer.valueOf(key), Integer.valueOf(string));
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

    public SparseIntArray getInviteResult() {
        return mInviteResult;
    }

    /**
     * Replaces the whole map; a later parse then writes into the replacement.
     */
    public void setInviteResult(SparseIntArray mInviteResult) {
        this.mInviteResult = mInviteResult;
    }

}
