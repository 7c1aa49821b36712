/*
 * Parses the server's JSON reply to a group drop-out request and keeps the one value it carries, a
 * group id read from d.main. parseHttpEntity must run before getMainGid is useful; until then, or
 * when the reply is not a success or d has no main key, the id stays 0.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseGroupDropOutEntity  extends ServerHttpResponseBaseEntity{

	private long mMainGid;

	public ServerHttpResponseGroupDropOutEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			String responseString = responseBody.string();
			DebugUtil.LogV(TAG, responseString);

			JSONObject root = new JSONObject(responseString);
			// optInt yields 0 when "c" is missing, so a reply without a code counts as success and
			// d is read.
			mResultCode = root.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(root, "m");
			if (mResultCode == 0) {
				JSONObject data = root.optJSONObject("d");
				if (data != null) {
					mMainGid = data.optLong("main");
				}
			}
		} catch (JSONException e) {
			// Any JSON, parse or read failure ends with result code 1000; fields already set keep
			// their values.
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

	public long getMainGid() {
		return mMainGid;
	}
}
