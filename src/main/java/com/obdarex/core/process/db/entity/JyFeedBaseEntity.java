/*
 * Base for one content item inside a feed post, holding the post-level context each item carries
 * (feed and group ids, share origin, topic, time) along with its content type and a separate UI
 * type. The base getJsonObj returns null, which JyFeedAllEntity.getJsonValue uses as the element
 * for any item whose class does not supply its own. The cached styled text is kept out of
 * serialization and has to be set again after an item is deserialized.
 */
package com.obdarex.core.process.db.entity;

import android.text.SpannableString;

import java.io.Serializable;

import org.json.JSONObject;

public class JyFeedBaseEntity implements Serializable {

	private static final long serialVersionUID = -5219695444396875427L;
	/**
	 * Protected rather than private, so item classes can set it directly without the setter.
	 */
	protected long feedId;
	private long gid;
	private int type;
	private long time;
	private long feedIdentityId;
	private String gName;
	private long share_from_gid;
	private String share_from_gname;
	private int share_from_gtype;
	private long share_time;
	private long share_source_gid;
	private long share_source_news_id;
	private int agreeComment;
	private int displayType;
	/**
	 * Follows type whenever setType is called, but can be changed on its own afterwards through
	 * setUiType.
	 */
	private int uiType;
	private long topicId;
	private String topicName;
	/**
	 * Being transient, it is not written by Java serialization, so a deserialized item returns
	 * null from getCachedString until it is set again.
	 */
	private transient SpannableString mCachedString;//所有文本使用SpannableString,都在这个cache里面对象保存下
	
	public long getGid() {
		return gid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public int getType() {
		return type;
	}

	/**
	 * Also resets uiType, so a custom UI type must be set after setType or it is overwritten.
	 */
	public void setType(int type) {
		this.type = type;
		this.uiType = type;
	}

	
	public long getFeedId() {
		return feedId;
	}


	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}


	/**
	 * Ignores isFromCache and always returns null here.
	 */
	public JSONObject getJsonObj(boolean isFromCache) {
		return null;
	}

	public long getFeedIdentityId() {
		return feedIdentityId;
	}

	public void setFeedIdentityId(long feedIdentityId) {
		this.feedIdentityId = feedIdentityId;
	}

	public long getShare_from_gid() {
		return share_from_gid;
	}

	public void setShare_from_gid(long share_from_gid) {
		this.share_from_gid = share_from_gid;
	}

	public String getShare_from_gname() {
		return share_from_gname;
	}

	public void setShare_from_gname(String share_from_gname) {
		this.share_from_gname = share_from_gname;
	}

	public int getShare_from_gtype() {
		return share_from_gtype;
	}

	public void setShare_from_gtype(int share_from_gtype) {
		this.share_from_gtype = share_from_gtype;
	}

	public long getShare_source_gid() {
		return share_source_gid;
	}

	public void setShare_source_gid(long share_source_gid) {
		this.share_source_gid = share_source_gid;
	}

	public long getShare_source_news_id() {
		return share_source_news_id;
	}

	public void setShare_source_news_id(long share_source_news_id) {
		this.share_source_news_id = share_source_news_id;
	}

	public long getShare_time() {
		return share_time;
	}

	public void setShare_time(long share_time) {
		this.share_time = share_time;
	}
	
	public String getgName() {
		return gName;
	}

	public void setgName(String gName) {
		this.gName = gName;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public int getAgreeComment() {
		return agreeComment;
	}

	public void setAgreeComment(int agreeComment) {
		this.agreeComment = agreeComment;
	}

	public int getUiType() {
		return uiType;
	}

	public void setUiType(int uiType) {
		this.uiType = uiType;
	}

	public SpannableString getCachedString() {
		return mCachedString;
	}

	public void setCachedString(SpannableString cachedString) {
		this.mCachedString = cachedString;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public long getTopicId() {
		return topicId;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}
	
	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

}
