/*
 * Turns a followed-feed response into a list: after the c/m header, each object in d.res becomes a
 * JyFeedAllEntity. Each entity is built with the same second argument, 3, that the featured-feed
 * parser passes. The results keep their order for getDataList. Read or JSON failures set the code
 * to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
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

public class ServerHttpResponseWorldFollowPullDataEntity extends ServerHttpResponseBaseEntity {
	/**
	 * Null unless code 0 arrives with a non-empty res array, and never cleared by a later parse.
	 */
	private List<JyFeedAllEntity> dataList;

	public ServerHttpResponseWorldFollowPullDataEntity(int httpRequestCode) {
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
				feedObj = jsonSchedule.optJSONObject("d");
				if (feedObj != null) {
					JSONArray itemsArray = feedObj.optJSONArray("res"); // 获取数据列表
					if(itemsArray != null && itemsArray.length() > 0){
						// Assigned before filling, so an element that is not an object throws
						// midway and leaves the earlier entries in dataList alongside code 1000.
						dataList = new ArrayList<JyFeedAllEntity>();
						for(int i = 0;i < itemsArray.length();i++){
							JSONObject item = itemsArray.getJSONObject(i); // 获取数据对象
							JyFeedAllEntity feedEntity = new  JyFeedAllEntity(item, 3);
							dataList.add(feedEntity);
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

	public List<JyFeedAllEntity> getDataList() {
		return dataList;
	}

}
