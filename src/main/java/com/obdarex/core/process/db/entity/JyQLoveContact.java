/*
 * Holds one contact record for a target user, built either from a server JSON object or from an
 * Android Parcel, and ordered for display by the static PinyinComparator. The JSON constructor and
 * readFromParcel fill the same fields except sortLetters, which only setSortLetters assigns. A
 * caller must therefore set sortLetters on every item before sorting a list with the comparator.
 * writeToParcel and readFromParcel must handle the fields in one shared order for a parcelled copy
 * to come back intact.
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

public class JyQLoveContact implements Parcelable {
    /**
     * Starts at -1, but the JSON constructor replaces it with optInt's result, which is 0 when the
     * "position" key is absent.
     */
    private int position = -1;
    private long id;
    private long uid;
    private long tarUid;
    private String tarMobile;
    private String tarNickname;
    private String avatar;
    private int status;
    private int type;
    private long createTime;
    private long updateTime;
    // 拼音
    private String sortLetters;
    private String guid;

    private int agree;
    private long userCode;

    private long tarGid;

    private String tarCountryCode;
    private String familyType;

    public JyQLoveContact() {
    }

    /**
     * Calls getSortLetters().equals on both arguments first, so each contact needs a non-null
     * sortLetters or the comparison throws NullPointerException. When both keys are "#", nicknames
     * decide, and a null nickname sorts before a non-null one, e.g. null vs "Bo" gives -1 and "Bo"
     * vs null gives 1. Two null nicknames fall back to comparing tarMobile, which must then be
     * non-null.
     */
    public static Comparator<JyQLoveContact> PinyinComparator = new Comparator<JyQLoveContact>() {
        @Override
        public int compare(JyQLoveContact mContactObject1, JyQLoveContact mContactObject2) {
            // 根据拼音首字母ABCDEFG...进行排序
            if (mContactObject1.getSortLetters().equals("#") && mContactObject2.getSortLetters().equals("#")) {

                // 首字母都为#时,比较昵称,昵称都为空时比较手机号
                if (null != mContactObject1.getTarNickname() && null != mContactObject2.getTarNickname())
                    return mContactObject1.getTarNickname().compareTo(mContactObject2.getTarNickname());
                else
                    if (null == mContactObject1.getTarNickname())
                        return null != mContactObject2.getTarNickname() ? -1 : mContactObject1.getTarMobile().compareTo(mContactObject2.getTarMobile());
                    else
                        return null != mContactObject1.getTarNickname() ? 1 : mContactObject1.getTarMobile().compareTo(mContactObject2.getTarMobile());
            } else {
                // The checks run in this order: two "@" entries compare equal, then a left "@" or a
                // right "#" returns -1 before the reverse case is tested.
                if (mContactObject1.getSortLetters().equals("@") && mContactObject2.getSortLetters().equals("@")) {
                    // Two "@" contacts tie here without looking at nickname or mobile, unlike the
                    // "#" branch above.
                    return 0;
                } else if (mContactObject1.getSortLetters().equals("@") || mContactObject2.getSortLetters().equals("#")) {
                    // Example: "@" vs "K" and "K" vs "#" both give -1, and "@" vs "#" also lands
                    // here, keeping "@" ahead of "#".
                    return -1;
                } else if (mContactObject1.getSortLetters().equals("#") || mContactObject2.getSortLetters().equals("@")) {
                    // Reached only when the left key is not "@" and the right is not "#", e.g. "#"
                    // vs "K" or "K" vs "@", so the left contact goes after.
                    return 1;
                } else {
                    // Plain String order for all other keys, e.g. "B" vs "A" gives a positive
                    // value, so "A" sorts first.
                    return mContactObject1.getSortLetters().compareTo(mContactObject2.getSortLetters());
                }
            }
        }
    };

    public JyQLoveContact(Parcel in) {
        // Delegates so that the field read order is defined in one place, readFromParcel.
        readFromParcel(in);
    }

    public JyQLoveContact(JSONObject json) {
        // optLong and optInt yield 0 for a missing or non-numeric key and optString yields "", so
        // a sparse object still builds without throwing.
        id = json.optLong("id");
        uid = json.optLong("uid");
        tarUid = json.optLong("tarUid");
        tarMobile = json.optString("tarMobile");
        tarNickname = JsonUtils.jsonObjOptString(json, "tarNickname");
        // TextUtils.isEmpty is true for null as well as "", so after this step tarNickname is
        // non-null for a JSON-built contact, and the comparator's null-nickname path does not
        // arise for it.
        if (TextUtils.isEmpty(tarNickname))
            tarNickname = "";
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        status = json.optInt("status");
        type = json.optInt("type");
        createTime = json.optLong("createTime");
        updateTime = json.optLong("updateTime");
        guid = JsonUtils.jsonObjOptString(json, "guid");
        position = json.optInt("position");
        agree = json.optInt("agree");
        userCode = json.optLong("userCode");
        tarGid = json.optLong("tarGid");
        tarCountryCode = json.optString("tarCountryCode");
        familyType = json.optString("familyType");
    }

    /**
     * 返回联系人的信息
     */
    @Override
    public String toString() {
        // Includes sortLetters even though it is not parceled, so a contact rebuilt from a Parcel
        // prints null there.
        return "JyQLoveContact{" +
                "id=" + id +
                ", uid=" + uid +
                ", tarUid=" + tarUid +
                ", tarMobile=" + tarMobile +
                ", tarNickname='" + tarNickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", guid='" + guid + '\'' +
                ", position=" + position +
                ", agree=" + agree +
                ", userCode=" + userCode +
                ", tarGid=" + tarGid +
                ", tarCountryCode=" + tarCountryCode +
                ", sortLetters='" + sortLetters +
                ", familyType='" + familyType + '\'' +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTarUid() {
        return tarUid;
    }

    public void setTarUid(long tarUid) {
        this.tarUid = tarUid;
    }

    public String getTarMobile() {
        return tarMobile;
    }

    public void setTarMobile(String tarMobile) {
        this.tarMobile = tarMobile;
    }

    public String getTarNickname() {
        return tarNickname;
    }

    public void setTarNickname(String tarNickname) {
        this.tarNickname = tarNickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public long getUserCode() {
        return userCode;
    }

    public void setUserCode(long userCode) {
        this.userCode = userCode;
    }

    public long getTarGid() {
        return tarGid;
    }

    public void setTarGid(long tarGid) {
        this.tarGid = tarGid;
    }

    public String getTarCountryCode() {
        return tarCountryCode;
    }

    public void setTarCountryCode(String tarCountryCode) {
        this.tarCountryCode = tarCountryCode;
    }

    public String getFamilyType() {
        return familyType;
    }

    public void setFamilyType(String familyType) {
        this.familyType = familyType;
    }

    @Override
    public int describeContents() {
        // 0 means none of the flattened values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // write your object's data to the passed-in Parcel
        dest.writeLong(id);
        // Together with id above, seventeen values go out in this order, and readFromParcel must
        // read the same types in the same sequence because a Parcel carries no field names.
        dest.writeLong(uid);
        dest.writeLong(tarUid);
        dest.writeString(tarMobile);
        dest.writeString(tarNickname);
        dest.writeString(avatar);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(guid);
        // position travels with the parcel, so a rebuilt contact keeps its list index; sortLetters
        // is left out entirely.
        dest.writeInt(position);
        dest.writeInt(agree);
        dest.writeLong(userCode);
        dest.writeLong(tarGid);
        dest.writeString(tarCountryCode);
        dest.writeString(familyType);
    }

    public void readFromParcel(Parcel in) {
        // Mirrors writeToParcel value for value; changing the order on one side, or adding a field
        // to only one side, shifts every later read.
        id = in.readLong();
        uid = in.readLong();
        tarUid = in.readLong();
        tarMobile = in.readString();
        tarNickname = in.readString();
        avatar = in.readString();
        status = in.readInt();
        type = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
        guid = in.readString();
        position = in.readInt();
        agree = in.readInt();
        userCode = in.readLong();
        tarGid = in.readLong();
        tarCountryCode = in.readString();
        familyType = in.readString();
    }

    /**
     * Android's parcel machinery looks up this public static CREATOR field by name to rebuild
     * contacts, so it must stay public, static and final.
     */
    public static final Parcelable.Creator<JyQLoveContact> CREATOR = new Parcelable.Creator<JyQLoveContact>() {

        @Override
        public JyQLoveContact[] newArray(int size) {
            return new JyQLoveContact[size];
        }

        @Override
        public JyQLoveContact createFromParcel(Parcel source) {
            return new JyQLoveContact(source);
        }
    };
}
