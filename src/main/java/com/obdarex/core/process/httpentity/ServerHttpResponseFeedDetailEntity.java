package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邻友圈单条动态回包实体
 */
public class ServerHttpResponseFeedDetailEntity extends ServerHttpResponseBaseEntity{

	private long gid;
	private long feedId;
	private JyFeedAllEntity entity;
	private String gName; 
	private int agreeComment;

	public ServerHttpResponseFeedDetailEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody body) {
		String content;
		try {
			content = body.string();
		
			DebugUtil.LogV(TAG, content);
			JSONObject jsonObj = new JSONObject(content);
			// 码值解析
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
			// 码值错误  直接返回
			if (mResultCode != 0) return;
			// 数据解析
			JSONObject dObj = jsonObj.optJSONObject("d");
			if (dObj == null) return;
			// 网群id
			this.gid = dObj.optLong("gid");
			this.gName = JsonUtils.jsonObjOptString(dObj, "group_name");
			this.agreeComment = dObj.optBoolean("public_discuss") ? 1 : 0;
			entity = new JyFeedAllEntity(dObj,2);
		}
		catch (JSONException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			this.mResultCode = 1000;
		} 
		catch (ParseException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			this.mResultCode = 1000;
		}
		catch (IOException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			this.mResultCode = 1000;
		}
		
	}

	public long getFeedId() {
		return feedId;
	}
	
	public long getGid() {
		return gid;
	}

	public JyFeedAllEntity getEntity() {
		return entity;
	}

	public String getgName() {
		return gName;
	}

	public void setgName(String gName) {
		this.gName = gName;
	}

	public int getAgreeComment() {
		return agreeComment;
	}

	public void setAgreeComment(int agreeComment) {
		this.agreeComment = agreeComment;
	}
}
