/*
 * Reads the reply to adding a photo to a group album into a result code, message and the new photo
 * id. photo_id is read from d only when c is 0; otherwise getPhotoId returns 0.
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

public class ServerHttpResponseGroupAlbumPhotoAddEntity extends ServerHttpResponseBaseEntity{

	//返回的数据
	private long photoId;

	public ServerHttpResponseGroupAlbumPhotoAddEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody response){
		try {
			// string() consumes the response body, so this must be the only read of it.
			String json = response.string();
			DebugUtil.LogV(TAG,json);
			JSONObject jsonObj = new JSONObject(json);
			
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj,"m");
			
			if(mResultCode == 0){
				JSONObject tagObj = jsonObj.optJSONObject("d");
				if(tagObj != null){
					// optLong returns 0 for a missing or non-numeric photo_id.
					photoId = tagObj.optLong("photo_id");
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
	
	public long getPhotoId() {
		return photoId;
	}

}
