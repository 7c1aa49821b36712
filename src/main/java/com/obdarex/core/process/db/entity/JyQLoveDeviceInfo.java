/*
 * Holds one device or member entry keyed by uid, filled from a server JSON object or a Parcel,
 * with a static comparator for grouping by sortLetters. The string fields start as "" so that a
 * freshly constructed object carries non-null text until a setter, a JSON parse or a parcel read
 * replaces it. Identity is uid alone: equals and hashCode both use it, so sets and maps treat two
 * entries with the same uid as one. writeToParcel and readFromParcel share a fixed value order,
 * and sortLetters is part of it.
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

public class JyQLoveDeviceInfo implements Parcelable {
    public JyQLoveDeviceInfo() {

    }

    private long uid;
    private String name = "";
    private String avatar = "";
    private String userCode = "";
    private int inOnline;
    private String devID = "";

    private String mobile = "";

    private String area = "";

    private String areaId = "";

    /**
     * Set only by the two-argument JSON constructor, setType or readFromParcel; the one-argument
     * constructor leaves it 0.
     */
    private int type;

    /**
     * Defaults to "" so that PinyinComparator's equals calls work before a caller sets it; neither
     * JSON constructor fills it.
     */
    private String sortLetters = ""; // 显示数据拼音的首字母

    private String remarkName = "";

    private String guid = "";

    private int familyType;

    public JyQLoveDeviceInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads the "qMobile" key into mobile and "remark" into remarkName; sortLetters and type are
     * not read here.
     */
    public JyQLoveDeviceInfo(JSONObject json) {
        uid = json.optLong("uid");
        name = JsonUtils.jsonObjOptString(json, "name");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        userCode = JsonUtils.jsonObjOptString(json, "userCode");
        inOnline = json.optInt("inOnline");
        devID = JsonUtils.jsonObjOptString(json, "devID");
        areaId = JsonUtils.jsonObjOptString(json, "areaId");
        area = JsonUtils.jsonObjOptString(json, "area");
        mobile = JsonUtils.jsonObjOptString(json, "qMobile");
        remarkName = JsonUtils.jsonObjOptString(json, "remark");
        guid = JsonUtils.jsonObjOptString(json, "guid");
        familyType = json.optInt("familyType");
    }

    /**
     * Same parsing as the one-argument constructor, plus the position argument stored in type.
     */
    public JyQLoveDeviceInfo(JSONObject json, int position) {
        uid = json.optLong("uid");
        name = JsonUtils.jsonObjOptString(json, "name");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        userCode = JsonUtils.jsonObjOptString(json, "userCode");
        inOnline = json.optInt("inOnline");
        devID = JsonUtils.jsonObjOptString(json, "devID");
        areaId = JsonUtils.jsonObjOptString(json, "areaId");
        area = JsonUtils.jsonObjOptString(json, "area");
        mobile = JsonUtils.jsonObjOptString(json, "qMobile");
        remarkName = JsonUtils.jsonObjOptString(json, "remark");
        guid = JsonUtils.jsonObjOptString(json, "guid");
        familyType = json.optInt("familyType");
        type = position;
    }

    public int getFamilyType() {
        return familyType;
    }

    public void setFamilyType(int familyType) {
        this.familyType = familyType;
    }

    @Override
    public String toString() {
        return "JyQLoveDeviceInfo{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", userCode='" + userCode + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", type=" + type +
                ", familyType=" + familyType +
                '}';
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

    public int getInOnline() {
        return inOnline;
    }

    public void setInOnline(int inOnline) {
        this.inOnline = inOnline;
    }

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Orders by sortLetters alone: identical keys tie, "@" goes first, "#" goes last, and the rest
     * follow String.compareTo. Unlike the contact comparator, it has no nickname or mobile
     * tie-break.
     */
    public static Comparator<JyQLoveDeviceInfo> PinyinComparator = new Comparator<JyQLoveDeviceInfo>() {
        @Override
        public int compare(JyQLoveDeviceInfo mContactObject1, JyQLoveDeviceInfo mContactObject2) {
            // 根据拼音首字母ABCDEFG...进行排序
            if (mContactObject1.getSortLetters().equals(mContactObject2.getSortLetters())) {
                // Also covers "@" vs "@" and "#" vs "#", so entries with equal keys keep their
                // list order under a stable sort such as Collections.sort.
                return 0;
            } else if (mContactObject1.getSortLetters().equals("@") || mContactObject2.getSortLetters().equals("#")) {
                // Example: "@" vs "M" gives -1, and so does "M" vs "#".
                return -1;
            } else if (mContactObject1.getSortLetters().equals("#") || mContactObject2.getSortLetters().equals("@")) {
                // Example: "#" vs "M" or "M" vs "@" gives 1.
                return 1;
            } else {
                // Example: "C" vs "A" gives 2, because String.compareTo returns the character
                // difference 'C' - 'A'.
                return mContactObject1.getSortLetters().compareTo(mContactObject2.getSortLetters());
            }
        }

    };

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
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
        // With uid above, fourteen values go out in this fixed order, and areaId sits after type
        // rather than next to area; readFromParcel must match that sequence exactly.
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(userCode);
        dest.writeInt(inOnline);
        dest.writeString(devID);
        dest.writeString(mobile);
        dest.writeString(area);
        dest.writeInt(type);
        dest.writeString(areaId);
        dest.writeString(sortLetters);
        dest.writeString(remarkName);
        dest.writeString(guid);
        dest.writeInt(familyType);
    }

    public void readFromParcel(Parcel in) {
        // Must stay in step with writeToParcel value for value, or every later field is read from
        // the wrong slot.
        uid = in.readLong();
        name = in.readString();
        avatar = in.readString();
        userCode = in.readString();
        inOnline = in.readInt();
        devID = in.readString();
        mobile = in.readString();
        area = in.readString();
        type = in.readInt();
        areaId = in.readString();
        sortLetters = in.readString();
        remarkName = in.readString();
        guid = in.readString();
        familyType = in.readInt();
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Android looks this field up by name to rebuild entries from a Parcel, so it must stay
     * public, static and final.
     */
    public static final Creator<JyQLoveDeviceInfo> CREATOR = new Creator<JyQLoveDeviceInfo>() {

        @Override
        public JyQLoveDeviceInfo[] newArray(int size) {
            return new JyQLoveDeviceInfo[size];
        }

        @Override
        public JyQLoveDeviceInfo createFromParcel(Parcel source) {
            return new JyQLoveDeviceInfo(source);
        }
    };

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the low 32 bits of uid count, e.g. uid 1 and uid 4294967297 both give 31 + 1 = 32;
        // this is allowed because equals still tells them apart.
        result = prime * result + (int) getUid();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain one,
        // even with the same uid.
        if (getClass() != obj.getClass())
            return false;
        JyQLoveDeviceInfo other = (JyQLoveDeviceInfo) obj;
        // uid is the only field compared, matching hashCode; name, guid and the rest may differ
        // between equal entries.
        if (getUid() != other.getUid())
            return false;
        return true;
    }

}
