/*
 * Turns a featured-feed response into three results, one for each array in the d object. res
 * becomes feed entries, activity becomes a filtered activity group, and groupChoices becomes
 * group-choice entries. Each section is read only when its array is present and non-empty, so any
 * one can be missing while the others fill in, and its getter then returns null. The shared header
 * sets the result code and message, and any read or JSON failure sets the code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
import com.obdarex.core.process.db.entity.JyWorldActivityEntity;
import com.obdarex.core.process.db.entity.JyWorldActivityEntitys;
import com.obdarex.core.process.db.entity.JyWorldSubGroupChoicesEntity;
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

public class ServerHttpResponseWorldFeaturedPullDataEntity extends ServerHttpResponseBaseEntity {
	/**
	 * Each field stays null when its array is absent or empty or the code is not 0. Nothing clears
	 * them, so parsing twice into one instance can keep a value from the earlier body.
	 */
	private List<JyFeedAllEntity> dataList;
	private JyWorldActivityEntitys activityEntity;
	private List<JyWorldSubGroupChoicesEntity>  groupChoicesList;

	public ServerHttpResponseWorldFeaturedPullDataEntity(int httpRequestCode) {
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
						dataList = new ArrayList<JyFeedAllEntity>();
						for(int i = 0;i < itemsArray.length();i++){
							JSONObject item = itemsArray.getJSONObject(i); // 获取数据对象
							JyFeedAllEntity feedEntity = new  JyFeedAllEntity(item, 3);
							dataList.add(feedEntity);
						}
					}
					
					// The same local is reused for each section, so an absent res array does not
					// stop activity or groupChoices from being read.
					itemsArray = feedObj.optJSONArray("activity"); // 获取活动
					if(itemsArray != null && itemsArray.length() > 0){
						List<JyWorldActivityEntity> activitysList = new ArrayList<JyWorldActivityEntity>();
						for(int i = 0;i < itemsArray.length();i++){
							JSONObject item = itemsArray.getJSONObject(i); // 获取数据对象
							JyWorldActivityEntity feedEntity = new  JyWorldActivityEntity(item);
							// Only activities whose type is 1, 2 or 3 are kept; for example, types
							// [1, 5, 3] keep the first and third. The wrapper is built even when
							// none pass, so a non-empty array of other types gives an object over
							// an empty list, not null.
							if(feedEntity.getType() == 1 || feedEntity.getType() == 2 || feedEntity.getType() == 3 ){
								activitysList.add(feedEntity);
							}
						}
						activityEntity = new JyWorldActivityEntitys(activitysList);
					}
					
					// Parsed last, so a non-object element in res or activity throws before this
					// point and leaves groupChoicesList unset, with code 1000.
					itemsArray = feedObj.optJSONArray("groupChoices"); // 获取特色分组
					if(itemsArray != null && itemsArray.length() > 0){
						groupChoicesList = new ArrayList<JyWorldSubGroupChoicesEntity>();
						for(int i = 0;i < itemsArray.length();i++){
							JSONObject item = itemsArray.getJSONObject(i); // 获取数据对象
							JyWorldSubGroupChoicesEntity feedEntity = new  JyWorldSubGroupChoicesEntity(item);
							groupChoicesList.add(feedEntity);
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

	public JyWorldActivityEntitys getActivityEntity() {
		return activityEntity;
	}

	public List<JyWorldSubGroupChoicesEntity> getGroupChoicesList() {
		return groupChoicesList;
	}

}
