/*
 * Holds one page of a feed pull for a gid: the feed list and a separate top list, an update time,
 * and details such as the follow state, the follow_num and member_num counts, invite, gName,
 * description and gAvatar. Every field is filled through a setter after construction, so unset
 * lists and strings read as null, numbers as 0 and follow as false.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.List;

public class ResponseFeedPullDataEntity extends ResponseEntity{
	private long gid;
	private List<JyFeedAllEntity> dataList;
	private List<JyFeedAllEntity> topList;
	private long updateTime;
	private boolean follow;
	/**
	 * One declaration for three int fields; each has its own getter and setter below.
	 */
	private int follow_num, member_num, invite;
	private String gName, description, gAvatar;
	private int agreeComment;
	
	public ResponseFeedPullDataEntity(){
		super(61442);
	}

	public long getGid() {
		return gid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public List<JyFeedAllEntity> getDataList() {
		return dataList;
	}

	/**
	 * Kept by reference without copying, as with setTopList.
	 */
	public void setDataList(List<JyFeedAllEntity> dataList) {
		this.dataList = dataList;
	}

	public List<JyFeedAllEntity> getTopList() {
		return topList;
	}

	public void setTopList(List<JyFeedAllEntity> topList) {
		this.topList = topList;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public boolean isFollow() {
		return follow;
	}

	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	public int getFollow_num() {
		return follow_num;
	}

	public void setFollow_num(int follow_num) {
		this.follow_num = follow_num;
	}

	public int getMember_num() {
		return member_num;
	}

	public void setMember_num(int member_num) {
		this.member_num = member_num;
	}

	public int getInvite() {
		return invite;
	}

	public void setInvite(int invite) {
		this.invite = invite;
	}

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    /**
     * An int like invite, not a boolean, and 0 until set.
     */
    public int getAgreeComment() {
        return agreeComment;
    }

    public void setAgreeComment(int agreeComment) {
        this.agreeComment = agreeComment;
    }

    public String getgAvatar() {
        return gAvatar;
    }

    public void setgAvatar(String gAvatar) {
        this.gAvatar = gAvatar;
    }
}
