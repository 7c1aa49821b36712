package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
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
 * 邻友圈拉取数据回包
 */
public class ServerHttpResponseFeedPullDataEntity extends ServerHttpResponseBaseEntity{

	private long gid;
	private List<JyFeedAllEntity> dataList;
	private List<JyFeedAllEntity> topList;
	// 是否关注
	private boolean follow;
	// 关注数量
	private int follow_num;
	// 成员数量
	private int member_num;
	private int invite;
	// 公告
	private String description;
	private String gName;
	private String gAvatar;
	private int agreeComment;
	/**
	 * 实例化一个http回包
	 */
	public ServerHttpResponseFeedPullDataEntity(int httpRequestCode) {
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
				// 网群id
				gid = dObj.optLong("gid");
				// 是否关注
				follow = dObj.optBoolean("follow");
				// 关注数
				follow_num = dObj.optInt("follow_num");
				// 成员数
				member_num = dObj.optInt("member_num");
				invite = dObj.optInt("invite");
				// 公告
				description = JsonUtils.jsonObjOptString(dObj, "description");
				// feed名称
				gName = JsonUtils.jsonObjOptString(dObj, "group_name");
				// feed头像
				gAvatar = JsonUtils.jsonObjOptString(dObj, "group_avatar");
				// 是否公开评论
				agreeComment = dObj.optBoolean("public_discuss") ? 1 :0;
				// 数据列表
				JSONArray arr = dObj.optJSONArray("res");
			
				if (arr == null || arr.length() <= 0) {
					
				} else {
					dataList = new ArrayList<JyFeedAllEntity>();
				    for (int index = 0; index < arr.length(); index++) {
				    	JSONObject obj = arr.getJSONObject(index);
				    	JyFeedAllEntity entity = new JyFeedAllEntity(obj,1);
				    	// 网群id取自外层数据，不逐条取
				    	entity.setGid(gid);
				    	dataList.add(entity);
				    }
				}
				// 置顶数据
				JSONArray topArr = dObj.optJSONArray("top");
				if (topArr == null || topArr.length() <= 0) {
					
				} else {
					topList = new ArrayList<JyFeedAllEntity>();
				    for (int index = 0; index < topArr.length(); index++) {
				    	JSONObject obj = topArr.getJSONObject(index);
				    	JyFeedAllEntity entity = new JyFeedAllEntity(obj,1);
				    	// 网群id取自外层数据，不逐条取
				    	entity.setGid(gid);
				    	topList.add(entity);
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

	public long getGid() {
		return gid;
	}

	public List<JyFeedAllEntity> getDataList() {
		return dataList;
	}

	public List<JyFeedAllEntity> getTopList() {
		return topList;
	}

	public boolean isFollow() {
		return follow;
	}

	public int getFollow_num() {
		return follow_num;
	}

	public int getMember_num() {
		return member_num;
	}

	public int getInvite() {
		return invite;
	}

	public String getDescription() {
		return description;
	}

	public String getgName() {
		return gName;
	}

	public void setgName(String gName) {
		this.gName = gName;
	}

	public String getgAvatar() {
		return gAvatar;
	}

	public void setgAvatar(String gAvatar) {
		this.gAvatar = gAvatar;
	}

	public int getAgreeComment() {
		return agreeComment;
	}

	public void setAgreeComment(int agreeComment) {
		this.agreeComment = agreeComment;
	}
}
