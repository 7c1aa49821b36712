/*
 * Parses a group-list reply into JyGroup objects and a lastAccessTime value, using the same c/m/d
 * envelope as the other response entities here. Results are filled only when c is 0 and d is an
 * object; otherwise the getters return null and 0.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroup;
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

public class ServerHttpResponseGroupFindGroupsEntity extends
		ServerHttpResponseBaseEntity {
	private long mLastAccessTime;
	/**
	 * Null when the reply has no groups, never an empty list.
	 */
	private List<JyGroup> mGroups;

	public ServerHttpResponseGroupFindGroupsEntity(int httpRequestCode) {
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
					JSONArray array = data.optJSONArray("data");
					if (array != null && array.length() > 0) {
						mGroups = new ArrayList<JyGroup>(array.length());
						for (int i = 0; i < array.length(); ++i) {
							mGroups.add(new JyGroup(array.getJSONObject(i)));
						}
					}
					// Read after the loop, so a bad group element throws before this line and
					// lastAccessTime stays 0 even though d carried one.
					mLastAccessTime = data.optLong("lastAccessTime");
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

	public long getLastAccessTime() {
		return mLastAccessTime;
	}

	public List<JyGroup> getGroups() {
		return mGroups;
	}
}
