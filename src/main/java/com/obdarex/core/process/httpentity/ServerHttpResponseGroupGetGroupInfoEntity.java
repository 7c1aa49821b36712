/*
 * Reads a group-info reply and builds one JyGroup from it, with the same steps as the
 * extra-details entity. d.data arrives as JSON text, not a nested object, so it goes through a
 * second JSONObject parse.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseGroupGetGroupInfoEntity extends
		ServerHttpResponseBaseEntity {

	/**
	 * Null on failure, and also when c is 0 but d is missing, so callers need both the result code
	 * and a null check.
	 */
	private JyGroup mGroupInfo;

	public ServerHttpResponseGroupGetGroupInfoEntity(int httpRequestCode) {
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
					String groupInfoString = JsonUtils.jsonObjOptString(
							data, "data");
					// A malformed inner string throws JSONException here and lands in the 1000
					// branch.
					JSONObject groupInfoJson = new JSONObject(groupInfoString);
					mGroupInfo = new JyGroup(groupInfoJson);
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

	public JyGroup getGroupInfo() {
		return mGroupInfo;
	}
}
