/*
 * Turns a recommended-groups response into a group list and a url. With code 0 and a d object,
 * each element of d.groups becomes a JyWorldGroupEntity, and d.url is read separately. Both values
 * have setters, so callers can replace them after parsing. Failures set the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyWorldGroupEntity;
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

public class ServerHttpResponseWorldRecommendGroupsPullDataEntity extends
		ServerHttpResponseBaseEntity {
	/**
	 * Starts as an empty list, so getGroups returns non-null unless setGroups stores null. A
	 * non-empty groups array replaces it with a fresh list rather than appending.
	 */
	private List<JyWorldGroupEntity> groups = new ArrayList<JyWorldGroupEntity>();
	private String url;

	public ServerHttpResponseWorldRecommendGroupsPullDataEntity(
			int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			JSONObject jsonSchedule;
			JSONObject feedObj;
			String entityString = responseBody.string();
			DebugUtil.LogV(TAG, entityString);
			jsonSchedule = new JSONObject(entityString);
			mResultCode = jsonSchedule.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonSchedule,
					"m");
			if (mResultCode == 0) {
				feedObj = jsonSchedule
						.optJSONObject("d");
				if (feedObj != null) {
					JSONArray itemsArray = feedObj.optJSONArray("groups"); // 获取数据列表
					if (itemsArray != null && itemsArray.length() > 0) {
						groups = new ArrayList<JyWorldGroupEntity>();
						for (int i = 0; i < itemsArray.length(); i++) {
							JSONObject itemObject = itemsArray
									.optJSONObject(i);
							JyWorldGroupEntity item = new JyWorldGroupEntity(
									itemObject);
							groups.add(item);
						}
					}
					// Read whenever d is an object, even when groups is missing or empty.
					url=JsonUtils.jsonObjOptString(feedObj,"url");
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<JyWorldGroupEntity> getGroups() {
		return groups;
	}

	public void setGroups(List<JyWorldGroupEntity> groups) {
		this.groups = groups;
	}

}
