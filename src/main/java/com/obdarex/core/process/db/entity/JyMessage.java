/*
 * Holds one chat message as a mutable record that can be built from a server JSON object, copied
 * field by field, or passed through an Android Parcel. Its local sequence drives equality and
 * hashing. Three static comparators and the instance compare method order lists by local sequence,
 * by server sequence or by database id. Structured payloads for some message types are parsed
 * lazily from the text content on first request and cached in fields. The at-user ids travel as a
 * comma-separated string through getAtUidsStr and setAtUids(String).
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdarex.core.util.MessageUtils;
import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class JyMessage implements Parcelable, Comparator<JyMessage> {
	/**
	 * -1 marks a message with no database id yet; ServerIdAscComparator falls back to this value
	 * when either server sequence is missing.
	 */
	private long mId = -1;
	private int mMsgType;
	private int mMsgSubType;// 消息子类型
	/**
	 * Defaults to -1; equals and hashCode use only this value, so two messages both still at -1
	 * are equal.
	 */
	private long mMsgSeqLocal = -1;// 本地消息Id
	/**
	 * Held as a double although the JSON constructor reads it with optLong; -1 means unassigned,
	 * which ServerIdAscComparator checks for.
	 */
	private double mMsgSeqServer = -1;// 服务端消息Id
	private boolean mReadHere;
	private long mCreatorUid;// 消息创建者的uid
	/**
	 * Defaults to 4 unless set from JSON, a parcel or the setter; isP2PType interprets this value.
	 */
	private int mToType = 4; // 发送的类型
	private long mToId; // 群聊ID或者单聊的接收者
	private long mGid;
	private long mCreateTime;
	private long mUpdateTime;
	private long mLocaleTime;
	private String mMsgContent;
	private String mImageUrl;
	private String mImageLocalUrl;
	private String mImageAddr;
	private String mImageSize;
	private String mSoundUrl;
	private String mSoundLocalUrl;
	private long mSoundLen;
	private double mLongitude;
	private double mLatitude;
	private int mMsgState;
	private long mImgSeq;
	private int mIsMsgDel;// 消息是否删除 0没删除 1删除
	private int mIsRead; // 是否已经读0为未读 1位已读
	private int mForward;
	private int mBtype;
	private int mServerIsRead; // 服务端返回消息是否已经读0为未读 1位已读
	private String mImageUploadId;
	private String mSoundUploadId;
	/**
	 * Parsed lazily from mMsgContent by getWordCard for type 12, just as mJyAlbumTag is for type 9
	 * and mChatVideo for type 11.
	 */
	private JyWordCard mWordCard;
	private List<Long> mAtUids;
	private long mBurntime;
	
	public long getGid() {
		return mGid;
	}

	public void setGid(long mGid) {
		this.mGid = mGid;
	}

	private List<Long> mReadSeqs;
	private JyAlbumTag mJyAlbumTag;

	private JyChatVideo mChatVideo;

	public JyMessage() {

	}
	
	public JyMessage(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Fills fields from a server message object. Missing numeric keys yield 0 through optInt and
	 * optLong, so a missing msg_seq becomes 0 rather than the -1 default, and a missing lat or lon
	 * yields NaN from optDouble. The local sequence comes from the ci key. Fields not read here,
	 * such as mId, keep their defaults.
	 */
	public JyMessage(JSONObject msgObj) {
		setMsgType(msgObj.optInt("type"));
		setMsgSeqServer(msgObj.optLong("msg_seq"));
		setToType(msgObj.optInt("to_type"));
		setGid(msgObj.optLong("gid"));
		setToId(msgObj.optLong("to_id"));
		setCreatorUid(msgObj.optLong("source"));
		setBtype(msgObj.optInt("btype"));
		setCreateTime(msgObj.optLong("insert_time"));
		setUpdateTime(msgObj.optLong("update_time"));
		setImgSeq(msgObj.optLong("img_seq"));
		setMsgSeqLocal(msgObj.optLong("ci"));
		setMsgContent(JsonUtils.jsonObjOptString(msgObj, "content"));
		setImageSize(JsonUtils.jsonObjOptString(msgObj, "imgsize"));
		setImageUrl(JsonUtils.jsonObjOptString(msgObj, "imgurl"));
		setSoundLen(msgObj.optInt("soundlen"));
		setSoundUrl(JsonUtils.jsonObjOptString(msgObj, "soundurl"));
		setLatitude(msgObj.optDouble("lat"));
		setLongitude(msgObj.optDouble("lon"));
		setServerIsRead(msgObj.optInt("is_read"));
	}
	
	/**
	 * Orders by local sequence, mapping the sign of the difference to -1, 0 or 1; for example 5
	 * against 9 gives -4 and so -1.
	 */
	public static Comparator<JyMessage> LocalSeqAscComparator = new Comparator<JyMessage>() {
		@Override
		public int compare(final JyMessage lhs, final JyMessage rhs) {
			final long result = lhs.mMsgSeqLocal - rhs.mMsgSeqLocal;
			return result > 0 ? 1 : (result < 0 ? -1 : 0);
		}
	};
	public static Comparator<JyMessage> ServerSeqAscComparator = new Comparator<JyMessage>() {
		@Override
		public int compare(final JyMessage lhs, final JyMessage rhs) {
			final double result = lhs.mMsgSeqServer - rhs.mMsgSeqServer;
			return result > 0 ? 1 : (result < 0 ? -1 : 0);
		}
	};
	/**
	 * Uses server sequences only when both messages have one other than -1; otherwise it compares
	 * database ids, so with server sequences 7 and -1 and ids 3 and 2 the result is 1.
	 */
	public static Comparator<JyMessage> ServerIdAscComparator = new Comparator<JyMessage>() {
		@Override
		public int compare(final JyMessage lhs, final JyMessage rhs) {
			double result;
			if (lhs.getMsgSeqServer() != -1 && rhs.getMsgSeqServer() != -1) {
				result = lhs.mMsgSeqServer - rhs.mMsgSeqServer;
			} else {
				result = lhs.mId - rhs.mId;
			}
			return result > 0 ? 1 : (result < 0 ? -1 : 0);
		}
	};

	/**
	 * Orders by database id; equal ids compare as 0.
	 */
	@Override
	public int compare(JyMessage lhs, JyMessage rhs) {
		if (lhs.getId() > rhs.getId())
			return 1;
		else if (lhs.getId() < rhs.getId())
			return -1;
		else
			return 0;
	}

	/**
	 * Equality rests only on the local sequence, matching hashCode; compare orders by mId instead,
	 * so two equal messages may still compare nonzero.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		JyMessage other = (JyMessage) obj;
		if (getMsgSeqLocal() != other.getMsgSeqLocal())
			return false;
		return true;
	}

	public boolean isP2PType() {
		return MessageUtils.isP2PType(mToType);
	}

	@Override
	public int hashCode() {
		// Adds 31 to the local sequence and truncates to int, so the default -1 hashes to 30.
		return (int) (31 + getMsgSeqLocal());
	}

	@Override
	public String toString() {
		return "JyMessage [mId=" + mId + ", mMsgType=" + mMsgType + ", mMsgSeqLocal=" + mMsgSeqLocal + ", mMsgSeqServer=" + mMsgSeqServer + ", mCreatorUid="
				+ mCreatorUid + ", mToType=" + mToType + ", mToId=" + mToId + ", mCreateTime=" + mCreateTime + ", mMsgContent=" + mMsgContent + ", mImageUrl="
				+ mImageUrl + ", mImageLocalUrl=" + mImageLocalUrl + ", mImageAddr=" + mImageAddr + ", mImageSize=" + mImageSize + ", mSoundUrl=" + mSoundUrl
				+ ", mSoundLocalUrl=" + mSoundLocalUrl + ", mSoundLen=" + mSoundLen + ", mLongitude=" + mLongitude + ", mLatitude=" + mLatitude + ", mImageUploadId="
				+ mImageUploadId + ", mSoundUploadId=" + mSoundUploadId + ", mForward=" + mForward + ", mMsgState=" + mMsgState + ", mImgSeq=" + mImgSeq
				+ ", mIsMsgDel=" + mIsMsgDel + ", mIsRead=" + mIsRead + ", mJyAlbumTag=" + mJyAlbumTag + "]\n";
	}

	public long getId() {
		return mId;
	}

	public void setId(long mId) {
		this.mId = mId;
	}

	public int getMsgType() {
		return mMsgType;
	}

	public void setMsgType(int mMsgType) {
		this.mMsgType = mMsgType;
	}

	public int getMsgSubType() {
		return mMsgSubType;
	}

	public void setMsgSubType(int mMsgSubType) {
		this.mMsgSubType = mMsgSubType;
	}

	public long getMsgSeqLocal() {
		return mMsgSeqLocal;
	}

	public void setMsgSeqLocal(long mMsgIdLocal) {
		this.mMsgSeqLocal = mMsgIdLocal;
	}

	public double getMsgSeqServer() {
		return mMsgSeqServer;
	}

	public void setMsgSeqServer(double mMsgIdServer) {
		this.mMsgSeqServer = mMsgIdServer;
	}

	public boolean isReadHere() {
		return mReadHere;
	}

	public void setReadHere(boolean mReadHere) {
		this.mReadHere = mReadHere;
	}

	public long getCreatorUid() {
		return mCreatorUid;
	}

	public void setCreatorUid(long mCreatorUid) {
		this.mCreatorUid = mCreatorUid;
	}

	public int getToType() {
		return mToType;
	}

	public void setToType(int mToType) {
		this.mToType = mToType;
	}

	public long getToId() {
		return mToId;
	}

	public void setToId(long mToId) {
		this.mToId = mToId;
	}

	public String getMsgContent() {
		return mMsgContent;
	}

	public void setMsgContent(String mMsgContent) {
		this.mMsgContent = mMsgContent;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public void setImageUrl(String mImageUrl) {
		this.mImageUrl = mImageUrl;
	}

	public String getImageLocalUrl() {
		return mImageLocalUrl;
	}

	public void setImageLocalUrl(String mImageLocalUrl) {
		this.mImageLocalUrl = mImageLocalUrl;
	}

	public String getSoundLocalUrl() {
		return mSoundLocalUrl;
	}

	public void setSoundLocalUrl(String mSoundLocalUrl) {
		this.mSoundLocalUrl = mSoundLocalUrl;
	}

	/**
	 * Prefers the local sound path when it is non-empty and the file exists on disk; otherwise
	 * returns the remote URL, which may be null.
	 */
	public String getRealSoundUrl() {
		if (!TextUtils.isEmpty(getSoundLocalUrl()) && FileUtil.isFileExist(getSoundLocalUrl())) {
			return getSoundLocalUrl();
		} else {
			return getSoundUrl();
		}
	}

	public String getSoundUrl() {
		return mSoundUrl;
	}

	public void setSoundUrl(String mSoundUrl) {
		this.mSoundUrl = mSoundUrl;
	}

	public long getSoundLen() {
		return mSoundLen;
	}

	public void setSoundLen(long mSoundLen) {
		this.mSoundLen = mSoundLen;
	}

	public String getImageSize() {
		return mImageSize;
	}

	public void setImageSize(String mImageSize) {
		this.mImageSize = mImageSize;
	}

	public String getImageAddr() {
		return mImageAddr;
	}

	public void setImageAddr(String mCity) {
		this.mImageAddr = mCity;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public void setLongitude(double mLongitude) {
		this.mLongitude = mLongitude;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public void setLatitude(double mLatitude) {
		this.mLatitude = mLatitude;
	}

	public String getImageUploadId() {
		return mImageUploadId;
	}

	public void setImageUploadId(String mImageUploadId) {
		this.mImageUploadId = mImageUploadId;
	}

	public String getSoundUploadId() {
		return mSoundUploadId;
	}

	public void setSoundUploadId(String mSoundUploadId) {
		this.mSoundUploadId = mSoundUploadId;
	}

	public int getForward() {
		return mForward;
	}

	public void setForward(int mForward) {
		this.mForward = mForward;
	}

	public int getMsgState() {
		return mMsgState;
	}

	public void setMsgState(int mSendState) {
		this.mMsgState = mSendState;
	}

	public long getImgSeq() {
		return mImgSeq;
	}

	public void setImgSeq(long mImgSeq) {
		this.mImgSeq = mImgSeq;
	}

	public long getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(long mCreateTime) {
		this.mCreateTime = mCreateTime;
	}

	public long getLocaleTime() {
		// Falls back to the creation time while the local time is 0, which means unset here.
		return mLocaleTime != 0 ? mLocaleTime : mCreateTime;
	}

	public void setLocaleTime(long mLocaleTime) {
		this.mLocaleTime = mLocaleTime;
	}

	public long getUpdateTime() {
		return mUpdateTime;
	}

	public void setUpdateTime(long mUpdateTime) {
		this.mUpdateTime = mUpdateTime;
	}

	public int getIsMsgDel() {
		return mIsMsgDel;
	}

	public void setIsMsgDel(int mIsMsgDel) {
		this.mIsMsgDel = mIsMsgDel;
	}

	public int getIsRead() {
		return mIsRead;
	}

	public void setIsRead(int mIsRead) {
		this.mIsRead = mIsRead;
	}

	public int getBtype() {
		return mBtype;
	}

	public void setBtype(int mBtype) {
		this.mBtype = mBtype;
	}

	public int getServerIsRead() {
		return mServerIsRead;
	}

	public void setServerIsRead(int mServerIsRead) {
		this.mServerIsRead = mServerIsRead;
	}

	public List<Long> getReadSeqs() {
		return mReadSeqs;
	}

	public void setReadSeqs(List<Long> mReadSeqs) {
		this.mReadSeqs = mReadSeqs;
	}

	public long getBurntime() {
		return mBurntime;
	}

	public void setBurntime(long mBurntime) {
		this.mBurntime = mBurntime;
	}

	/**
	 * Appends a comma after each id, including the last, so [3, 7] gives "3,7,"; a null or empty
	 * list gives an empty string. setAtUids(String) reads this format back.
	 */
	public String getAtUidsStr() {
		String ret = "";
		if (mAtUids == null || mAtUids.isEmpty()) {
			return ret;
		} else {
			StringBuilder sb = new StringBuilder();
			for (Long id : mAtUids) {
				sb.append(id).append(",");
			}
			ret = sb.toString();
			return ret;
		}
	}
	public JyWordCard getWordCard() {
		// Builds the word card from the content only for type 12 and only once; later calls return
		// the cached object even if mMsgContent changes. For other types it returns whatever was
		// set, possibly null.
		if (mMsgType == 12 && mWordCard == null) {
			mWordCard = new JyWordCard(mMsgContent);
		}
		return mWordCard;
	}

	public void setWordCard(JyWordCard mWordCard) {
		this.mWordCard = mWordCard;
	}

	public JyAlbumTag getJyAlbumTag() {
		// Same lazy, cached parse as getWordCard, here for type 9.
		if (mMsgType == 9 && mJyAlbumTag == null) {
			mJyAlbumTag = new JyAlbumTag(mMsgContent);
		}
		return mJyAlbumTag;
	}

	public void setJyAlbumTag(JyAlbumTag jyAlbumTag) {
		this.mJyAlbumTag = jyAlbumTag;
	}

	public JyChatVideo getChatVideo() {
		// Same lazy, cached parse as getWordCard, here for type 11.
		if (mMsgType == 11 && mChatVideo == null) {
			mChatVideo = new JyChatVideo(mMsgContent);
		}
		return mChatVideo;
	}

	public void setChatVideo(JyChatVideo chatVideo) {
		this.mChatVideo = chatVideo;
	}

	private String mFileLocalUrl;
	private String mFileUploadId;


	public String getFileLocalUrl() {
		return mFileLocalUrl;
	}

	public void setFileLocalUrl(String mFileLocalUrl) {
		this.mFileLocalUrl = mFileLocalUrl;
	}

	public String getFileUploadId() {
		return mFileUploadId;
	}

	public void setFileUploadId(String mFileUploadId) {
		this.mFileUploadId = mFileUploadId;
	}

	/**
	 * Copies most fields into a new message. mReadHere, mLocaleTime, mReadSeqs, mBurntime and the
	 * parsed word card, album tag and video are not copied, so getters on the copy parse those
	 * payloads again from the content. The at-uid list object itself is shared, not duplicated.
	 */
	public JyMessage copyMessage() {
		JyMessage copy = new JyMessage();
		copy.setId(getId());
		copy.setCreatorUid(getCreatorUid());
		copy.setImageAddr(getImageAddr());
		copy.setImageSize(getImageSize());
		copy.setImageUploadId(getImageUploadId());
		copy.setImageUrl(getImageUrl());
		copy.setImageLocalUrl(getImageLocalUrl());
		copy.setLatitude(getLatitude());
		copy.setLongitude(getLongitude());
		copy.setMsgContent(getMsgContent());
		copy.setMsgSeqLocal(getMsgSeqLocal());
		copy.setMsgSeqServer(getMsgSeqServer());
		copy.setMsgState(getMsgState());
		copy.setMsgType(getMsgType());
		copy.setSoundLen(getSoundLen());
		copy.setSoundUploadId(getSoundUploadId());
		copy.setSoundUrl(getSoundUrl());
		copy.setSoundLocalUrl(getSoundLocalUrl());
		copy.setToId(getToId());
		copy.setToType(getToType());
		copy.setForward(getForward());
		copy.setImgSeq(getImgSeq());
		copy.setIsMsgDel(getIsMsgDel());
		copy.setIsRead(getIsRead());
		copy.setMsgSubType(getMsgSubType());
		copy.setGid(getGid());
		copy.setCreateTime(getCreateTime());
		copy.setUpdateTime(getUpdateTime());
		copy.setBtype(getBtype());
		copy.setServerIsRead(getServerIsRead());

		copy.setAtUids(getAtUids());

		copy.setFileLocalUrl(getFileLocalUrl());
		copy.setFileUploadId(getFileUploadId());

		return copy;
	}

	/**
	 * Picks the part worth logging by type: text content for 1, 5, 7, 8 and 10, image URL for 2
	 * and 3, sound URL for 4; any other type returns null.
	 */
	public String logContent() {
		String logMsg = null;
		switch (getMsgType()) {
		case 1:
			logMsg = getMsgContent();
			break;
		case 2:
			logMsg = getImageUrl();
			break;
		case 3:
			logMsg = getImageUrl();
			break;
		case 4:
			logMsg = getSoundUrl();
			break;
		case 5:
			logMsg = getMsgContent();
			break;
		case 7:
			logMsg = getMsgContent();
			break;
		case 8:
			logMsg = getMsgContent();
			break;
		case 10:
			logMsg = getMsgContent();
			break;
		}
		return logMsg;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in a fixed order that readFromParcel must mirror exactly, since adding or
	 * moving a field on one side only shifts every later read. mReadHere, mForward, the image and
	 * sound upload ids, mReadSeqs, mBurntime and mWordCard are not written, so after a round trip
	 * they are back at their defaults.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {

		out.writeLong(mId);
		out.writeInt(mMsgType);
		out.writeLong(mMsgSeqLocal);
		out.writeDouble(mMsgSeqServer);
		out.writeLong(mCreatorUid);
		out.writeInt(mToType);
		out.writeLong(mToId);
		out.writeLong(mGid);
		out.writeLong(mCreateTime);
		out.writeLong(mUpdateTime);
		out.writeLong(mLocaleTime);

		out.writeString(mMsgContent);
		out.writeString(mImageUrl);
		out.writeString(mImageLocalUrl);
		out.writeString(mImageAddr);
		out.writeString(mImageSize);

		out.writeString(mSoundUrl);
		out.writeString(mSoundLocalUrl);
		out.writeLong(mSoundLen);
		out.writeDouble(mLatitude);
		out.writeDouble(mLongitude);

		out.writeInt(mMsgState);
		out.writeLong(mImgSeq);
		out.writeInt(mIsMsgDel);
		out.writeInt(mIsRead);
		out.writeInt(mMsgSubType);

		out.writeInt(mBtype);
		out.writeInt(mServerIsRead);
		out.writeList(mAtUids);

		// Album tag and video go out only as currently held; if never parsed or set they are
		// written as null and read back as null.
		out.writeParcelable(mJyAlbumTag, flags);
		out.writeParcelable(mChatVideo, flags);

		out.writeString(mFileLocalUrl);
		out.writeString(mFileUploadId);

	}

	public void readFromParcel(Parcel in) {
		mId = in.readLong();
		mMsgType = in.readInt();
		mMsgSeqLocal = in.readLong();
		mMsgSeqServer = in.readDouble();
		mCreatorUid = in.readLong();
		mToType = in.readInt();
		mToId = in.readLong();
		mGid = in.readLong();

		mCreateTime = in.readLong();
		mUpdateTime = in.readLong();
		mLocaleTime = in.readLong();

		mMsgContent = in.readString();
		mImageUrl = in.readString();
		mImageLocalUrl = in.readString();
		mImageAddr = in.readString();
		mImageSize = in.readString();

		mSoundUrl = in.readString();
		mSoundLocalUrl = in.readString();
		mSoundLen = in.readLong();
		mLatitude = in.readDouble();
		mLongitude = in.readDouble();

		mMsgState = in.readInt();
		mImgSeq = in.readLong();
		mIsMsgDel = in.readInt();
		mIsRead = in.readInt();
		mMsgSubType = in.readInt();
		mBtype = in.readInt();
		mServerIsRead = in.readInt();
		// readList fills an existing list, so one has to be there first
		if (mAtUids == null) {
			mAtUids = new ArrayList<>();
		}
		in.readList(mAtUids, ClassLoader.getSystemClassLoader());
		// Each nested object is read with its own class's loader so its CREATOR can be found.
		mJyAlbumTag = in.readParcelable(JyAlbumTag.class.getClassLoader());
		mChatVideo = in.readParcelable(JyChatVideo.class.getClassLoader());
		mFileLocalUrl = in.readString();
		mFileUploadId = in.readString();

	}

	public List<Long> getAtUids() {
		return mAtUids;
	}

	/**
	 * Parses a string like "3,7," into ids. A null or empty string leaves the current list
	 * untouched; otherwise the list is replaced. String.split drops trailing empty pieces, so a
	 * final comma is harmless, but an empty piece in the middle, as in "3,,7", stops parsing and
	 * leaves [3]. Pieces that are not numbers are skipped.
	 */
	public void setAtUids(String str) {
		if (!TextUtils.isEmpty(str)) {
			mAtUids = new ArrayList<>();
			String[] atIdsStringArray = str.split(",");
			for (String idStr : atIdsStringArray) {
				if(TextUtils.isEmpty(idStr)){
					return;
				}
				try {
					long id = Long.valueOf(idStr);
					mAtUids.add(id);
				} catch (NumberFormatException e) {
				}
				
			}
		}
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	public void setAtUids(List<Long> atUids) {
		this.mAtUids = atUids;
	}

	/**
	 * Lets Android rebuild messages from a Parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<JyMessage> CREATOR = new Parcelable.Creator<JyMessage>() {
		public JyMessage[] newArray(int size) {
			return new JyMessage[size];
		}

		@Override
		public JyMessage createFromParcel(Parcel in) {
			return new JyMessage(in);
		}
	};
}
