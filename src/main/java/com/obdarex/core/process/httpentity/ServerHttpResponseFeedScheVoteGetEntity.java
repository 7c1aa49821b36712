package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedNotify;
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

/**
 * 邻友圈投票日程数据拉取
 */
public class ServerHttpResponseFeedScheVoteGetEntity extends ServerHttpResponseBaseEntity{

	// 日程列表
	private List<JyFeedNotify> scheduleList;
	// 投票列表
	private List<JyFeedNotify> voteList;
	/**
	 * 实例化一个http回包
	 */
	public ServerHttpResponseFeedScheVoteGetEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody body) {
		String content;
		try {
			content = body.string();
		
			DebugUtil.LogV(TAG, content);
			JSONObject jsonObj = new JSONObject(content);
			// 码值解析
			mResultCode = jsonObj.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
			// 数据解析
			if(mResultCode == 0){
				JSONObject dObj = jsonObj.optJSONObject("d");
				if (dObj == null) return;
				// 日程列表
				JSONArray scheduleArr = dObj.optJSONArray("schedule_list");
				if (scheduleArr == null || scheduleArr.length() <= 0) {
					
				} else {
					scheduleList = new ArrayList<JyFeedNotify>();
				    for (int i = 0;i<scheduleArr.length();i++) {
				    	JSONObject obj = scheduleArr.getJSONObject(i);
				    	JyFeedNotify entity = new JyFeedNotify(obj,true);
				    	scheduleList.add(entity);
				    }
				}
				// 投票列表
				JSONArray voteArr = dObj.optJSONArray("vote_list");
				if (voteArr == null || voteArr.length() <= 0) {
					
				} else {
					voteList = new ArrayList<JyFeedNotify>();
				    for (int i = 0;i<voteArr.length();i++) {
				    	JSONObject obj = voteArr.getJSONObject(i);
				    	JyFeedNotify entity = new JyFeedNotify(obj,true);
				    	voteList.add(entity);
				    }
				}
			}
		}
		catch (JSONException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			this.mResultCode = 1000;
		} 
		catch (ParseException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			this.mResultCode = 1000;
		}
		catch (IOException e) {
			DebugUtil.LogV(TAG, "parseJson exception : " + e);
			this.mResultCode = 1000;
		}	
	}
	
	public List<JyFeedNotify> getScheduleList() {
		return scheduleList;
	}

	public List<JyFeedNotify> getVoteList() {
		return voteList;
	}
}
