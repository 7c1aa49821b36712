/*
 * Builds the form parameters for changing an existing album image tag, identified by group type,
 * group id, image sequence and tag id. The new position, text and angle are packed into one JSON
 * string.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpRequestAlbumModifyTagEntity extends ServerHttpRequestBaseEntity {
	private int mGType;
	private String mGid;
	private long mImgSeq;
	private long mTagId;
	private double mPosX;
	private double mPosY;
	private String mCont;
	private int mAngle;
	
	public ServerHttpRequestAlbumModifyTagEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	/**
	 * Follows the same layout as the add-tag request plus tag_id, which is sent as a decimal
	 * string like the other ids, so a tag id of 42 goes out as "42". If building the JSON fails,
	 * the error is printed and the tag still goes out with the keys put so far. A null cont omits
	 * that key.
	 */
	public Map<String, Object> getHttpParams() {
		Map<String, Object> mapParams = new HashMap<String, Object>();

		mapParams.put("gtype", String.valueOf(getGType()));
		mapParams.put("gid", getGid());
		mapParams.put("imgseq", String.valueOf(getImgSeq()));
		mapParams.put("tag_id", String.valueOf(getTagId()));

		JSONObject json = new JSONObject();
		try {
			json.put("x", getPosX());
			json.put("y", getPosY());
			json.put("cont", getCont());
			json.put("angle", getAngle());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mapParams.put("tag", json.toString());

		return mapParams;
	}

	public int getGType() {
		return mGType;
	}

	public void setGType(int gType) {
		mGType = gType;
	}

	public String getGid() {
		return mGid;
	}

	public void setGid(String gid) {
		mGid = gid;
	}

	public long getImgSeq() {
		return mImgSeq;
	}

	public void setImgSeq(long imgSeq) {
		mImgSeq = imgSeq;
	}

	public long getTagId() {
		return mTagId;
	}

	public void setTagId(long tagId) {
		mTagId = tagId;
	}

	public double getPosX() {
		return mPosX;
	}

	public void setPosX(double posX) {
		mPosX = posX;
	}

	public double getPosY() {
		return mPosY;
	}

	public void setPosY(double posY) {
		mPosY = posY;
	}

	public String getCont() {
		return mCont;
	}

	public void setCont(String cont) {
		mCont = cont;
	}

	public int getAngle() {
		return mAngle;
	}

	public void setAngle(int angle) {
		mAngle = angle;
	}
}
