/*
 * Turns a follow-list response into a list, where d is itself a JSON array rather than an object
 * with a res key. Each element becomes a JyWorldFollow, kept in order for getFollowList. Failures
 * set the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyWorldFollow;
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

public class ServerHttpResponseWorldFollowListEntity extends ServerHttpResponseBaseEntity {

	/**关注列表*/
	private List<JyWorldFollow> mFollowList;

	public ServerHttpResponseWorldFollowListEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			JSONObject jsonSchedule;
			JSONArray data;
			String entityString = responseBody.string();
			DebugUtil.LogV(TAG, entityString);
			jsonSchedule = new JSONObject(entityString);
			mResultCode = jsonSchedule.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonSchedule,
					"m");
			if (mResultCode == 0) {
				// optJSONArray returns null if d is an object, so a body shaped like the other
				// responses here yields no list instead of an error.
				data = jsonSchedule.optJSONArray("d");
				if(data != null && data.length() > 0){
					// Sized to the array length; a non-object element makes getJSONObject throw
					// and leaves the follows before it in place.
					mFollowList = new ArrayList<JyWorldFollow>(data.length());
					for(int i = 0;i < data.length();i++){
						mFollowList.add(new JyWorldFollow(data.getJSONObject(i)));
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

	/**
	 * @return 关注列表
	 */
	public List<JyWorldFollow> getFollowList() {
		return mFollowList;
	}
}
