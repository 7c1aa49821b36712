/*
 * Holds one feed comment as parsed from a server JSON object and converts it back into the compact
 * "cont" JSON payload. The JSON constructor copies the top-level fields and stores the raw "cont"
 * string in contentJson. It then calls parseContentJson, which reads content, image size, local
 * path, sound length or image id depending on commentType. getContentJson rebuilds that payload
 * from the current fields and caches it in contentJson. A static comparator orders comments by
 * time, and equals matches comments either by server id or by feed id plus a local identity id.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedComment extends JyFeedBaseEntity {

    private static final long serialVersionUID = -109115245270207593L;
    private long id;
    private long uid;
    private int commentType;
    private long replyUid;
    private String imgSize;
    private String atUids;
    private String content;
    private long time;
    private String localPath;
    private long commentIdentityId;
    private String uploadId;
    private int soundLen;
    private boolean isRead;
    private String nick;
    private String avatar;
    private String reply_nick;
    private long imageId;
    private long enter_group_time;
    private String imageUrl;
    private int userStatus;

    public JyFeedComment() {
    }

    /**
     * Missing numeric keys become 0 through org.json's optLong/optInt. This means a comment with
     * no "type" key gets commentType 0, which parseContentJson ignores. Because of that, content,
     * imgSize and localPath stay unset.
     */
    public JyFeedComment(JSONObject jsonObject) {
        this.setId(jsonObject.optLong("id"));
        this.setCommentType(jsonObject.optInt("type"));
        this.setUid(jsonObject.optLong("uid"));
        this.setEnter_group_time(jsonObject.optLong("user_enter_group_time"));
        this.setReplyUid(jsonObject.optLong("reply_uid"));
        this.setAtUids(JsonUtils.jsonObjOptString(jsonObject, "at_uids"));
        this.setImgSize(JsonUtils.jsonObjOptString(jsonObject, "img_size"));
        this.setTime(jsonObject.optLong("time"));
        // Assigned directly rather than through a setter so that parseContentJson, called last,
        // sees both this string and the commentType set above. Swapping the order would parse with
        // type 0 and fill nothing.
        this.contentJson = JsonUtils.jsonObjOptString(jsonObject, "cont");
        this.setNick(JsonUtils.jsonObjOptString(jsonObject, "nick"));
        this.setAvatar(JsonUtils.jsonObjOptString(jsonObject, "avatar"));
        this.setReply_nick(JsonUtils.jsonObjOptString(jsonObject, "reply_nick"));
        this.setUserStatus(jsonObject.optInt("user_status"));
        parseContentJson();
    }

    /**
     * Wraps a single comment's image as a one-element photo list so that it can be handed to
     * album-photo code. The photo id comes from imageId, which only parseContentJson's type 5
     * branch fills in. A null item yields an empty list rather than null.
     */
    public static List<JyGroupAlbumPhoto> convertToAlbumPhoto(JyFeedComment item) {
        List<JyGroupAlbumPhoto> photos = new ArrayList<>();
        if (item != null) {
            JyGroupAlbumPhoto groupAlbumPhoto = new JyGroupAlbumPhoto();
            groupAlbumPhoto.setPhotoId(item.getImageId());
            groupAlbumPhoto.setUrl(item.getImageUrl());
            groupAlbumPhoto.setSize(item.getImgSize());
            groupAlbumPhoto.setFeedId(item.getFeedId());
            photos.add(groupAlbumPhoto);
        }
        return photos;
    }

    /**
     * Puts the larger time first: for times 100 and 200, compare(100, 200) computes sub = -100 and
     * returns 1, so the 200 comment sorts ahead. The result depends only on the sign of the
     * difference.
     */
    public static Comparator<JyFeedComment> TimeAscComparator = new Comparator<JyFeedComment>() {
        @Override
        public int compare(JyFeedComment commentDetailItem, JyFeedComment t1) {
            long sub = commentDetailItem.time - t1.time;
            if (sub > 0) {
                return -1;
            } else if (sub < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * There are two ways to match. The first is equal, non-zero server ids, for example id 5 on
     * both sides. The second is the same feedId together with the same positive commentIdentityId,
     * which covers comments that have no server id yet (id 0). Two comments with id 0 and
     * commentIdentityId 0 never match, even when feedId is the same.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = (o instanceof JyFeedComment);
        if (ret) {
            JyFeedComment other = (JyFeedComment) o;
            if ((other.getId() == id && this.id != 0 && other.getId() != 0)
                    || (other.getFeedId() == feedId && other.getCommentIdentityId() == commentIdentityId
                    && commentIdentityId > 0)) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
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

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public long getReplyUid() {
        return replyUid;
    }

    public void setReplyUid(long replyUid) {
        this.replyUid = replyUid;
    }

    public String getImgSize() {
        return imgSize;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public String getAtUids() {
        return atUids;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getCommentIdentityId() {
        return commentIdentityId;
    }

    public void setCommentIdentityId(long feedIdentityId) {
        this.commentIdentityId = feedIdentityId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public int getSoundLen() {
        return soundLen;
    }

    public void setSoundLen(int soundLen) {
        this.soundLen = soundLen;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReply_nick() {
        return reply_nick;
    }

    public void setReply_nick(String reply_nick) {
        this.reply_nick = reply_nick;
    }

    public long getEnter_group_time() {
        return enter_group_time;
    }

    public void setEnter_group_time(long enter_group_time) {
        this.enter_group_time = enter_group_time;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Prefers the on-device file for a voice comment. When localPath is null or empty, it falls
     * back to content.
     */
    public String getRealSoundPath() {
        return !TextUtils.isEmpty(localPath) ? localPath : content;
    }

    /**
     * Raw "cont" JSON string. The JSON constructor sets it from the server, and each
     * getContentJson call overwrites it.
     */
    private String contentJson;

    /**
     * Builds the payload that parseContentJson reads back. Types 1 and 3 write only content. Type
     * 2 adds img_size and type 4 adds sound_len, and both add local_path only when needLocalPath
     * is true. Any other type, 5 included, produces "{}".
     */
    public String getContentJson(boolean needLocalPath) {
        JSONObject jsonObject = new JSONObject();
        try {
            switch (commentType) {
                case 1:
                    jsonObject.put("content", content);
                    break;
                case 2:
                    jsonObject.put("content", content);
                    jsonObject.put("img_size", imgSize);
                    if (needLocalPath) {
                        jsonObject.put("local_path", getLocalPath());
                    }
                    break;
                case 3:
                    jsonObject.put("content", content);
                    break;
                case 4:
                    jsonObject.put("content", content);
                    jsonObject.put("sound_len", soundLen);
                    if (needLocalPath) {
                        jsonObject.put("local_path", getLocalPath());
                    }
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
        }
        contentJson = jsonObject.toString();
        return contentJson;
    }

    /**
     * Does nothing when contentJson is null or empty. Invalid JSON is also skipped, leaving the
     * fields as they were. Type 5 reads the image id from "imgId", which getContentJson never
     * writes.
     */
    private void parseContentJson() {
        boolean bContentJsonEmpty = TextUtils.isEmpty(contentJson);
        try {
            if (!bContentJsonEmpty) {
                JSONObject jsonItem = new JSONObject(contentJson);
                switch (commentType) {
                    case 1:
                        content = JsonUtils.jsonObjOptString(jsonItem, "content");
                        break;
                    case 2:
                        this.content = JsonUtils.jsonObjOptString(jsonItem, "content");
                        this.imgSize = JsonUtils.jsonObjOptString(jsonItem, "img_size");
                        this.localPath = JsonUtils.jsonObjOptString(jsonItem, "local_path");
                        break;
                    case 3:
                        content = JsonUtils.jsonObjOptString(jsonItem, "content");
                        break;
                    case 4:
                        content = JsonUtils.jsonObjOptString(jsonItem, "content");
                        this.soundLen = jsonItem.optInt("sound_len");
                        this.localPath = JsonUtils.jsonObjOptString(jsonItem, "local_path");
                        break;
                    case 5:
                        this.content = JsonUtils.jsonObjOptString(jsonItem, "content");
                        this.imageId = jsonItem.optLong("imgId");
                        break;
                }
            }
        } catch (JSONException e) {
        }
    }
}
