/*
 * Parses the reply to a QLove group invitation into the QLove partner's details: a flag, a user
 * id, and name, mobile and avatar strings, all read from d. Each value is set only when c is 0 and
 * d is present; otherwise the flag stays false, the id 0 and the strings null.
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

public class ServerHttpResponseGroupInviteQLoveEntity extends
		ServerHttpResponseBaseEntity {

	/**
	 * optBoolean gives false when isMyQlove is missing, the same as an explicit false.
	 */
	private boolean isMyQlove;
	private long qloveUid;
	private String qloveName, qloveMobile, qloveAvatar;

	public ServerHttpResponseGroupInviteQLoveEntity(int httpRequestCode) {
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
					isMyQlove = data.optBoolean("isMyQlove");
					qloveUid = data.optLong("qloveUid");
					// The three strings are read with JsonUtils.jsonObjOptString, the same helper
					// used for m.
					qloveName = JsonUtils.jsonObjOptString(data, "qloveName");
					qloveMobile = JsonUtils.jsonObjOptString(data, "qloveMobile");
					qloveAvatar = JsonUtils.jsonObjOptString(data, "qloveAvatar");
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

	public boolean isMyQlove() {
		return isMyQlove;
	}

	public long getQloveUid() {
		return qloveUid;
	}

	public String getQloveName() {
		return qloveName;
	}

	public String getQloveMobile() {
		return qloveMobile;
	}

	public String getQloveAvatar() {
		return qloveAvatar;
	}
}
