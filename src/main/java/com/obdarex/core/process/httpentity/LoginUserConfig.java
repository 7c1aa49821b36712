/*
 * Holds a login user's configuration flags and timestamps, built either empty for an update
 * request or from a server JSON object.
 */
package com.obdarex.core.process.httpentity;

import org.json.JSONObject;

public class LoginUserConfig {
	private long uid;
	private int isNeedCheck;
	private int notShowDetails;
	private int cfg1;
	private int cfg2;
	private int cfg3;
	private int cfg4;
	private long createTime;
	private long updateTime;
	
	/**
	 * Sets every flag to -1, which ServerHttpRequestLoginUserUpdateConfigEntity treats as not set.
	 * A caller can then set only the flags it wants to change, and the rest stay out of the
	 * request.
	 */
	public LoginUserConfig() {
		isNeedCheck = -1;
		notShowDetails = -1;
		cfg1 = -1;
		cfg2 = -1;
		cfg3 = -1;
		cfg4 = -1;
	}
	
	/**
	 * Reads each key with optInt or optLong, so a missing or unreadable key becomes 0, not -1. A
	 * config parsed this way and then sent as an update therefore includes every flag that the
	 * update request checks. uid, createTime and updateTime are set only here or through their
	 * setters.
	 */
	public LoginUserConfig(JSONObject jsonObj) {
		uid = jsonObj.optLong("uid");
		isNeedCheck = jsonObj.optInt("isNeedCheck");
		notShowDetails = jsonObj.optInt("notShowDetails");
		cfg1 = jsonObj.optInt("cfg1");
		cfg2 = jsonObj.optInt("cfg2");
		cfg3 = jsonObj.optInt("cfg3");
		cfg4 = jsonObj.optInt("cfg4");
		// optLong reads the full long range, so a time beyond int range is read back intact.
		createTime = jsonObj.optLong("createTime");
		updateTime = jsonObj.optLong("updateTime");
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getIsNeedCheck() {
		return isNeedCheck;
	}

	public void setIsNeedCheck(int isNeedCheck) {
		this.isNeedCheck = isNeedCheck;
	}

	public int getCfg1() {
		return cfg1;
	}

	public void setCfg1(int cfg1) {
		this.cfg1 = cfg1;
	}

	public int getCfg2() {
		return cfg2;
	}

	public void setCfg2(int cfg2) {
		this.cfg2 = cfg2;
	}

	public int getCfg3() {
		return cfg3;
	}

	public void setCfg3(int cfg3) {
		this.cfg3 = cfg3;
	}

	public int getCfg4() {
		return cfg4;
	}

	public void setCfg4(int cfg4) {
		this.cfg4 = cfg4;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public int getNotShowDetails() {
		return notShowDetails;
	}

	public void setNotShowDetails(int notShowDetails) {
		this.notShowDetails = notShowDetails;
	}
}
