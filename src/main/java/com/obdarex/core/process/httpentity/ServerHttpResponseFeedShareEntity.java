/*
 * Reads the JSON reply to a feed share request into a result code, message and news id.
 * parseHttpEntity copies c and m into the inherited result fields and, only when c is 0, takes
 * news_id from the d object for getNewsId to return.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseFeedShareEntity extends ServerHttpResponseBaseEntity{

	//返回的数据
	private long newsId;
	
	public ServerHttpResponseFeedShareEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody response){
		try {
			// string() reads and consumes the whole body, so no other code can read this response
			// afterwards.
			String json = response.string();
			DebugUtil.LogV(TAG,json);
			JSONObject jsonObj = new JSONObject(json);
			
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj,"m");
			
			if(mResultCode == 0){
				JSONObject dObj = jsonObj.optJSONObject("d");
				if(dObj != null){
					newsId = dObj.optLong("news_id");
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
	
	/**
	 * Stays 0 when c was non-zero, d was absent or parsing failed.
	 */
	public long getNewsId() {
		return newsId;
	}

}
