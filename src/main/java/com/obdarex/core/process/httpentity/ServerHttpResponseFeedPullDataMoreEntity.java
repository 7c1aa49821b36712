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

/**
 * 加载更多回包
 */
public class ServerHttpResponseFeedPullDataMoreEntity extends ServerHttpResponseBaseEntity{

	private long gid;
	private List<JyFeedAllEntity> dataList;
	
	/**
	 * 实例化一个http回包
	 */
	public ServerHttpResponseFeedPullDataMoreEntity(int httpRequestCode) {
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
			// 数据解析
			if(mResultCode == 0){
				JSONObject dObj = jsonObj.optJSONObject("d");
				if (dObj == null) return;
				gid = dObj.optLong("gid");
				JSONArray arr = dObj.optJSONArray("res");
				// 为空数据直接返回
				if (arr == null || arr.length() <= 0) {
					return;
				}
				dataList = new ArrayList<JyFeedAllEntity>();
			    for (int i = 0;i<arr.length();i++) {
			    	JSONObject obj = arr.getJSONObject(i);
			    	JyFeedAllEntity entity = new JyFeedAllEntity(obj,1);
			    	// 网群id取自外层数据，不逐条取
			    	entity.setGid(gid);
			    	dataList.add(entity);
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

	public List<JyFeedAllEntity> getDataList() {
		return dataList;
	}
}
