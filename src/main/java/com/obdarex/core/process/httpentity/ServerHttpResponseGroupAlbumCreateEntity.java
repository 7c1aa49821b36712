/*
 * Reads the JSON reply to an album creation request into a result code, message and album id. Only
 * a reply with c equal to 0 and a d object sets the id, read from album_id; otherwise it stays 0.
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

public class ServerHttpResponseGroupAlbumCreateEntity extends ServerHttpResponseBaseEntity{

	//返回的数据
	private long albumId;

	public ServerHttpResponseGroupAlbumCreateEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody response){
		try {
			String json = response.string();
			DebugUtil.LogV(TAG,json);
			JSONObject jsonObj = new JSONObject(json);
			
			// optInt gives 0 when c is missing or not a number, so such a reply goes on to read d
			// as a success would.
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj,"m");
			
			if(mResultCode == 0){
				JSONObject albumObj = jsonObj.optJSONObject("d");
				if(albumObj != null){
					albumId = albumObj.optLong("album_id");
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
	
	public long getAlbumId() {
		return albumId;
	}

}
