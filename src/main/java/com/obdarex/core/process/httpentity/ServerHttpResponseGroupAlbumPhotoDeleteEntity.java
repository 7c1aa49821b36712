/*
 * Reads the reply to a photo delete request into a result code, message and an array of photo ids.
 * When c is 0 and d holds a non-empty photo_id array, each element is copied into photoIdArr in
 * order; otherwise the array stays null.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseGroupAlbumPhotoDeleteEntity extends ServerHttpResponseBaseEntity{

	//返回的数据
	private long[] photoIdArr;
	
	public ServerHttpResponseGroupAlbumPhotoDeleteEntity(int httpRequestCode) {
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
				JSONObject albumObj = jsonObj.optJSONObject("d");
				if(albumObj != null){
					JSONArray jsonArr = albumObj.optJSONArray("photo_id");
					if(jsonArr != null && jsonArr.length() > 0){
						photoIdArr = new long[jsonArr.length()];
						for(int i = 0;i < jsonArr.length();i++){
							// optLong gives 0 for an element that is not a number, so for example
							// [12, "x"] becomes {12, 0} rather than failing.
							photoIdArr[i] = jsonArr.optLong(i);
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

	/**
	 * Returns the internal array itself, so changes by a caller are seen here too.
	 */
	public long[] getPhotoIdArr() {
		return photoIdArr;
	}
}
