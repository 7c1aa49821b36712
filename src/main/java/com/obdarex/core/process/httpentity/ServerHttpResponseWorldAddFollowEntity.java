/*
 * Turns the response to a follow request into one JyWorldFollow. With result code 0, the d object
 * goes to its constructor; otherwise the follow stays null. Read or JSON errors set the code to
 * 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyWorldFollow;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseWorldAddFollowEntity extends ServerHttpResponseBaseEntity {

	/**关注成功后的实体*/
	private JyWorldFollow mFollow;

	public ServerHttpResponseWorldAddFollowEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			JSONObject jsonSchedule;
			JSONObject data;
			String entityString = responseBody.string();
			DebugUtil.LogV(TAG, entityString);
			jsonSchedule = new JSONObject(entityString);
			mResultCode = jsonSchedule.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonSchedule,
					"m");
			if (mResultCode == 0) {
				data = jsonSchedule.optJSONObject("d");
				// A missing or non-object d still yields a follow built by the no-argument
				// constructor, so a success does not leave mFollow null unless construction
				// throws.
				if(data != null){
					mFollow = new JyWorldFollow(data);
				}else{
					mFollow = new JyWorldFollow();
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
	 * @return 关注成功后的实体
	 */
	public JyWorldFollow getFollow() {
		return mFollow;
	}
}
