/*
 * Maps one favourited item between JSON and a plain Java object, with a comparator that sorts
 * items newest first. The JSON constructor reads id, type, time and deleted flag from the
 * top-level object. It then parses the nested "extra" string and, by the type code, fills only the
 * content fields that type uses. updateCollect repeats that extra parsing on an existing object,
 * so setType and setExtra must be called first. toString and toShareString write the same per-type
 * keys back out as a JSON string, and toShareString also writes the type under "mtype".
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏bean
 */
public class JyCollect implements Serializable {
    /**
     * Fixed so instances serialized earlier can still be read back; changing it makes those
     * streams fail to deserialize.
     */
    private static final long serialVersionUID = 198764445432123L;

    /**
     * Type codes stored in type and read from the "mtype" key; each code picks which content
     * fields the switch statements below read and write.
     */
    public static final int TYPE_TEXT = 1;//纯文本
    public static final int TYPE_TEXT_URL = 2;//带链接文本
    public static final int TYPE_IMAGE = 3;//图片
    public static final int TYPE_IMAGE_SOUND = 4;//图文混合
    public static final int TYPE_SOUND = 5;//音频
    public static final int TYPE_WRITE = 6;//手写
    public static final int TYPE_LOCATION = 7;//位置


    /** 按时间降序 */
    public static Comparator<JyCollect> TimeDescComparator = new Comparator<JyCollect>() {
        @Override
        public int compare(JyCollect lhs, JyCollect rhs) {
            // A positive difference means lhs is newer, so it returns -1 and lhs sorts first; for
            // example times 200 and 100 give sub 100, result -1, and the item at 200 comes before
            // the one at 100.
            long sub = lhs.time - rhs.time;
            return (sub > 0) ? -1 : (sub < 0) ? 1 : 0;
        }
    };


    /**
     * These three come from the top-level JSON, not from extra; optLong leaves 0 when a key is
     * absent.
     */
    private long favid;//收藏id
    private long time;//收藏时间
    private int type;//类型

    /**
     * Content fields are filled only for the types whose switch branch reads them; the rest keep
     * their previous or default values.
     */
    private String cont;//content内容，文本
    private String imgurl;//图片url
    private String imgsize;//图片size
    private String soundurl;//录音url
    private int soundlen;//录音长度
    private double lon;//经度
    private double lat;//纬度


    /**
     * Sender fields are read from extra for every type, including unknown codes.
     */
    private String name;//发布者昵称
    private int avatartype;//头像类型
    private String avatar;//头像url
    /**
     * Read from the "is_del" key as an int, 0 when absent.
     */
    private int isdel;//是否已删除

    /**
     * Title, seq, subtype and uid are set only through setters; neither the JSON constructor nor
     * the two serializers read or write them.
     */
    private String title;
    private int seq;
    private int subtype;
    private long uid;

    /**
     * Raw JSON text of the per-type payload; kept as given so updateCollect can parse it again
     * later.
     */
    private String extra;

    /**
     * Like the fields above it, imgcode, tempure, address and weather are reached only through
     * their setters.
     */
    private int imgcode;
    /** 温度 */
    private int tempure;
    /** 地址 */
    private String address;
    /** 天气信息 */
    private String weather;

    /**
     * Leaves every field at its default; to fill the content fields from JSON, call setType and
     * setExtra, then updateCollect.
     */
    public JyCollect() {
    }

    /**
     * Parses a server item; the declared JSONException comes only from parsing extra, since the
     * opt calls on jsonObj do not throw.
     */
    public JyCollect(JSONObject jsonObj) throws JSONException {
        this.favid = jsonObj.optLong("favid");
        this.type = jsonObj.optInt("mtype");
        this.time = jsonObj.optLong("time");
        this.isdel = jsonObj.optInt("is_del");

        // With an empty or null extra the constructor stops here, so content and sender fields
        // stay null or 0.
        this.extra = JsonUtils.jsonObjOptString(jsonObj, "extra");
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        // A non-empty extra that is not a valid JSON object makes this throw, and the object is
        // never returned to the caller.
        JSONObject jsonExtra = new JSONObject(extra);
        switch (type) {
            case TYPE_TEXT:
                this.cont = JsonUtils.jsonObjOptString(jsonExtra, "cont");
                break;
            case TYPE_TEXT_URL:
                this.cont = JsonUtils.jsonObjOptString(jsonExtra, "cont");
                break;
            case TYPE_IMAGE:
                this.imgurl = JsonUtils.jsonObjOptString(jsonExtra, "imgurl");
                this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                break;
            case TYPE_IMAGE_SOUND:
                this.imgurl = JsonUtils.jsonObjOptString(jsonExtra, "imgurl");
                this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                this.soundurl = JsonUtils.jsonObjOptString(jsonExtra, "soundurl");
                this.soundlen = jsonExtra.optInt("soundlen");
                break;
            case TYPE_SOUND:
                this.soundurl = JsonUtils.jsonObjOptString(jsonExtra, "soundurl");
                this.soundlen = jsonExtra.optInt("soundlen");
                break;
            case TYPE_WRITE:
                this.imgurl = JsonUtils.jsonObjOptString(jsonExtra, "imgurl");
                this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                break;
            case TYPE_LOCATION:
                this.cont = JsonUtils.jsonObjOptString(jsonExtra, "cont");
                // optDouble yields NaN, not 0, when the key is missing or not a number, so a
                // location item without coordinates holds NaN here.
                this.lon = jsonExtra.optDouble("lon");
                this.lat = jsonExtra.optDouble("lat");
                this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                break;
            // An unknown type code reads no content fields but still reaches the sender fields
            // below.
            default:
                break;
        }

        // These run after the switch for every type, so each item with a non-empty extra gets its
        // sender name and avatar.
        this.name = JsonUtils.jsonObjOptString(jsonExtra, "s_name");
        this.avatartype = jsonExtra.optInt("s_avatar_t");
        this.avatar = JsonUtils.jsonObjOptString(jsonExtra, "s_avatar");
    }

    /** 更新收藏 */
    public void updateCollect() throws JSONException {
        // Re-reads content and sender fields from the current extra using the current type; with
        // an empty extra nothing changes, and fields the type's branch does not read keep their
        // old values.
        if (!TextUtils.isEmpty(extra)) {
            JSONObject jsonExtra = new JSONObject(extra);
            switch (type) {
                case TYPE_TEXT:
                    this.cont = JsonUtils.jsonObjOptString(jsonExtra, "cont");
                    break;
                case TYPE_TEXT_URL:
                    this.cont = JsonUtils.jsonObjOptString(jsonExtra, "cont");
                    break;
                case TYPE_IMAGE:
                    this.imgurl = JsonUtils.jsonObjOptString(jsonExtra, "imgurl");
                    this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                    break;
                case TYPE_IMAGE_SOUND:
                    this.imgurl = JsonUtils.jsonObjOptString(jsonExtra, "imgurl");
                    this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                    this.soundurl = JsonUtils.jsonObjOptString(jsonExtra, "soundurl");
                    this.soundlen = jsonExtra.optInt("soundlen");
                    break;
                case TYPE_SOUND:
                    this.soundurl = JsonUtils.jsonObjOptString(jsonExtra, "soundurl");
                    this.soundlen = jsonExtra.optInt("soundlen");
                    break;
                case TYPE_WRITE:
                    this.imgurl = JsonUtils.jsonObjOptString(jsonExtra, "imgurl");
                    this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                    break;
                case TYPE_LOCATION:
                    this.cont = JsonUtils.jsonObjOptString(jsonExtra, "cont");
                    this.lon = jsonExtra.optDouble("lon");
                    this.lat = jsonExtra.optDouble("lat");
                    this.imgsize = JsonUtils.jsonObjOptString(jsonExtra, "imgsize");
                    break;
                default:
                    break;
            }

            this.name = JsonUtils.jsonObjOptString(jsonExtra, "s_name");
            this.avatartype = jsonExtra.optInt("s_avatar_t");
            this.avatar = JsonUtils.jsonObjOptString(jsonExtra, "s_avatar");
        }
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getFavid() {
        return favid;
    }

    public void setFavid(long favid) {
        this.favid = favid;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAvatarType() {
        return avatartype;
    }

    public void setAvatarType(int avatartype) {
        this.avatartype = avatartype;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImgUrl() {
        return imgurl;
    }

    public void setImgUrl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgSize() {
        return imgsize;
    }

    public void setImgSize(String imgsize) {
        this.imgsize = imgsize;
    }

    public String getSoundUrl() {
        return soundurl;
    }

    public void setSoundUrl(String soundurl) {
        this.soundurl = soundurl;
    }

    public int getSoundLen() {
        return soundlen;
    }

    public void setSoundLen(int soundlen) {
        this.soundlen = soundlen;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getImgcode() {
        return imgcode;
    }

    public void setImgcode(int imgcode) {
        this.imgcode = imgcode;
    }

    public int getTempure() {
        return tempure;
    }

    public void setTempure(int tempure) {
        this.tempure = tempure;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * 转换成字符串
     *
     * @return JSON数据
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // Keys match those the constructor and updateCollect read from extra, so this output
            // can be passed to setExtra and parsed back; the type itself is not written.
            switch (type) {
                case TYPE_TEXT:
                    json.put("cont", cont);
                    break;
                case TYPE_TEXT_URL:
                    json.put("cont", cont);
                    break;
                case TYPE_IMAGE:
                    json.put("imgurl", imgurl);
                    json.put("imgsize", imgsize);
                    break;
                case TYPE_IMAGE_SOUND:
                    json.put("imgurl", imgurl);
                    json.put("imgsize", imgsize);
                    json.put("soundurl", soundurl);
                    json.put("soundlen", soundlen);
                    break;
                case TYPE_SOUND:
                    json.put("soundurl", soundurl);
                    json.put("soundlen", soundlen);
                    break;
                case TYPE_WRITE:
                    json.put("imgurl", imgurl);
                    json.put("imgsize", imgsize);
                    break;
                case TYPE_LOCATION:
                    json.put("cont", cont);
                    // JSONObject rejects NaN and infinite doubles, so a NaN lon or lat makes put
                    // throw here and the catch below skips the remaining keys.
                    json.put("lon", lon);
                    json.put("lat", lat);
                    json.put("imgsize", imgsize);
                    break;
                default:
                    break;
            }
            json.put("s_name", name);
            json.put("s_avatar_t", avatartype);
            json.put("s_avatar", avatar);
        } catch (Exception e) {
            // Failures are only printed; the method still returns whatever keys were put before
            // the exception.
            e.printStackTrace();
        }
        // Null string fields are not written as keys, because put with a null value removes the
        // mapping instead of storing it.
        return json.toString();
    }

    /** 分享字符串 */
    public String toShareString() {
        JSONObject json = new JSONObject();
        try {
            // The only difference from toString: the type code is included, so a reader can choose
            // the per-type fields without knowing the type in advance.
            json.put("mtype", type);
            switch (type) {
                case TYPE_TEXT:
                    json.put("cont", cont);
                    break;
                case TYPE_TEXT_URL:
                    json.put("cont", cont);
                    break;
                case TYPE_IMAGE:
                    json.put("imgurl", imgurl);
                    json.put("imgsize", imgsize);
                    break;
                case TYPE_IMAGE_SOUND:
                    json.put("imgurl", imgurl);
                    json.put("imgsize", imgsize);
                    json.put("soundurl", soundurl);
                    json.put("soundlen", soundlen);
                    break;
                case TYPE_SOUND:
                    json.put("soundurl", soundurl);
                    json.put("soundlen", soundlen);
                    break;
                case TYPE_WRITE:
                    json.put("imgurl", imgurl);
                    json.put("imgsize", imgsize);
                    break;
                case TYPE_LOCATION:
                    json.put("cont", cont);
                    json.put("lon", lon);
                    json.put("lat", lat);
                    json.put("imgsize", imgsize);
                    break;
                default:
                    break;
            }
            // Sender fields are written for every type, as in toString, and are skipped if an
            // earlier put threw.
            json.put("s_name", name);
            json.put("s_avatar_t", avatartype);
            json.put("s_avatar", avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

}
