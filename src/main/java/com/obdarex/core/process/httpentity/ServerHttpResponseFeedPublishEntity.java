package com.obdarex.core.process.httpentity;

import android.support.v4.util.LongSparseArray;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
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
 * 邻友圈发送http回包
 */
public class ServerHttpResponseFeedPublishEntity extends ServerHttpResponseBaseEntity{

	// 发送成功返回数据entity
	private JyFeedAllEntity entity;
	private long gid;
	// 批量发送成功，网群id和feed编号
	private LongSparseArray<Long> mGidFeedIds;
	// 批量发送群feed的发送成功时间
	private long mInsertTime;
	
	/**
	 * 实例化一个发送结果回包
	 */
	public ServerHttpResponseFeedPublishEntity(int httpRequestCode) {
		super(httpRequestCode);
		mGidFeedIds = new LongSparseArray<Long>();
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
			// 数据解析
			if(mResultCode == 0){
				JSONObject dObj = jsonObj.optJSONObject("d");
				if (dObj == null) return;
	            // 返回gid
				this.gid = dObj.optLong("gid");
				// 单条返回数据
				if (dObj.has("res")) {
					entity = new JyFeedAllEntity(dObj.optJSONObject("res"),1);
				}
				// 容器化
				if (dObj.has("res_list")) {
					JSONArray feedIdsAry = dObj.optJSONArray("res_list");
					if (feedIdsAry == null || feedIdsAry.length() <= 0) {
						return;
					}
				    for (int index = 0; index < feedIdsAry.length(); index++) {
				    	JSONObject obj = feedIdsAry.getJSONObject(index);
				    	mGidFeedIds.put(obj.optLong("gid"), obj.optLong("news_id"));
				    	mInsertTime = obj.optLong("insert_time");
				    }
				}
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
	
	public long getGid() {
		return gid;
	}

	public JyFeedAllEntity getEntity() {
		return entity;
	}

	
	/**
	 * 获取返回的gid集合
	 */
	public LongSparseArray<Long> getGidFeedIds(){
		return mGidFeedIds;
	}
	
	public long getInsertTime() {
		return mInsertTime;
	}
	

}
