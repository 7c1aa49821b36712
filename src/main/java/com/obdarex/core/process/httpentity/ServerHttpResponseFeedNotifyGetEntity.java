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
 * 群消息信息feed返回
 */
public class ServerHttpResponseFeedNotifyGetEntity extends ServerHttpResponseBaseEntity{

	private List<JyFeedNotify> notifyList;
	/**
	 * 获取信息列表回包
	 */
	public ServerHttpResponseFeedNotifyGetEntity(int httpRequestCode) {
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
				JSONArray arr = dObj.optJSONArray("list");
				if (arr == null||arr.length()<=0) {
					return;
				}
				notifyList = new ArrayList<JyFeedNotify>();
				for (int i = 0;i<arr.length();i++) {
					JSONObject obj = arr.getJSONObject(i);
					JyFeedNotify entity = new JyFeedNotify(obj);
					notifyList.add(entity);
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

	public List<JyFeedNotify> getNotifyList() {
		return notifyList;
	}

	public void setNotifyList(List<JyFeedNotify> notifyList) {
		this.notifyList = notifyList;
	}
}
