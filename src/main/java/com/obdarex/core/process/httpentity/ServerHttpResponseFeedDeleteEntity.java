package com.obdarex.core.process.httpentity;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网友动态删除回包实体
 */
public class ServerHttpResponseFeedDeleteEntity extends ServerHttpResponseBaseEntity{

	/**
	 * 实例化一个http回包
	 */
	public ServerHttpResponseFeedDeleteEntity(int httpRequestCode) {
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
				jsonObj.optJSONObject("d");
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
}
