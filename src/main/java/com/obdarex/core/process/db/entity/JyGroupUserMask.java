/*
 * Holds a masking record for a uid and a toUid within group gid: two int display flags plus create
 * and update times. It is built from a JSON object or through setters. The row id is never read
 * from JSON and stays 0 until setId.
 */
package com.obdarex.core.process.db.entity;

import org.json.JSONObject;

public class JyGroupUserMask {

    private long id;
    private long gid;
    private long uid;
    private long toUid;
    
    private int maskNoDisplay;
    private int maskToNoDisplay;

    private long mCreateTime;
    private long mUpdateTime;

    public JyGroupUserMask() {
        super();

    }

    /**
     * Chains to the no-argument constructor, then reads keys whose names differ from the fields.
     * "noDisplay" and "toNoDisplay" fill the two mask flags, and "createDt" and "updateDt" fill
     * the times. Absent keys read as 0.
     */
    public JyGroupUserMask(JSONObject jsonObj) {

        this();

        this.gid = jsonObj.optLong("gid");
        this.uid = jsonObj.optLong("uid");
        this.toUid = jsonObj.optLong("toUid");

        this.maskNoDisplay = jsonObj.optInt("noDisplay");
        this.maskToNoDisplay = jsonObj.optInt("toNoDisplay");

        this.mCreateTime = jsonObj.optLong("createDt");
        this.mUpdateTime = jsonObj.optLong("updateDt");
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public int getMaskNoDisplay() {
        return maskNoDisplay;
    }

    public void setMaskNoDisplay(int maskNoDisplay) {
        this.maskNoDisplay = maskNoDisplay;
    }

    public int getMaskToNoDisplay() {
        return maskToNoDisplay;
    }

    public void setMaskToNoDisplay(int maskToNoDisplay) {
        this.maskToNoDisplay = maskToNoDisplay;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(long mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }
}
