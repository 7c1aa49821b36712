/*
 * Describes one queued outgoing item: a feed post (type 0) or a comment (type 1), whose body is
 * kept as a JSON string in content. setFeedEntity and setCommentEntity serialise an entity into
 * content and set the type and identity id. getFeedEntity and getCommentEntity parse content back
 * into an entity on their first call and cache it. The target group ids are kept twice, as a
 * comma-separated string in gids and as a list in gidList, and each gid setter updates both. The
 * retry, upload and sending-state fields are plain holders.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedSendEntity {

    private int id;

    private String gids;
    private int type;

    private int retry;
    /**
     * Each gid setter appends to this list rather than replacing it. Calling setGids and then
     * setGid leaves both sets of ids here, while gids holds only the last one.
     */
    private List<Long> gidList = new ArrayList<Long>();
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Replaces the gids string with the single id but adds the id to the existing list.
     */
    public void setGid(long gid){
        this.gids = String.valueOf(gid);
        gidList.add(gid);
    }

    public String getGids() {
        return gids;
    }

    public void setGids(String gids) {
        this.gids = gids;
        // For "3,5" the list gains 3 and 5. Long.valueOf throws NumberFormatException on a piece
        // that is not a number, such as the empty piece in "3,,5".
        String[] tmpGids = gids.split(",");
        if (tmpGids.length > 0){
            for (int i = 0; i < tmpGids.length; i++){
                gidList.add(Long.valueOf(tmpGids[i]));
            }
        }

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public List<Long> getGidList() {
        return gidList;
    }

    /**
     * Joins the ids with commas, so [3, 5] becomes "3,5". A null or empty list leaves both gids
     * and gidList unchanged.
     */
    public void setGidList(List<Long> gidList) {
        if (gidList != null && !gidList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < gidList.size(); i++) {
                if (i == 0) {
                    builder.append(gidList.get(i));
                } else {
                    builder.append(",").append(gidList.get(i));
                }
            }
            this.gids = builder.toString();
            this.gidList.addAll(gidList);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private long identifyId;

    public long getIdentifyId() {
        return identifyId;
    }

    public void setIdentifyId(long identifyId) {
        this.identifyId = identifyId;
    }

    private JyFeedBaseEntity imageItem;


    public JyFeedBaseEntity getImageItem() {
        return imageItem;
    }

    public void setImageItem(JyFeedBaseEntity imageItem) {
        this.imageItem = imageItem;
    }

    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    private int retryCount;

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private boolean isSending;

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    private JyFeedAllEntity feedEntity;

    public JyFeedAllEntity getFeedEntity(){
        // Parses only once, so after an entity is cached, later changes to content are not
        // reflected. When parsing fails the field stays null and the next call tries again.
        if (feedEntity == null && !TextUtils.isEmpty(content)){
            try {
                JSONObject json = new JSONObject(content);
                feedEntity = new JyFeedAllEntity(json,1);
                // The identity id is copied from this holder because the stored JSON does not
                // contain it.
                feedEntity.setFeedIdentityId(getIdentifyId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return feedEntity;
    }

    public void setFeedEntity(JyFeedAllEntity entity){
        // Only address, coordinates, at_uids, cont and the topic fields go into content, and
        // getFeedEntity rebuilds the entity from exactly this object.
        JSONObject json = new JSONObject();
        try {
            json.put("address",entity.getAddress());
            // A NaN longitude or latitude cannot be stored in JSON, so that key is left out.
            if (!Double.isNaN(entity.getLongitude())){
                json.put("longitude",entity.getLongitude());
            }
            if (!Double.isNaN(entity.getLatitude())){
                json.put("latitude",entity.getLatitude());
            }
            json.put("at_uids",entity.getAtUids());
            json.put("cont",entity.getJsonValue(true));
            json.put("topic_id",entity.getTopicId());
            json.put("topic_name",entity.getTopicName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content = json.toString();
        setType(0);
        setIdentifyId(entity.getFeedIdentityId());
    }

    private JyFeedComment commentEntity;

    public JyFeedComment getCommentEntity(){
        // gidList.get(0) expects at least one gid, which setCommentEntity supplies through setGid.
        // The feed id is read from the news_id key that setCommentEntity writes.
        if (commentEntity == null && !TextUtils.isEmpty(content)){
            try {
                JSONObject json = new JSONObject(content);
                commentEntity = new JyFeedComment(json);
                commentEntity.setCommentIdentityId(getIdentifyId());
                commentEntity.setGid(gidList.get(0));
                commentEntity.setFeedId(json.optLong("news_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return commentEntity;
    }

    /**
     * Writes the comment fields into content under the keys getCommentEntity reads back. It then
     * fixes the type at 1 and copies the comment's gid and identity id into this holder.
     */
    public void setCommentEntity(JyFeedComment commentEntity){
        JSONObject json = new JSONObject();
        try {
            json.put("uid",commentEntity.getUid());
            json.put("news_id",commentEntity.getFeedId());
            json.put("type",commentEntity.getCommentType());
            json.put("cont",commentEntity.getContentJson(true));
            json.put("reply_uid",commentEntity.getReplyUid());
            json.put("img_size",commentEntity.getImgSize());
            json.put("at_uids",commentEntity.getAtUids());
            json.put("nick",commentEntity.getNick());
            json.put("avatar",commentEntity.getAvatar());
            json.put("reply_nick",commentEntity.getReply_nick());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content = json.toString();
        setType(1);
        setGid(commentEntity.getGid());
        setIdentifyId(commentEntity.getCommentIdentityId());
    }
}
