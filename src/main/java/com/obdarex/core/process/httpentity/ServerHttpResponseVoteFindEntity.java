/*
 * Turns a vote-list response into a list: after the shared c/m header, each object in d.res
 * becomes a JyBoxVote, and the list keeps their order for getVotes. Read or JSON failures set the
 * result code to 1000.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyBoxVote;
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

public class ServerHttpResponseVoteFindEntity extends ServerHttpResponseBaseEntity {

	/**投票*/
	private List<JyBoxVote> mVote;

	public ServerHttpResponseVoteFindEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			JSONObject jsonSchedule;
			JSONObject data;
			String entityString = responseBody.string();
			DebugUtil.LogE(TAG, entityString);
			jsonSchedule = new JSONObject(entityString);
			mResultCode = jsonSchedule.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonSchedule,
					"m");
			if (mResultCode == 0) {
				data = jsonSchedule.optJSONObject("d");
				if (data != null) {
					JSONArray votes = data.optJSONArray("res");
					if(votes != null && votes.length() > 0){
						// The list is assigned before the loop. If element i is not an object,
						// getJSONObject throws, and the votes before it stay in the list while the
						// code becomes 1000.
						mVote = new ArrayList<JyBoxVote>(votes.length());
						for(int i = 0;i < votes.length();i++){
							mVote.add(new JyBoxVote(votes.getJSONObject(i)));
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
	 * @return 投票列表
	 */
	public List<JyBoxVote> getVotes() {
		return mVote;
	}
}
