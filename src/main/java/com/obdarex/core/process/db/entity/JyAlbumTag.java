/*
 * Represents a text tag placed at position (x, y) on an album image, with a direction angle and
 * the owning image's seq, URL and size. It moves between three forms. The String constructor reads
 * a compact JSON body and constructionJsonBody writes it. parseJson reads a server record and
 * setTag unpacks that record's tag string. writeToParcel and readFromParcel move it through an
 * Android Parcel field by field. Each form carries a different subset of the fields, so anything
 * outside that subset falls back to its default after a round trip. state records whether the tag
 * is being added or updated.
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JyAlbumTag implements Parcelable {
    /**
     * state is not written to either JSON body or to the Parcel. Every new or unparcelled tag
     * starts as UPDATE until setState changes it.
     */
    private TagState state = TagState.UPDATE;

    /**
     * These are values for angle. isLeft tests against LEFT, so any angle other than 180, RIGHT
     * included, counts as not left.
     */
    public static final int LEFT = 180;
    public static final int RIGHT = 0;

    private long dbId; // 数据库ID
    private long identityId;
    private long gid;
    private long toId;
    private long tagId; // 标签id
    private long tagSeq; // 标签msg_seq
    private long oldTagSeq;//更新前的标签msg_seq
    private long imgSeq; // 图片msg_seq
    private long uid;
    private int toType;
    private double x;//标签位置x
    private double y;// 标签位置y
    private String tag;
    private String cont;//标签文字，name
    private long time;//标签创建时间；
    private int isDel;
    private int angle; //标签方向，0：右，180：左
    private String imgurl;
    private String imgsize;

    public enum TagState {ADD, UPDATE}

    public JyAlbumTag() {
    }

    public JyAlbumTag(Parcel source) {
        readFromParcel(source);
    }

    /**
     * A null or empty string leaves every field at its default. Text that is not valid JSON throws
     * before any assignment, is caught, and also leaves the defaults.
     */
    public JyAlbumTag(String tagStr) {
        if (!TextUtils.isEmpty(tagStr)) {
            JSONObject src = null;
            try {
                src = new JSONObject(tagStr);
                this.cont = JsonUtils.jsonObjOptString(src, "cont");
                this.imgurl = JsonUtils.jsonObjOptString(src, "imgurl");
                this.imgsize = JsonUtils.jsonObjOptString(src, "imgsize");
                // The body keys msgseq, msg_ctime and tagseq map to imgSeq, time and tagSeq. These
                // are the same keys constructionJsonBody writes.
                this.imgSeq = src.optLong("msgseq");
                // x and y pass through float before being stored as double, so they keep only
                // float precision.
                this.x = (float) src.optDouble("x");
                this.y = (float) src.optDouble("y");
                this.angle = src.optInt("angle");
                this.time = src.optLong("msg_ctime");
                this.tagSeq = src.optLong("tagseq");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads only id, uid, tag and createTime. setTag then unpacks x, y, angle and cont from the
     * tag string, so here those four come from the tag JSON.
     */
    public static JyAlbumTag parseJson(JSONObject source) throws JSONException {
        JyAlbumTag tag = new JyAlbumTag();
        tag.setTagId(source.optLong("id"));
        tag.setUid(source.optLong("uid"));
        tag.setTag(JsonUtils.jsonObjOptString(source, "tag"));
        tag.setTime(source.optLong("createTime"));
        return tag;
    }

    /**
     * Writes the nine keys the String constructor reads, so new JyAlbumTag(body) restores them.
     * The ids, uid, toType, gid, isDel and the raw tag string are not included.
     */
    public String constructionJsonBody() {
        JSONObject object = new JSONObject();
        try {
            object.put("x", x);
            object.put("y", y);
            object.put("angle", angle);
            // A null cont, imgurl or imgsize removes that key rather than storing null, because
            // org.json put drops null values.
            object.put("cont", cont);
            object.put("imgurl", imgurl);
            object.put("imgsize", imgsize);
            object.put("msgseq", imgSeq);
            object.put("msg_ctime", time);
            object.put("tagseq", tagSeq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        // The raw string is kept even when it cannot be parsed.
        this.tag = tag;
        try {
            if (!TextUtils.isEmpty(tag)) {
                JSONObject tagJsonObj = new JSONObject(tag);
                // angle is set first with optInt, giving 0 if absent. x and y use getDouble, which
                // throws on a missing or non-numeric key. A tag without x therefore keeps the new
                // angle but leaves x, y and cont unchanged.
                this.angle = tagJsonObj.optInt("angle");
                this.x = tagJsonObj.getDouble("x");
                this.y = tagJsonObj.getDouble("y");
                this.cont = JsonUtils.jsonObjOptString(tagJsonObj, "cont");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the four keys setTag reads, so setTag(getTagByValue()) reproduces x, y, cont and
     * angle.
     */
    public String getTagByValue() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("x", this.getX());
            obj.put("y", this.getY());
            obj.put("cont", this.getCont());
            obj.put("angle", this.getAngle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // These 14 values must be written in exactly the order readFromParcel reads them. dbId,
        // gid, oldTagSeq, tag, isDel and state are not parceled and come back as defaults.
        out.writeInt(toType);
        out.writeLong(toId);
        out.writeLong(tagId);
        out.writeLong(tagSeq);
        out.writeLong(imgSeq);
        out.writeLong(uid);
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeString(cont);
        out.writeLong(time);
        out.writeInt(angle);
        out.writeLong(identityId);
        out.writeString(imgurl);
        out.writeString(imgsize);
    }

    /**
     * Reads in the order writeToParcel writes. A new field must go at the same position in both
     * methods, or every later value is misread.
     */
    public void readFromParcel(Parcel in) {
        this.toType = in.readInt();
        this.toId = in.readLong();
        this.tagId = in.readLong();
        this.tagSeq = in.readLong();
        this.imgSeq = in.readLong();
        this.uid = in.readLong();
        this.x = in.readDouble();
        this.y = in.readDouble();
        this.cont = in.readString();
        this.time = in.readLong();
        this.angle = in.readInt();
        this.identityId = in.readLong();
        this.imgurl = in.readString();
        this.imgsize = in.readString();
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public long getTagSeq() {
        return tagSeq;
    }

    public void setTagSeq(long tagSeq) {
        this.tagSeq = tagSeq;
    }

    public long getOldTagSeq() {
        return oldTagSeq;
    }

    public void setOldTagSeq(long oldTagSeq) {
        this.oldTagSeq = oldTagSeq;
    }

    public long getImgSeq() {
        return imgSeq;
    }

    public void setImgSeq(long imgSeq) {
        this.imgSeq = imgSeq;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /**
     * True only when angle is exactly 180.
     */
    public boolean isLeft() {
        return angle == LEFT;
    }

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long id) {
        this.identityId = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }


    public String getImgsize() {
        return imgsize;
    }

    public void setImgsize(String imgsize) {
        this.imgsize = imgsize;
    }


    /**
     * Rebuilds tags through the Parcel constructor, which calls readFromParcel.
     */
    public static final Creator<JyAlbumTag> CREATOR = new Creator<JyAlbumTag>() {
        public JyAlbumTag[] newArray(int size) {
            return new JyAlbumTag[size];
        }

        public JyAlbumTag createFromParcel(Parcel source) {
            return new JyAlbumTag(source);
        }
    };

    public TagState getState() {
        return state;
    }

    public void setState(TagState state) {
        this.state = state;
    }
}
