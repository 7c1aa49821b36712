/*
 * Builds the form parameters for adding a tag to an album image. Group type, group id and image
 * sequence are sent as plain values, and the tag's position, text and angle are packed into one
 * JSON string.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpRequestAlbumAddTagEntity extends ServerHttpRequestBaseEntity {
    private long mIdentityId;
	private int mGType;
	private String mGid;
	private long mImgSeq;
	private double mPosX;
	private double mPosY;
	private String mCont;
	private int mAngle;
	
	public ServerHttpRequestAlbumAddTagEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	/**
	 * Numbers are sent as decimal strings and the tag as JSON text. For x 0.5, y 0.25, cont "hi"
	 * and angle 90, the tag value holds those four keys in no fixed order. A null cont leaves that
	 * key out. A JSONException, which org.json throws for a NaN or infinite position, is only
	 * printed, so the tag keeps whichever keys were put before the failure.
	 */
	public Map<String, Object> getHttpParams() {
		Map<String, Object> mapParams = new HashMap<String, Object>();

		mapParams.put("gtype", String.valueOf(getGType()));
		mapParams.put("gid", getGid());
		mapParams.put("imgseq", String.valueOf(getImgSeq()));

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

    public long getIdentityId() {
        return mIdentityId;
    }

    public void setIdentityId(long mIdentityId) {
        this.mIdentityId = mIdentityId;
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
