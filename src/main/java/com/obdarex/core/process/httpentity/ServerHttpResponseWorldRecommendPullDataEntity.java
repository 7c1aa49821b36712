/*
 * Turns a recommendation response into two results, one for each array in the d object. activity
 * is filtered into one JyWorldRecommendActivityEntitys, and recommend becomes a list of
 * JyWorldRecommendEntity. Each is read only when present and non-empty, so getActivityEntitys and
 * getRecommendEntitys can each return null on their own. The activity filter matches the
 * featured-feed parser's, but the result uses a different wrapper type. Read or JSON failures set
 * the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyWorldActivityEntity;
import com.obdarex.core.process.db.entity.JyWorldRecommendActivityEntitys;
import com.obdarex.core.process.db.entity.JyWorldRecommendEntity;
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

public class ServerHttpResponseWorldRecommendPullDataEntity extends ServerHttpResponseBaseEntity {
	/**
	 * Both fields are set only by a non-empty array under code 0 and are never cleared.
	 */
	private List<JyWorldRecommendEntity> recommendEntitys;
	private JyWorldRecommendActivityEntitys activityEntitys;

	public ServerHttpResponseWorldRecommendPullDataEntity(int httpRequestCode) {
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
					JSONArray itemsArray = feedObj.optJSONArray("activity"); // 获取活动
					if(itemsArray != null && itemsArray.length() > 0){
						List<JyWorldActivityEntity> activitysList = new ArrayList<JyWorldActivityEntity>();
						for(int i = 0;i < itemsArray.length();i++){
							JSONObject item = itemsArray.getJSONObject(i); // 获取数据对象
							JyWorldActivityEntity feedEntity = new  JyWorldActivityEntity(item);
							// Types other than 1, 2 and 3 are dropped. With types [2, 4] only the
							// first is kept, and with [4] the wrapper still wraps an empty list.
							if(feedEntity.getType() == 1 || feedEntity.getType() == 2 || feedEntity.getType() == 3 ){
								activitysList.add(feedEntity);
							}
						}
						activityEntitys = new JyWorldRecommendActivityEntitys(activitysList);
					}
					
					// Read after activity, so a non-object activity element throws before
					// recommendations are parsed and leaves recommendEntitys unset, with code
					// 1000.
					itemsArray = feedObj.optJSONArray("recommend"); // 获取数据列表
					if(itemsArray != null && itemsArray.length() > 0){
						recommendEntitys = new ArrayList<JyWorldRecommendEntity>();
						for(int i = 0;i < itemsArray.length();i++){
							JSONObject item = itemsArray.getJSONObject(i); // 获取数据对象
							JyWorldRecommendEntity feedEntity = new  JyWorldRecommendEntity(item);
							recommendEntitys.add(feedEntity);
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

	public JyWorldRecommendActivityEntitys getActivityEntitys() {
		return activityEntitys;
	}

	public List<JyWorldRecommendEntity> getRecommendEntitys() {
		return recommendEntitys;
	}

}
