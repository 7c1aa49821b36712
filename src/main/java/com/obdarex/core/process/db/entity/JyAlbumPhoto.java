/*
 * Holds one album photo record: message target, sender, sequence number, image and sound
 * references, coordinates and insert time, plus local file paths, a video and a message type that
 * are filled in through setters. The JSON constructor fills most fields from a server object.
 * dbId, gid, video, msgType and the two local paths keep their defaults until they are set. Static
 * comparators order photos by msgseq, equality is decided by the database id alone, and
 * getRealSoundUrl chooses between the local and remote sound source.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

public class JyAlbumPhoto extends JyAlbumBasePhotoEntity {
    /**
     * This is the only field equals compares. It stays 0 until setDbId is called, so two photos
     * built from JSON and not yet saved compare equal to each other.
     */
    private long dbId;// 数据库的主键
    private int totype;
    private long toid;
    private long gid;
    private long uid;
    private long msgseq;
    private String imgurl;
    private String imgaddr;
    private String imgsize;
    private String soundurl;
    private long soundlen;
    private double lon;
    private double lat;
    private long inserttime;// 插入时间

    private int subType;
    private JyChatVideo video;
    private int msgType;
    private String imglocalurl;
    private String soundlocalurl;

    public JyAlbumPhoto() {

    }

    /**
     * Missing numeric keys read as 0, and a missing lon or lat reads as NaN under org.json opt
     * rules. The wire keys msg_seq and insert_time differ from the field names.
     */
    public JyAlbumPhoto(org.json.JSONObject jsonObj) {

        totype = jsonObj.optInt("totype");
        toid = jsonObj.optLong("toid");
        uid = jsonObj.optLong("uid");
        msgseq = jsonObj.optLong("msg_seq");
        imgurl = JsonUtils.jsonObjOptString(jsonObj, "imgurl");
        imgaddr = JsonUtils.jsonObjOptString(jsonObj, "imgaddr");
        imgsize = JsonUtils.jsonObjOptString(jsonObj, "imgsize");
        // subType is derived from the image URL just parsed, so this must stay after the imgurl
        // assignment.
        subType = MsgConstantField.getMsgSubType(imgurl);
        soundurl = JsonUtils.jsonObjOptString(jsonObj, "soundurl");
        // soundlen is read as an int and widened to long.
        soundlen = jsonObj.optInt("soundlen");
        lon = jsonObj.optDouble("lon");
        lat = jsonObj.optDouble("lat");
        inserttime = jsonObj.optLong("insert_time");

    }

    /**
     * msgseq升序排列比较器
     */
    public static Comparator<JyAlbumPhoto> AlbumImgSeqAscComparator = new Comparator<JyAlbumPhoto>() {
        @Override
        public int compare(JyAlbumPhoto lhs, JyAlbumPhoto rhs) {
            // Example: lhs seq 7 against rhs seq 3 gives sub 4 and result 1, so lhs sorts after
            // rhs. Equal seqs give 0 and keep their relative place in a stable sort.
            long sub = lhs.getMsgSeq() - rhs.getMsgSeq();
            int result = sub > 0 ? 1 : (sub < 0 ? -1 : 0);
            return result;
        }
    };
    /**
     * msgseq降序排列比较器
     */
    public static Comparator<JyAlbumPhoto> AlbumImgDescComparator = new Comparator<JyAlbumPhoto>() {
        @Override
        public int compare(JyAlbumPhoto lhs, JyAlbumPhoto rhs) {
            // This is the same difference as the ascending comparator with the signs swapped. Seq
            // 7 against 3 yields -1, so the larger seq comes first.
            long sub = lhs.getMsgSeq() - rhs.getMsgSeq();
            int result = sub > 0 ? -1 : (sub < 0 ? 1 : 0);
            return result;
        }
    };
    /**
     * 按msgseq升序排列比较器
     */
    public static Comparator<JyAlbumPhoto> AlbumOrderIdAscComparator = new Comparator<JyAlbumPhoto>() {
        @Override
        public int compare(JyAlbumPhoto lhs, JyAlbumPhoto rhs) {
            // Compares msgseq exactly as AlbumImgSeqAscComparator does, so both produce the same
            // order.
            long sub = lhs.getMsgSeq() - rhs.getMsgSeq();
            int result = sub > 0 ? 1 : (sub < 0 ? -1 : 0);
            return result;
        }
    };
    /**
     * 按msgseq降序排列比较器
     */
    public static Comparator<JyAlbumPhoto> AlbumOrderIdDescComparator = new Comparator<JyAlbumPhoto>() {
        @Override
        public int compare(JyAlbumPhoto lhs, JyAlbumPhoto rhs) {
            // Gives the same ordering as AlbumImgDescComparator: the larger msgseq comes first.
            long sub = lhs.getMsgSeq() - rhs.getMsgSeq();
            int result = sub > 0 ? -1 : (sub < 0 ? 1 : 0);
            return result;
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj == null) {
            result = false;
        } else if (getClass() != obj.getClass()) {
            result = false;
        } else {
            JyAlbumPhoto other = (JyAlbumPhoto) obj;
            // Only dbId is compared. Every other field, including msgseq and the URLs, is ignored.
            if (this.getDbId() == other.getDbId()) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }


    public int getToType() {
        return totype;
    }


    public void setToType(int to_type) {
        this.totype = to_type;
    }

    public long getToId() {
        return toid;
    }

    public void setToId(long toid) {
        this.toid = toid;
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

    public long getMsgSeq() {
        return msgseq;
    }


    public void setMsgSeq(long msg_seq) {
        this.msgseq = msg_seq;
    }

    public String getImgurl() {
        return imgurl;
    }


    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;

    }

    public String getImgaddr() {
        return imgaddr;
    }


    public void setImgaddr(String imgaddr) {
        this.imgaddr = imgaddr;
    }

    public String getImgsize() {
        return imgsize;
    }


    public void setImgsize(String imgsize) {
        this.imgsize = imgsize;
    }

    public String getSoundurl() {
        return soundurl;
    }


    public void setSoundurl(String soundurl) {
        this.soundurl = soundurl;
    }

    public long getSoundlen() {
        return soundlen;
    }


    public void setSoundlen(long soundlen) {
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

    public long getInsertTime() {
        return inserttime;
    }


    public void setInsertTime(long insert_time) {
        this.inserttime = insert_time;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getImglocalurl() {
        return imglocalurl;
    }

    public void setImglocalurl(String imglocalurl) {
        this.imglocalurl = imglocalurl;
    }

    public String getSoundlocalurl() {
        return soundlocalurl;
    }

    public void setSoundlocalurl(String soundlocalurl) {
        this.soundlocalurl = soundlocalurl;
    }

    public String getRealSoundUrl() {
        String url = "";
        // The local path is used only when it is non-empty and FileUtil reports that the file
        // exists. Otherwise the remote soundurl is returned, which is null if it was never set.
        if (!TextUtils.isEmpty(getSoundlocalurl()) && FileUtil.isFileExist(getSoundlocalurl())) {
            url = getSoundlocalurl();
        } else {
            url = getSoundurl();
        }
        return url;
    }

    public JyChatVideo getVideo() {
        return video;
    }

    public void setVideo(JyChatVideo video) {
        this.video = video;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
