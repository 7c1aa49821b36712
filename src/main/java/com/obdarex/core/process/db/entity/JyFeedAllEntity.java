/*
 * Builds one feed post from server JSON and then keeps it in step with local comment and praise
 * actions. The constructor picks a parsing path by source type: detail JSON keeps the post body
 * under "res" with comments and praises beside it, while flow, topic-list and featured JSON keep
 * the body at top level with comments inside a nested "cont" string. optDataList fills the
 * counters, share and topic fields and the typed content items in dataList, and optCommentList and
 * optPraiseList append to the comment and praise lists. The later update methods edit those lists
 * while comments and praises are sent, fail or are deleted, adjusting commentNums and praiseNums
 * to match. getJsonValue writes dataList back out under "cont".
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedAllEntity implements Serializable {

	private static final long serialVersionUID = 8447497908458850377L;
	/**
	 * Source-type codes passed to the constructor to pick the JSON layout; TYPE_FEEDFLOW and
	 * TYPE_TOPICLIST take the same branch, and TYPE_WORLDFEATURED parses the same way.
	 */
	public static final int TYPE_FEEDFLOW = 1;
	public static final int TYPE_FEEDDETAIL = 2;
	public static final int TYPE_WORLDFEATURED = 3;
	public static final int TYPE_TOPICLIST = 4;
	/**
	 * Content items in the order of the server's inner "cont" array; items of unknown type are
	 * dropped while parsing.
	 */
	private List<JyFeedBaseEntity> dataList = new ArrayList<JyFeedBaseEntity>();
	private long feedId;
	private long gid;
	private long uid;
	private long commentNums;
	private long praiseNums;
	/**已同意人数*/
	private int scheduleAgreeNums;
	
	/**拒绝人数*/
	private int scheduleRefuseNums;
	
	private int userScheduleResult;
	
	/**
	 * Stays null unless the server sends a non-empty "user_vote_result" array, so callers must
	 * check for null.
	 */
	private Set<Long> userVoteResult;
	
	
	
	
	private String address;
	private double longitude;
	private double latitude;
	private long time;
	private String text;
	private int isDel;
	/**
	 * Never read from JSON here, only set through setFeedIdentityId; equals falls back on it when
	 * feedId does not match.
	 */
	private long feedIdentityId;
	private String nick;
	private String avatar;
	private String share_from_gname;
	private long share_from_gid;
	private int share_from_gtype;
	private long share_time;
	private long share_source_gid;
	private long share_source_news_id;
	private int agreeComment;
	private long enter_group_time;
	private List<JyFeedComment> commentList = new ArrayList<JyFeedComment>();
	private List<JyFeedPraiseItem> praiseList = new ArrayList<JyFeedPraiseItem>();
    private String gName;
    private long viewNums;
    private String atUids;
    private int isComment;
	private int isPraise;
	private int displayType;
	private int contentSize;
	private int isTop;
	private long topicId;
	private String topicName;
	private int userStatus;
	
	
	public JyFeedAllEntity() {
		
	}

	/**
	 * Any other fromType leaves every field at its default and all lists empty. In the detail
	 * branch gid and text are set before optDataList so that text replaces the content of type-1
	 * items, and gName and agreeComment are set after it so the top-level values win over those
	 * read from "res".
	 */
	public JyFeedAllEntity(JSONObject jsonObj, int fromType) {  // 1 feed list 2 feed detail 3精选
		if (TYPE_FEEDDETAIL == fromType) {
			try {
				gid = jsonObj.optLong("gid");
				text = JsonUtils.jsonObjOptString(jsonObj, "text");
				// getJSONObject throws when "res" is absent, which skips the comment, praise,
				// group-name and discussion reads; the catch below swallows it.
				JSONObject resObj = jsonObj.getJSONObject("res");
				optDataList(resObj);
				optCommentList(jsonObj.optJSONArray("comments"));
				optPraiseList(jsonObj.optJSONArray("praises"));
				gName = JsonUtils.jsonObjOptString(jsonObj, "group_name");
				// Detail JSON sends public_discuss as a boolean, so it is mapped to 1 or 0 here,
				// while optDataList reads the same key as an int.
				agreeComment = jsonObj.optBoolean("public_discuss") ? 1 : 0;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ((TYPE_FEEDFLOW == fromType) || (TYPE_TOPICLIST == fromType)) {
			// optDataList catches its own JSONException, so it needs no try here; text is never
			// set on this path, so type-1 items keep their own content.
			optDataList(jsonObj);
			try {
				String cont = JsonUtils.jsonObjOptString(jsonObj, "cont");
				JSONObject contentJsonObj = new JSONObject(cont);
				// Any failure parsing the nested "cont" string is caught and leaves commentList
				// empty while the fields from optDataList stay set.
				optCommentList(contentJsonObj.optJSONArray("comments"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (TYPE_WORLDFEATURED == fromType) {
			optDataList(jsonObj);
			try {
				String cont = JsonUtils.jsonObjOptString(jsonObj, "cont");
				JSONObject contentJsonObj = new JSONObject(cont);
				JSONArray jsonArray = contentJsonObj.optJSONArray("comments");
				optCommentList(jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if(o instanceof JyFeedAllEntity) {
			JyFeedAllEntity tmp = (JyFeedAllEntity) o;
			if (tmp.getFeedId() == feedId && 0 != feedId) {
				result = true;
			} else if(tmp.getFeedIdentityId() == feedIdentityId && 0 < feedIdentityId) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * Output has the shape {"cont":[...]} with one element per dataList item from that item's
	 * getJsonObj, so an empty dataList gives {"cont":[]}.
	 */
	public String getJsonValue(boolean isFromCache) {
		JSONObject sub = new JSONObject();
		JSONArray array = new JSONArray();
		if (!dataList.isEmpty()) {
			for (JyFeedBaseEntity entity : dataList) {
				array.put(entity.getJsonObj(isFromCache));
			}
		}
		try {
			sub.put("cont", array);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sub.toString();
	}
	
	/**
	 * Flat fields are read with opt* calls, so missing keys give 0, or NaN for the coordinates,
	 * instead of throwing. If the nested content then fails to parse, the flat fields already read
	 * stay set and dataList keeps whatever items were added before the failure.
	 */
	private void optDataList(JSONObject cont) {
		try {
			feedId = cont.optLong("news_id");
			uid = cont.optLong("uid");
			commentNums = cont.optLong("comment_nums");
			praiseNums = cont.optLong("praise_nums");
			scheduleAgreeNums = cont.optInt("schedule_agree_nums");
			scheduleRefuseNums = cont.optInt("schedule_refuse_nums");
			userScheduleResult = cont.optInt("user_schedule_result");
			JSONArray temp = cont.optJSONArray("user_vote_result");
			// A missing or empty array leaves userVoteResult at its previous value, which is null
			// on a new object.
			if (null != temp && temp.length() > 0) {
				userVoteResult = new HashSet<Long>(temp.length());
				for (int i = 0; i < temp.length(); i++) {
					userVoteResult.add(temp.getLong(i));
				}
			} 
			
			address = JsonUtils.jsonObjOptString(cont, "address");
			longitude = cont.optDouble("longitude");
			latitude = cont.optDouble("latitude");
			atUids = JsonUtils.jsonObjOptString(cont, "at_uids");
			time = cont.optLong("insert_time");
			isDel = cont.optInt("is_del");
			isComment = cont.optInt("is_comment");
			isPraise = cont.optInt("is_praise");
			nick = JsonUtils.jsonObjOptString(cont, "nick");
			avatar = JsonUtils.jsonObjOptString(cont, "avatar");
			enter_group_time = cont.optLong("user_enter_group_time");
			share_from_gid = cont.optLong("share_from_gid");
			share_from_gname = JsonUtils.jsonObjOptString(cont, "share_from_gname");
			share_from_gtype = cont.optInt("share_from_gtype");
			share_source_gid = cont.optLong("share_source_gid");
			share_source_news_id = cont.optLong("share_source_news_id");
			share_time = cont.optLong("share_time");
			gName = JsonUtils.jsonObjOptString(cont, "group_name");
			agreeComment = cont.optInt("public_discuss");
			viewNums = cont.optInt("view_count");
			// Only overwritten when the key exists, so in the detail branch a "res" object without
			// gid does not zero the gid read from the top level.
			if (cont.has("gid")) {
				gid = cont.optLong("gid");
			}
			isTop = cont.optInt("up_status");
			topicId = cont.optLong("topic_id");
			topicName = JsonUtils.jsonObjOptString(cont, "topic_name");
			userStatus = cont.optInt("user_status");
			String contentStr = JsonUtils.jsonObjOptString(cont, "cont");
			JSONObject contentObj = null;
			contentObj = new JSONObject(contentStr);
			// getJSONArray throws when the inner "cont" array is absent, so the null check below
			// only guards an empty array.
			JSONArray contentArray = contentObj.getJSONArray("cont");
			if (contentArray != null && 0 < contentArray.length()) {
				for (int i = 0; i < contentArray.length(); i++) {
					JSONObject contentTmp = contentArray.getJSONObject(i);
					if (contentTmp != null) {
						// content item type: 1 text, 2 image, 3 text card, 4 song, 5 video, 6 schedule, 7 vote
						int type = contentTmp.optInt("type");
						switch (type) {
						// When text was set (the detail path), it replaces the item's own content.
						case 1:
							JyFeedText item1 = new JyFeedText(contentTmp);
							if (!TextUtils.isEmpty(text)) {
								item1.setContent(text);
							}
							dataList.add(item1);
							break;
						case 2:
							dataList.add(new JyFeedImage(contentTmp));
							break;
						case 4:
							dataList.add(new JyFeedSong(contentTmp));
							break;
						case 5:
							dataList.add(new JyFeedVideo(contentTmp));
							break;
						case 3:
							dataList.add(new JyFeedTextCard(contentTmp));
							break;
						case 6:
							dataList.add(new JyFeedSchedule(contentTmp));
							break;
						case 7:
							dataList.add(new JyFeedVote(contentTmp));
							break;
						default :break;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends without clearing and does not touch commentNums; a null or empty array does nothing,
	 * and a bad element stops the loop with the earlier comments already added.
	 */
	private void optCommentList(JSONArray jsonArray) {
		if (jsonArray != null && 0 < jsonArray.length()) {
			try {
				for (int j = 0; j < jsonArray.length(); j++) {
					commentList.add(new JyFeedComment(jsonArray
							.getJSONObject(j)));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same append rules as optCommentList, for praises; praiseNums is left as read from JSON.
	 */
	private void optPraiseList(JSONArray jsonArray) {
		if (jsonArray != null && 0 < jsonArray.length()) {
			try {
				for (int j = 0; j < jsonArray.length(); j++) {
					praiseList.add(new JyFeedPraiseItem(jsonArray
							.getJSONObject(j)));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	public long getFeedId() {
		return feedId;
	}






	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}






	public long getUid() {
		return uid;
	}






	public void setUid(long uid) {
		this.uid = uid;
	}






	public long getGid() {
		return gid;
	}






	public void setGid(long gid) {
		this.gid = gid;
	}






	public long getCommentNums() {
		return commentNums;
	}






	public void setCommentNums(long commentNums) {
		this.commentNums = commentNums;
	}

	public long getPraiseNums() {
		return praiseNums;
	}






	public void setPraiseNums(long praiseNums) {
		this.praiseNums = praiseNums;
	}






	public int getScheduleAgreeNums() {
		return scheduleAgreeNums;
	}






	public void setScheduleAgreeNums(int scheduleAgreeNums) {
		this.scheduleAgreeNums = scheduleAgreeNums;
	}






	public int getScheduleRefuseNums() {
		return scheduleRefuseNums;
	}






	public void setScheduleRefuseNums(int scheduleRefuseNums) {
		this.scheduleRefuseNums = scheduleRefuseNums;
	}






	public int getUserScheduleResult() {
		return userScheduleResult;
	}






	public void setUserScheduleResult(int userScheduleResult) {
		this.userScheduleResult = userScheduleResult;
	}

	

	public Set<Long> getUserVoteResult() {
		return userVoteResult;
	}


	public void setUserVoteResult(Set<Long> userVoteResult) {
		this.userVoteResult = userVoteResult;
	}


	public String getAddress() {
		return address;
	}






	public void setAddress(String address) {
		this.address = address;
	}






	public void addDataList(JyFeedBaseEntity entity) {
		dataList.add(entity);
	}
	
	/**
	 * Returns the live list, so caller changes also change what getJsonValue writes.
	 */
	public List<JyFeedBaseEntity> getDataList() {
		return dataList;
	}

	public long getTime() {
		return time;
	}






	public void setTime(long time) {
		this.time = time;
	}

	public List<JyFeedComment> getCommentList() {
		return commentList;
	}

	public List<JyFeedPraiseItem> getPraiseList() {
		return praiseList;
	}

	public String getText() {
		return text;
	}

	public int getIsDel() {
		return isDel;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public long getFeedIdentityId() {
		return feedIdentityId;
	}

	public void setFeedIdentityId(long feedIdentityId) {
		this.feedIdentityId = feedIdentityId;
	}

	public String getAtUids() {
		return atUids;
	}

	public void setAtUids(String atUids) {
		this.atUids = atUids;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public long getShare_from_gid() {
		return share_from_gid;
	}

	public String getShare_from_gname() {
		return share_from_gname;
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

	public long getShare_source_news_id() {
		return share_source_news_id;
	}

	public long getShare_time() {
		return share_time;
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

	public int getIsComment() {
		return isComment;
	}

	public void setIsComment(int isComment) {
		this.isComment = isComment;
	}

	public int getIsPraise() {
		return isPraise;
	}

	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
	}

	public long getEnter_group_time() {
		return enter_group_time;
	}

	public int getContentSize() {
		return contentSize;
	}

	public void setContentSize(int contentSize) {
		this.contentSize = contentSize;
	}

	public long getViewNums() {
		return viewNums;
	}
	
	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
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

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}   

	/**
	 * Appends every comment but, unlike the other comment updates, leaves commentNums unchanged.
	 */
	public void updateSendingCommentList(List<JyFeedComment> mSendingCommentList) {
		if (mSendingCommentList != null && mSendingCommentList.size() > 0) {
			commentList.addAll(mSendingCommentList);
		}
	}

	/**
	 * Matching relies on JyFeedComment.equals: a match is replaced in place, otherwise the comment
	 * is appended. commentNums then equals the list length, so 3 loaded comments plus one new one
	 * gives 4.
	 */
	public void updateOneSendingComment(JyFeedComment mSendingComment) {
		int index = commentList.indexOf(mSendingComment);
		
		if (index >= 0) {
			commentList.set(index, mSendingComment);
		} else {
			commentList.add(mSendingComment);
		}
		commentNums = commentList.size();
	}
	
	/**
	 * Removes only the first equal comment and then resets commentNums to the list length.
	 */
	public void removeSendFailedComment(JyFeedComment sendFailedComment) {
		commentList.remove(sendFailedComment);
		commentNums = commentList.size();
	}

	/**
	 * Adds nums to the first item with this uid and moves it to the front, or inserts a new item
	 * at index 0; for example [uid 7 with 2] plus uid 7 and nums 1 gives uid 7 with 3 at the front
	 * and praiseNums up by 1. The move is done after the loop because removing inside the for-each
	 * would throw ConcurrentModificationException.
	 */
	public void addSendingPraise(long praise_uid, long nums) {
		
		JyFeedPraiseItem tmp = null;
		for (JyFeedPraiseItem item : praiseList) {
			if (item.getUid() == praise_uid) {
				item.setNums(item.getNums() + nums);
				tmp = item;
				break;
			}
		}
		
		if (tmp != null) {
			praiseList.remove(tmp);
			praiseList.add(0, tmp);
		} else {
			JyFeedPraiseItem item = new JyFeedPraiseItem();
			item.setNums(nums);
			item.setUid(praise_uid);
			praiseList.add(0, item);
		}
		
		praiseNums += nums;
	}

	/**
	 * Undoes addSendingPraise with clamping: an item with nums 2 minus 3 drops to 0 and is
	 * removed, and praiseNums 5 becomes 2. An unknown uid leaves the list unchanged but still
	 * lowers the total, never below 0.
	 */
	public void removeSendingFailedPraise(long praise_uid, long nums) {
		JyFeedPraiseItem tmp = null;
		for (JyFeedPraiseItem item : praiseList) {
			if (item.getUid() == praise_uid) {
				item.setNums(Math.max(item.getNums() - nums, 0));
				tmp = item;
				break;
			}
		}
		
		if (tmp != null) {
			if (tmp.getNums() <= 0) {
				praiseList.remove(tmp);
			}
		}
		
		praiseNums = Math.max(0, praiseNums - nums);
	}
	
	/**
	 * Sorts newest first, so times 200 and 100 put 200 ahead and equal times give 0. It uses only
	 * the sign of the long difference rather than casting it to int, which would lose the high
	 * bits.
	 */
	public static Comparator<JyFeedAllEntity> TimeDescComparator = new Comparator<JyFeedAllEntity>() {
		@Override
		public int compare(JyFeedAllEntity lhs, JyFeedAllEntity rhs) {
			long compareResult = lhs.getTime() - rhs.getTime();
			return compareResult > 0 ? -1 : compareResult < 0 ? 1 : 0;
		}
	};

	/**
	 * Removes only the first comment with this id, after the loop for the same iteration reason as
	 * the praise methods; commentNums is reset only when a match was found.
	 */
	public void feedCommentDeleted(long deletedCommentId) {
		
		if (commentList != null) {
			JyFeedComment tmp = null;
			for (JyFeedComment comment : commentList) {
				if (comment.getId() == deletedCommentId) {
					tmp = comment;
					break;
				}
			}
			
			if (tmp != null) {
				commentList.remove(tmp);
				commentNums = commentList.size();
			}
		}
	}

}
