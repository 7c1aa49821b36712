/*
 * Turns a notification response into a list: with code 0, each object in the list array nested
 * under d becomes a JyWorldNotify, kept in order for getNotifyList. Failures while reading or
 * parsing set the result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyWorldNotify;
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

public class ServerHttpResponseWorldNotifyEntity extends ServerHttpResponseBaseEntity {

	/**通知列表*/
	private List<JyWorldNotify> mNotifyList;

	public ServerHttpResponseWorldNotifyEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			JSONObject jsonSchedule;
			JSONObject dJson;
			JSONArray data;
			String entityString = responseBody.string();
			DebugUtil.LogV(TAG, entityString);
			jsonSchedule = new JSONObject(entityString);
			mResultCode = jsonSchedule.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonSchedule,
					"m");
			if (mResultCode == 0) {
				dJson = jsonSchedule.optJSONObject("d");
				if(dJson != null){
					// The array sits one level down, under d.list, unlike the d.res arrays of the
					// vote and feed responses.
					data = dJson.optJSONArray("list");
					if(data != null && data.length() > 0){
						// Sized to the array length; a non-object element throws JSONException and
						// leaves the entries before it in place.
						mNotifyList = new ArrayList<JyWorldNotify>(data.length());
						for(int i = 0;i < data.length();i++){
							mNotifyList.add(new JyWorldNotify(data.getJSONObject(i)));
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
	 * @return 通知列表
	 */
	public List<JyWorldNotify> getNotifyList() {
		return mNotifyList;
	}
}
