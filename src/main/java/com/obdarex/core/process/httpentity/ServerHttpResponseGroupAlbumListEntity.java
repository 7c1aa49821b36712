/*
 * Parses an album list reply into a group id and a list of JyGroupAlbum objects. With c equal to
 * 0, parseHttpEntity reads gid from d and builds one album per object in the list array, in array
 * order. JSON or read errors set the code to 1000, and fields already set by then keep their
 * values.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroupAlbum;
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

public class ServerHttpResponseGroupAlbumListEntity extends ServerHttpResponseBaseEntity{

	private long gid;

	//返回的数据
	private List<JyGroupAlbum> dataList;

	public ServerHttpResponseGroupAlbumListEntity(int httpRequestCode) {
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
					gid = albumObj.optLong("gid");
					
					JSONArray arr = albumObj.optJSONArray("list");
					// A missing or empty array leaves dataList null, so callers must check for
					// null before iterating.
					if(arr != null && arr.length() > 0){
						dataList = new ArrayList<JyGroupAlbum>();
						for(int i = 0;i < arr.length();i++){
							// A non-object element throws JSONException; for example list [{...},
							// 5] adds one album, then the catch sets the code to 1000.
							JSONObject obj = arr.getJSONObject(i);
							
							JyGroupAlbum entity = new JyGroupAlbum(obj);
							
							dataList.add(entity);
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
	
	 public long getGid() {
		return gid;
	}
	
	public List<JyGroupAlbum> getDataList() {
		return dataList;
	}

}
