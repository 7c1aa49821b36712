/*
 * Holds one request: an int request id fixed at construction and a Bundle of named parameters,
 * which each getter reads under its own string key. Android's Bundle getters return 0, 0.0, false
 * or null when a key is absent or holds another type, so a missing parameter shows up as that
 * default rather than an error. setRequestParam swaps in a whole Bundle, and getmRequestParam
 * hands back the live one for callers to fill. Subclasses pass their own id to the constructor and
 * override some getters with plain fields, so for those types the Bundle entry under that key is
 * no longer read.
 */
package com.obdarex.core.process.entity;

import android.os.Bundle;

import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyCollect;
import com.obdarex.core.process.db.entity.JyFeedComment;
import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.socket.entity.QLoveCtrlEntity;
import com.obdarex.core.socket.entity.QLoveSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class RequestEntity {
	/**
	 * Starts as an empty Bundle so every getter can be called before setRequestParam; it is only
	 * ever replaced as a whole, never merged.
	 */
	private Bundle mRequestParam = new Bundle();

	/**
	 * Set only by the constructor and private with no setter, so a request's id cannot change
	 * after creation.
	 */
	private int mRequestId;

	/**
	 * Stores mType as the request id; each subclass shown passes a fixed number, for example
	 * 196609 in RequestSendMsgEntity.
	 */
	public RequestEntity(int mType) {
		mRequestId = mType;
	}

	/**
	 * Returns the stored Bundle itself, not a copy, so values a caller puts into it are seen by
	 * every getter afterwards.
	 */
	public Bundle getmRequestParam() {
		return mRequestParam;
	}

	public int getRequestId() {
		return mRequestId;
	}

	/**
	 * Keeps a reference to the caller's Bundle, so later edits to that Bundle show through the
	 * getters, and all earlier parameters are dropped.
	 */
	public void setRequestParam(Bundle params) {
		this.mRequestParam = params;
		// A null argument becomes an empty Bundle, so the getters return defaults instead of
		// failing on a null field.
		if (this.mRequestParam == null) {
			this.mRequestParam = new Bundle();
		}
	}
	
	public long getIdentityId(){
		return mRequestParam.getLong("key_identityid");
	}

	public long getPid(){
		return mRequestParam.getLong("key_pid");
	}

	public int getStatus(){
		return mRequestParam.getInt("key_status");
	}

	public long getGid() {
		// RequestGroupInviteMobilesEntity and RequestPullMsgEntity override this with their own
		// field, so key_gid is not read for them.
		return mRequestParam.getLong("key_gid");
	}

	public long getExtraGid() {
		return mRequestParam.getLong("key_extragid");
	}

	public int getGroupVerifyType() {
		return mRequestParam.getInt("key_group_verifytype");
	}

    public int getConfirm() {
        return mRequestParam.getInt("key_confirm");
    }

    public int getPublicMobile() {
		return mRequestParam.getInt("key_publicmobile");
	}
	
	public int getPublicBirthday() {
		return mRequestParam.getInt("key_publicbirthday");
	}

	public long getUid() {
		return mRequestParam.getLong("key_uid");
	}

	public String getUserCode() {
		return mRequestParam.getString("key_userCode");
	}

	public double getSeq() {
		return mRequestParam.getDouble("key_seq");
	}
	
	public String getMobile() {
		// RequestLoginUserUpdateMobileEntity overrides this and getCountryCode and getUid, so
		// their Bundle keys are ignored for that type.
		return mRequestParam.getString("key_mobile");
	}

	public String getName() {
		return mRequestParam.getString("key_name");
	}
	
	public String getNickName() {
		return mRequestParam.getString("key_nickname");
	}
	
	public String getCountryCode() {
		return mRequestParam.getString("key_country");
	}
	
	public String getFamilyType() {
		return mRequestParam.getString("key_familyType");
	}

	public String getRemark() {
		return mRequestParam.getString("key_remark");
	}


	public String getAvatar() {
		return mRequestParam.getString("key_avatar");
	}

	public int getAvatarType() {
		return mRequestParam.getInt("key_avatartype");
	}
	
	public int getToType() {
		return mRequestParam.getInt("key_totype");
	}
	
	public long getToId() {
		return mRequestParam.getLong("key_toid");
	}

	public long getImgSeq() {
		return mRequestParam.getLong("key_imgseq");
	}
	
	public int getPullType() {
		return mRequestParam.getInt("key_pulltype");
	}
	
	public int getPullSize() {
		return mRequestParam.getInt("key_pullsize");
	}

	public long getLastReadMsgSeq() {
		return mRequestParam.getLong("key_lastreadmsgseq");
	}
	
	public long getTagId() {
		// The key is key_tagtagid, and a sender must use that exact spelling or this returns 0.
		return mRequestParam.getLong("key_tagtagid");
	}
	
	public double getTagPosX() {
		return mRequestParam.getDouble("key_tagposx");
	}
	
	public double getTagPosY() {
		return mRequestParam.getDouble("key_tagposy");
	}
	
	public String getTagCont() {
		return mRequestParam.getString("key_tagcont");
	}

	public int getTagAngle() {
		return mRequestParam.getInt("key_tagangle");
	}

	public long getToUid() {
		return mRequestParam.getLong("key_touid");
	}
	
	public String getVerifyContent() {
		return mRequestParam.getString("key_verifycontent");
	}
	
	public JyCollect getCollectExtra() {
		// A missing entry gives null, which the cast passes through; any other Serializable stored
		// under key_extra makes the cast throw ClassCastException.
		return (JyCollect) mRequestParam.getSerializable("key_extra");
	}

	/**
	 * Shares key_time with getLastAccessTime, so both return the same value.
	 */
	public long getTime() {
		return mRequestParam.getLong("key_time");
	}
	
	public long getMsgLocalSeq(){
		return mRequestParam.getLong("key_msglocalseq");
	}

	public ArrayList<String> getGids(){
		return mRequestParam.getStringArrayList("key_gids");
	}
	
	public long[] getUidsArr(){
		return mRequestParam.getLongArray("key_uids");
	}
	
	/**
	 * Reads key_mobiles; getMobiless reads the separate key mobiles.
	 */
	public String[] getmobileArr(){
		return mRequestParam.getStringArray("key_mobiles");
	}
	
	public String[] getNamesArr(){
		return mRequestParam.getStringArray("key_names");
	}
	
	public String[] getCountryCodesArr(){
		return mRequestParam.getStringArray("key_countrys");
	}
	
	public String[] getFamilyTypeArr(){
		// Reads key_familytype in lower case, an entry separate from key_familyType used by
		// getFamilyType, because Bundle keys are case-sensitive.
		return mRequestParam.getStringArray("key_familytype");
	}

	public String getRequestIdentifyId(){
		return mRequestParam.getString("key_requestidentifyid");
	}
	
	public String getFeedPublishContent(){
		return mRequestParam.getString("key_feedpublishcontent");
	}
	
	public long getFeedId(){
		return mRequestParam.getLong("key_feedid");
	}
	
	public long getPraiseNums(){
		return mRequestParam.getLong("key_feedpraisenums");
	}
	
	public int getCommentType(){
		return mRequestParam.getInt("key_feedcommenttype");
	}
	
	public String getCommentContent(){
		return mRequestParam.getString("key_feedcommentcontent");
	}

	public String getFeedPublishAddress(){
		return mRequestParam.getString("key_feedpublishaddress");
	}
	
	public long getCommentId(){
		return mRequestParam.getLong("key_feedcommentid");
	}
	
	public long getFeedReplyUid(){
		return mRequestParam.getLong("key_feedreplyuid");
	}
	
	public String getFeedImgSize(){
		return mRequestParam.getString("key_feedimgsize");
	}
	
	public String getFeedAtUids(){
		return mRequestParam.getString("key_feedatuids");
	}

	public JyFeedComment getFeedComment(){
		return (JyFeedComment) mRequestParam.getSerializable("key_feedcomment");
	}

	public int getScheduleChooseType(){
		return mRequestParam.getInt("key_schedulechoosetype");
	}
	
	public long getVoteOrderId(){
		return mRequestParam.getLong("key_voteorderid");
	}
	
	public String getVoteOptionTitle(){
		return mRequestParam.getString("key_voteoptiontitle");
	}
	
	public int getVoteIsSelect(){
		return mRequestParam.getInt("key_voteisselect");
	}
	
	public long[] getGidArr(){
		return mRequestParam.getLongArray("key_gidarr");
	}
	
	public double getLongitude(){
		return mRequestParam.getDouble("key_longitude");
	}

	public double getLatitude(){
		return mRequestParam.getDouble("key_latitude");
	}

	public ArrayList<JyMessage> getTagMsgs() {
		return mRequestParam.getParcelableArrayList("key_tag_msg");
	}

	//文件路径
	public String getFilePath() {
		return mRequestParam.getString("key_filepath");
	}

	public String getGroupAlbumName() {
		return mRequestParam.getString("key_groupalbumname");
	}
	
	public long getGroupAlbumId() {
		return mRequestParam.getLong("key_groupalbumid");
	}

	public long getGroupAlbumPhotoSize() {
		return mRequestParam.getLong("key_groupalbum_photo_size");
	}

	public long getGroupAlbumPhotoType() {
		return mRequestParam.getLong("key_groupalbum_photo_type");
	}

	public long getGroupAlbumPhotoTime() {
		return mRequestParam.getLong("key_groupalbum_photo_time");
	}

	public long getGroupToAlbumId() {
		return mRequestParam.getLong("key_grouptoalbumid");
	}

	public List<JyGroupAlbumPhoto> getGroupAlbumPhotoList() {
		// The ArrayList from the Bundle is returned as a List, or null when the key is missing.
		return mRequestParam.getParcelableArrayList("key_groupalbumphotolist");
	}

	public long[] getGroupAlbumPhotoIdArray() {
		return mRequestParam.getLongArray("key_groupalbumphotoidarr");
	}

	public int getYear() {
		return mRequestParam.getInt("key_year");
	}

	public int getMonth() {
		return mRequestParam.getInt("key_month");
	}
	public String getContent() {
		// key_content is also read as a long array by getIdsList; only the getter matching the
		// stored type gets a value, and the other gets null.
		return mRequestParam.getString("key_content");
	}
	public int getBtype() {
		return mRequestParam.getInt("key_btype");
	}
	public int getMsgType() {
		return mRequestParam.getInt("key_msgtype");
	}
	public JyMessage getMessage() {
		// RequestSendMsgEntity overrides this to return its own field instead of key_message.
		return (JyMessage) mRequestParam.getParcelable("key_message");
	}

	public long getImageId() {
		return mRequestParam.getLong("key_imageid");
	}


	public JyAlbumTag getTagEntity() {
		return (JyAlbumTag) mRequestParam.getParcelable("key_tag_entity");
	}


	public JyGroupAlbumPhoto getGroupAlbumPhoto() {
		return (JyGroupAlbumPhoto)mRequestParam.getParcelable("key_groupalbumphoto_entity");

	}

	public String getDescription() {
		return mRequestParam.getString("key_description");
	}


	public int getGroupTagId() {
		return mRequestParam.getInt("key_group_tagid");
	}

	public int getPage() {
		return mRequestParam.getInt("key_page");
	}

    public int getVerify() {
        return mRequestParam.getInt("key_verify");
    }

    public int getPublicDiscuss() {
        return mRequestParam.getInt("key_publicdiscuss");
    }

	public QLoveSettingEntity getQLoveSettingsEntity(){
		// Shares key_qlove_entity with getQLoveCtrlEntity, and the return type decides the cast,
		// so a caller must use the getter matching the object stored there.
		return mRequestParam.getParcelable("key_qlove_entity");
	}

	public QLoveCtrlEntity getQLoveCtrlEntity(){
		return mRequestParam.getParcelable("key_qlove_entity");
	}

	public String getLoactionId() {
		return mRequestParam.getString("key_location_id");
	}

	public String getLoactionName() {
		return mRequestParam.getString("key_location_name");
	}

	public int getType() {
		return mRequestParam.getInt("key_type");
	}

	public String getTimeStr() {
		return mRequestParam.getString("key_time_str");
	}

	public int getCallType() {
		return mRequestParam.getInt("key_call_type");
	}

	public boolean isBindQLove(){return mRequestParam.getBoolean("key_is_band_qlove");}
	/**
	 * 是否置顶
	 * @return
	 */
	public boolean isPlacedTop(){return mRequestParam.getBoolean("key_placed_top");}
	/**
	 * 置顶类型
	 * @return
	 */
	public int getTopType(){return mRequestParam.getInt("key_top_type");}

	public String getGuid(){
		return mRequestParam.getString("key_qlove_guid");
	}

	public String getNguid(){
		return mRequestParam.getString("key_qlove_nguid");
	}

	/**
	 * key_qlove_guids is read as a String array here and as an ArrayList by getGuidsList; the one
	 * not matching the stored type returns null.
	 */
	public String[] getGuids(){
		return mRequestParam.getStringArray("key_qlove_guids");
	}

	public ArrayList<String> getGuidsList(){return mRequestParam.getStringArrayList("key_qlove_guids");}

	public long[] getIdsList(){return mRequestParam.getLongArray("key_content");}

	public int getQLoveContactPosition(){
		return mRequestParam.getInt("key_qlove_contact_position");
	}

	public long getTopicId(){
		return mRequestParam.getLong("key_topic_id");
	}

	public long getRid(){return mRequestParam.getLong("key_rid");}

	public long[] getMusicId(){
		// Uses the bare key musicId without the key_ prefix that most getters above use.
		return mRequestParam.getLongArray("musicId");
	}

	public long[] getMid(){
		// mid is also read as a single long by getMidStr; which one returns data depends on
		// whether an array or a long was stored.
		return mRequestParam.getLongArray("mid");
	}

	public String[] getMusicName(){
		return mRequestParam.getStringArray("name");
	}

	public String[] getSource(){
		return mRequestParam.getStringArray("source");
	}
	public String[] getArtist(){
		return mRequestParam.getStringArray("artist");
	}
	public String[] getImage(){
		return mRequestParam.getStringArray("image");
	}

	public long getMidStr(){
		// Returns a long from mid, which is 0 when mid holds the array read by getMid.
		return mRequestParam.getLong("mid");
	}

	public String getSourceStr(){
		// source is also read as a String array by getSource; this returns null when the array
		// form was stored.
		return mRequestParam.getString("source");
	}

	public String[] getMobiless(){
		return mRequestParam.getStringArray("mobiles");
	}

	public String[] getNickNames(){
		return mRequestParam.getStringArray("nicknames");
	}

	public int[] getPositions(){
		return mRequestParam.getIntArray("positions");
	}

	public String[] getGuidss(){
		return mRequestParam.getStringArray("guids");
	}

	public long getLastAccessTime(){return mRequestParam.getLong("key_time");

	}

	public int getIsRead(){return mRequestParam.getInt("key_isRead");}

	public String getChannel(){return mRequestParam.getString("channel");}

	public int getExpiredTime(){return mRequestParam.getInt("expiredTimeLength");}

	public long getCaller(){return mRequestParam.getLong("caller_uId");}

	public long getCallee(){return mRequestParam.getLong("callee_uId");}

	/**
	 * The flag is kept as a String, not a boolean, so callers compare text; null when isVideo is
	 * absent.
	 */
	public String getIsVideo(){return mRequestParam.getString("isVideo");}
}
