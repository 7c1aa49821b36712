/*
 * Reads the reply to adding an album tag into a result code, message and tag id. The id comes from
 * the tagid key of d, and is read only when c is 0.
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

public class ServerHttpResponseGroupAlbumTagAddEntity extends ServerHttpResponseBaseEntity{

	//返回的数据
	private long tagId;

	public ServerHttpResponseGroupAlbumTagAddEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody response){
		try {
			String json = response.string();
			DebugUtil.LogV(TAG,json);
			JSONObject jsonObj = new JSONObject(json);
			
			// optInt yields 0 for a missing c, which this parser treats the same as success.
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj,"m");
			
			if(mResultCode == 0){
				JSONObject tagObj = jsonObj.optJSONObject("d");
				if(tagObj != null){
					tagId = tagObj.optLong("tagid");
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
	 * 0 when the reply had no id, c was non-zero or parsing failed.
	 */
	public long getTagId() {
		return tagId;
	}

}
