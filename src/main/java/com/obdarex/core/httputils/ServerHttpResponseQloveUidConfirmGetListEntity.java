/*
 * Parses a server reply whose JSON carries a result code "c", a message "m" and a data object "d",
 * turning each element of the "confirms" array into a JyQloveNotification and keeping the
 * "lastAccessTime" number. Callers read both through the getters once parseHttpEntity has run. A
 * JSON, parse or I/O failure while reading sets the result code to 1000.
 */
package com.obdarex.core.httputils;

import com.obdarex.core.process.db.entity.JyQloveNotification;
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

public class ServerHttpResponseQloveUidConfirmGetListEntity extends ServerHttpResponseBaseEntity {

	/**
	 * Stays null unless the code is 0 and a "d" object is present; it is an empty list when
	 * "confirms" is missing or empty.
	 */
	private List<JyQloveNotification> notificationList;

	public List<JyQloveNotification> getNotificationList() {
		return notificationList;
	}

	private long lastAccessTime;

	public ServerHttpResponseQloveUidConfirmGetListEntity(
			int httpRequestCode) {
		super(httpRequestCode);
	}


	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			String json = responseBody.string();
			DebugUtil.LogV(TAG, json);
			JSONObject jsonObj = new JSONObject(json);
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
			if(mResultCode == 0) {
				JSONObject dObj = jsonObj.optJSONObject("d");
				if (dObj != null) {
					notificationList = new ArrayList<>();
					// optLong yields 0 when the key is absent.
					lastAccessTime = dObj.optLong("lastAccessTime");
					JSONArray resultArray = dObj.optJSONArray("confirms");
					if (null != resultArray && resultArray.length() > 0) {
						for (int i = 0; i < resultArray.length(); i++) {
							// getJSONObject throws if an element is not an object; the catch below
							// then sets 1000 and leaves the list holding the elements added so
							// far.
							notificationList.add(new JyQloveNotification(resultArray.getJSONObject(i)));
						}
					}
				}
			}
		} catch (JSONException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			mResultCode = 1000;
		} catch (ParseException e) {
			DebugUtil.LogV(TAG, "parseJson exception : "+e);
			mResultCode = 1000;
		} catch (IOException e) {
			DebugUtil.LogV(TAG, "parseJson exception : "+e);
			mResultCode = 1000;
		}

	}

	public long getLastAccessTime() {
		return lastAccessTime;
	}

}
