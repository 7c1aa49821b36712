/*
 * Parses the reply to confirming a group invitation and keeps the single inviteStatus integer from
 * d. The status is 0 when the reply fails, lacks d, or lacks the key, so callers should check the
 * result code before trusting it.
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

public class ServerHttpResponseGroupInviteConfirmEntity  extends ServerHttpResponseBaseEntity{
	/**
	 * Set only by parseHttpEntity; nothing else here writes it.
	 */
	private int inviteStatus;
	public ServerHttpResponseGroupInviteConfirmEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			String responseString = responseBody.string();
			DebugUtil.LogV(TAG, responseString);
			// The body is consumed by string(), so parseHttpEntity cannot be re-run on the same
			// ResponseBody.
			JSONObject root = new JSONObject(responseString);
			mResultCode = root.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(root, "m");
			if (mResultCode == 0) {
				JSONObject data = root.optJSONObject("d");
				if (data != null) {
					inviteStatus = data.optInt("inviteStatus");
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

	public int getInviteStatus() {
		return inviteStatus;
	}
}
