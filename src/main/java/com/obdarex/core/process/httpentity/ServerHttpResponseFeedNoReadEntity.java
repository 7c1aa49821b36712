package com.obdarex.core.process.httpentity;

import android.support.v4.util.LongSparseArray;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邻友圈未读数http回包
 */
public class ServerHttpResponseFeedNoReadEntity extends ServerHttpResponseBaseEntity {
	
	public ServerHttpResponseFeedNoReadEntity(int httpRequestCode) {
		super(httpRequestCode);
		mFeedNoReads = new LongSparseArray<Long>();
		mFeedNotifyReads = new LongSparseArray<Long>();
		mFeedLastTime = new LongSparseArray<Long>();
	}
	// 网群id未读进行容器化操作
	private LongSparseArray<Long> mFeedNoReads;
	// 网群id最后刷新时间有服务端来确定
	private LongSparseArray<Long> mFeedLastTime;
	// 通知未读数
	private LongSparseArray<Long> mFeedNotifyReads;
	
	private String mWorldHash;
	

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
			if (dObj != null) {
				mWorldHash = dObj.optString("featured_hash");
			}
			// 数据为空直接返回
			if (dObj == null||!dObj.has("list")) return;
			// 获取关键字段
			JSONArray jsonAry = dObj.optJSONArray("list");
			// 数据为空直接返回
			if (jsonAry ==null || jsonAry.length()<=0) return;
		    for (int index = 0;index<jsonAry.length(); index++) {
		    	JSONObject obj = jsonAry.optJSONObject(index);
		    	// 网群id
		    	long gid = obj.optLong("gid");
		    	// 未读数量
		    	int news_count = obj.optInt("news_count");
		    	int notify_count = obj.optInt("notify_count");
		    	mFeedNoReads.put(gid, (long)(news_count+notify_count));
		    	// 最后刷新时间，不再本地刷新
		    	mFeedLastTime.put(gid, obj.optLong("updateTime"));
		    	// 通知类数据
		    	mFeedNotifyReads.put(gid, (long)notify_count);
		    }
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
	
	/**
	 * 获取容器化数据
	 */
	public LongSparseArray<Long> getFeedNoReads() {
		return mFeedNoReads;
	}
	
	public LongSparseArray<Long> getFeedLastTime() {
		return mFeedLastTime;
	}

	public LongSparseArray<Long> getFeedNotifyReads() {
		return mFeedNotifyReads;
	}
	
	public String getWorldHash() {
		return mWorldHash;
	}
}
