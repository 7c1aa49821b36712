/*
 * Parses a feed list reply for one group into a group id, a comment flag and a list of feed
 * entities. When c is 0, parseHttpEntity reads gid and public_discuss from d first, then builds
 * one JyFeedAllEntity per element of res and stamps each with that gid, so every entity carries
 * the group id of this reply. Read or JSON failures set the result code to 1000.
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

public class ServerHttpResponseFeedUserListEntity extends ServerHttpResponseBaseEntity{

	private long gid;

	//返回的数据
	private List<JyFeedAllEntity> dataList;

	//返回是否能评论
	private int agreeComment;
	
	public ServerHttpResponseFeedUserListEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody response){
		try {
			String json = response.string();
			DebugUtil.LogV(TAG,json);
			JSONObject jsonObj = new JSONObject(json);
			
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj,"m");
			
			if(mResultCode == 0){
				JSONObject feedObj = jsonObj.optJSONObject("d");
				if(feedObj != null){
					
					gid = feedObj.optLong("gid");
					// Boolean flag stored as an int: true gives 1, false or a missing key gives 0.
					agreeComment = feedObj.optBoolean("public_discuss") ? 1 : 0;
					
					JSONArray arr = feedObj.optJSONArray("res");
					if(arr != null && arr.length() > 0){
						dataList = new ArrayList<JyFeedAllEntity>();
						for(int i = 0;i < arr.length();i++){
							// getJSONObject throws if an element is not an object; the catch then
							// sets 1000 but dataList keeps the entities added so far.
							JSONObject obj = arr.getJSONObject(i);
							JyFeedAllEntity entity = new JyFeedAllEntity(obj,1);
							entity.setGid(gid);
							dataList.add(entity);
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
	
	 public long getGid() {
		return gid;
	}
	
	/**
	 * Null, not empty, when res is missing or empty, or when c is non-zero.
	 */
	public List<JyFeedAllEntity> getDataList() {
		return dataList;
	}

	public int getAgreeComment() {
		return agreeComment;
	}

	public void setAgreeComment(int agreeComment) {
		this.agreeComment = agreeComment;
	}
	
}
