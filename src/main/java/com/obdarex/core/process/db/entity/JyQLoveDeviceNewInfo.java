/*
 * Carries a slimmer member record of uid plus six strings, filled from a server JSON object or a
 * Parcel. The fields have no initial values, so after the no-argument constructor every string is
 * null until set. Equality and hashing use uid alone. writeToParcel and readFromParcel must keep
 * the same seven-value order.
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class JyQLoveDeviceNewInfo implements Parcelable {

    private long uid;
    private String name;
    private String avatar;
    private String userCode;

    private String mobile;

    private String remarkName;

    private String guid;

    public JyQLoveDeviceNewInfo() {

    }

    @Override
    public String toString() {
        return "JyQLoveDeviceNewInfo{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userCode='" + userCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", guid='" + guid + '\'' +
                '}';
    }

    public JyQLoveDeviceNewInfo(JSONObject json, int position) {
        uid = json.optLong("uid");
        name = JsonUtils.jsonObjOptString(json, "name");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        userCode = JsonUtils.jsonObjOptString(json, "userCode");
        // Maps the "qMobile" key to mobile, and the next line maps "remark" to remarkName; the
        // other keys match the field names.
        mobile = JsonUtils.jsonObjOptString(json, "qMobile");
        remarkName = JsonUtils.jsonObjOptString(json, "remark");
        guid = JsonUtils.jsonObjOptString(json, "guid");
    }

    public JyQLoveDeviceNewInfo(JSONObject json) {
        uid = json.optLong("uid");
        name = JsonUtils.jsonObjOptString(json, "name");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        userCode = JsonUtils.jsonObjOptString(json, "userCode");
        mobile = JsonUtils.jsonObjOptString(json, "qMobile");
        remarkName = JsonUtils.jsonObjOptString(json, "remark");
        guid = JsonUtils.jsonObjOptString(json, "guid");
    }

    /**
     * Delegates so that the read order is defined once, in readFromParcel.
     */
    public JyQLoveDeviceNewInfo(Parcel in) {
        readFromParcel(in);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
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
        // After uid come six strings in this order, and readFromParcel reads the same sequence.
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(userCode);
        dest.writeString(mobile);
        dest.writeString(remarkName);
        dest.writeString(guid);
    }

    public void readFromParcel(Parcel in) {
        // Must mirror writeToParcel exactly; a Parcel holds no field names, so a reordered read
        // silently fills the wrong fields.
        uid = in.readLong();
        name = in.readString();
        avatar = in.readString();
        userCode = in.readString();
        mobile = in.readString();
        remarkName = in.readString();
        guid = in.readString();
    }

    /**
     * Android finds this field by name when it rebuilds an instance from a Parcel.
     */
    public static final Creator<JyQLoveDeviceNewInfo> CREATOR = new Creator<JyQLoveDeviceNewInfo>() {
        @Override
        public JyQLoveDeviceNewInfo createFromParcel(Parcel source) {
            return new JyQLoveDeviceNewInfo(source);
        }

        @Override
        public JyQLoveDeviceNewInfo[] newArray(int size) {
            return new JyQLoveDeviceNewInfo[size];
        }
    };

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The cast keeps only the low 32 bits, so uids that differ only in higher bits share a
        // hash, e.g. 7 and 4294967303 both give 38.
        result = prime * result + (int) getUid();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses a getClass comparison, so a subclass instance never equals a plain one.
        if (getClass() != obj.getClass())
            return false;
        JyQLoveDeviceNewInfo other = (JyQLoveDeviceNewInfo) obj;
        // uid alone decides equality, consistent with hashCode.
        if (getUid() != other.getUid())
            return false;
        return true;
    }
}
