/*
 * Holds a member profile of uid and seven strings, read from a server JSON object or rebuilt from
 * a Parcel. The JSON keys match the field names exactly. No equals or hashCode is defined, so two
 * instances with the same uid stay distinct in sets and maps. writeToParcel and readFromParcel
 * share one fixed order of eight values.
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class JyQLoveInfo implements Parcelable {
    private long uid;
    private String devID;
    private String area;
    private String avatar;
    private String name;
    private String qMobile;
    private String userCode;
    private String remark;

    public JyQLoveInfo() {

    }

    /**
     * Each key is read into the field of the same name, "qMobile" and "remark" included.
     */
    public JyQLoveInfo(JSONObject json) {
        uid = json.optLong("uid");
        devID = JsonUtils.jsonObjOptString(json, "devID");
        area = JsonUtils.jsonObjOptString(json, "area");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        name = JsonUtils.jsonObjOptString(json, "name");
        qMobile = JsonUtils.jsonObjOptString(json, "qMobile");
        userCode = JsonUtils.jsonObjOptString(json, "userCode");
        remark = JsonUtils.jsonObjOptString(json, "remark");
    }

    /**
     * Delegates to readFromParcel, so the read order is defined there only.
     */
    public JyQLoveInfo(Parcel in) {
        readFromParcel(in);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getqMobile() {
        return qMobile;
    }

    public void setqMobile(String qMobile) {
        this.qMobile = qMobile;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // 0 means none of the flattened values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // write your object's data to the passed-in Parcel
        dest.writeLong(uid);
        // After uid come seven strings in field declaration order, and readFromParcel must read
        // them in the same sequence.
        dest.writeString(devID);
        dest.writeString(area);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(qMobile);
        dest.writeString(userCode);
        dest.writeString(remark);
    }

    public void readFromParcel(Parcel in) {
        // Mirror of writeToParcel; a new field has to be added at the same position on both sides,
        // or every later value shifts.
        uid = in.readLong();
        devID = in.readString();
        area = in.readString();
        avatar = in.readString();
        name = in.readString();
        qMobile = in.readString();
        userCode = in.readString();
        remark = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<JyQLoveInfo> CREATOR = new Creator<JyQLoveInfo>() {
        @Override
        public JyQLoveInfo createFromParcel(Parcel source) {
            return new JyQLoveInfo(source);
        }

        @Override
        public JyQLoveInfo[] newArray(int size) {
            return new JyQLoveInfo[size];
        }
    };

    @Override
    public String toString() {
        // Prints every field in parcel order.
        return "JyQLoveInfo{" +
                "uid=" + uid +
                ", devID='" + devID + '\'' +
                ", area='" + area + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", qMobile='" + qMobile + '\'' +
                ", userCode='" + userCode + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
