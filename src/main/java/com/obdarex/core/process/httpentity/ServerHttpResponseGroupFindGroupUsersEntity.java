/*
 * Turns a group-member lookup reply into a list of JyGroupUser objects plus the server's
 * lastAccessTime value. parseHttpEntity reads the body once, stores the result code and message in
 * inherited fields, and fills the two fields below only when the code is 0 and a d object exists.
 * The getters just return what parsing left.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroupUser;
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

public class ServerHttpResponseGroupFindGroupUsersEntity extends ServerHttpResponseBaseEntity {

	private long mLastAccessTime;
	/**
	 * Stays null, not empty, when the data array is missing or empty, so callers must null-check.
	 */
	private List<JyGroupUser> mGroupUsers;

	public ServerHttpResponseGroupFindGroupUsersEntity(int httpRequestCode) {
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
					mLastAccessTime = data.optLong("lastAccessTime");
					JSONArray groupUserArray = data.optJSONArray("data");
					if (groupUserArray != null && groupUserArray.length() > 0) {
						// Sized to the array length up front; for 3 members the list holds 3
						// entries in array order.
						mGroupUsers = new ArrayList<JyGroupUser>(
								groupUserArray.length());
						for (int i = 0; i < groupUserArray.length(); ++i) {
							// getJSONObject throws JSONException if an element is not an object,
							// which sends control to the 1000 branch with the list holding only
							// the members added before it.
							mGroupUsers.add(new JyGroupUser(groupUserArray
									.getJSONObject(i)));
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

	public long getLastAccessTime() {
		return mLastAccessTime;
	}

	public List<JyGroupUser> getGroupUsers() {
		return mGroupUsers;
	}
}
