/*
 * Represents an image post: the image items parsed from a JSON "imgs" array, their ids, album
 * details and sharing fields. The JSON constructor fills items and itemIds together, and
 * getJsonObj writes type, images and album id back into the same key layout. convertToAlbumPhoto
 * turns image items into album photo records tied to a given feed id.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedImage extends JyFeedBaseEntity {

    private static final long serialVersionUID = -7267460559939917509L;
    private long albumId;
    private long albumUid;
    private String albumName;
    private int photoNum;
    private List<JyFeedImageItem> items;
    private List<Long> itemIds;

    private long share_source_gid;
    private long share_source_news_id;
    private String share_from_gname;
    private long share_from_gid;
    private long share_time;

    /**
     * Presets the type to 2 for posts built locally. The JSON constructor instead takes the type
     * from the "type" key.
     */
    public JyFeedImage() {
        this.setType(2);
    }

    /**
     * Makes one photo per item, in list order, and stamps each with the feedId argument rather
     * than anything stored on the item. An empty list gives an empty result; a null list throws a
     * NullPointerException in the loop.
     */
    public static List<JyGroupAlbumPhoto> convertToAlbumPhoto(List<JyFeedImageItem> feedImageItems, long feedId) {
        List<JyGroupAlbumPhoto> photos = new ArrayList<>();
        for (JyFeedImageItem item : feedImageItems) {
            JyGroupAlbumPhoto groupAlbumPhoto = new JyGroupAlbumPhoto();
            groupAlbumPhoto.setPhotoId(item.getId());
            groupAlbumPhoto.setUrl(item.getUrl());
            groupAlbumPhoto.setSize(item.getSize());
            groupAlbumPhoto.setFeedId(feedId);
            photos.add(groupAlbumPhoto);
        }
        return photos;
    }

    /**
     * getJSONArray throws when "imgs" is missing or not an array. The catch then skips every later
     * step, so albumId, albumUid, albumName and photoNum keep their defaults. An empty array
     * leaves items and itemIds null.
     */
    public JyFeedImage(JSONObject jsonObject) {
        try {
            this.setType(jsonObject.optInt("type"));
            JSONArray imgsArray = jsonObject.getJSONArray("imgs");
            if (null != imgsArray && imgsArray.length() > 0) {
                items = new ArrayList<JyFeedImageItem>();
                itemIds = new ArrayList<>();
                for (int i = 0; i < imgsArray.length(); i++) {
                    JSONObject imgJsonObj = imgsArray.getJSONObject(i);
                    JyFeedImageItem imageItem = new JyFeedImageItem(imgJsonObj);
                    items.add(imageItem);
                    // itemIds stays in step with items here only; setItems does not rebuild it.
                    itemIds.add(imageItem.getId());
                }
            }
            this.albumId = jsonObject.optLong("album_id");
            // The album uid, name and photo count are nested under "show_text", not at the top
            // level. They stay at their defaults when that object is absent.
            JSONObject jsonObjAlbum = jsonObject.optJSONObject("show_text");
            if (jsonObjAlbum != null) {
                this.albumUid = jsonObjAlbum.optLong("album_uid");
                this.albumName = JsonUtils.jsonObjOptString(jsonObjAlbum, "album_name");
                this.photoNum = jsonObjAlbum.optInt("photo_nums");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<JyFeedImageItem> getItems() {
        return items;
    }

    public void setItems(List<JyFeedImageItem> items) {
        this.items = items;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getAlbumUid() {
        return albumUid;
    }

    public void setAlbumUid(long albumUid) {
        this.albumUid = albumUid;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    @Override
    public long getShare_from_gid() {
        return share_from_gid;
    }

    @Override
    public void setShare_from_gid(long share_from_gid) {
        this.share_from_gid = share_from_gid;
    }

    @Override
    public String getShare_from_gname() {
        return share_from_gname;
    }

    @Override
    public void setShare_from_gname(String share_from_gname) {
        this.share_from_gname = share_from_gname;
    }

    @Override
    public long getShare_source_gid() {
        return share_source_gid;
    }

    @Override
    public void setShare_source_gid(long share_source_gid) {
        this.share_source_gid = share_source_gid;
    }

    @Override
    public long getShare_source_news_id() {
        return share_source_news_id;
    }

    @Override
    public void setShare_source_news_id(long share_source_news_id) {
        this.share_source_news_id = share_source_news_id;
    }

    @Override
    public long getShare_time() {
        return share_time;
    }

    @Override
    public void setShare_time(long share_time) {
        this.share_time = share_time;
    }

    /**
     * Null when the constructor found no images, and stale after setItems replaces the item list.
     */
    public List<Long> getItemIds() {
        return itemIds;
    }

    /**
     * Always writes type and album_id. "imgs" is written only when items is non-empty, and items
     * whose URL is null or empty are skipped. A list holding only URL-less items therefore yields
     * "imgs": []. The share_* fields are not serialized.
     */
    @Override
    public JSONObject getJsonObj(boolean needLocalPath) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            if (null != items && !items.isEmpty()) {
                JSONArray imgsArray = new JSONArray();
                for (JyFeedImageItem item : items) {
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        imgsArray.put(item.getJsonObj(needLocalPath));
                    }
                }
                jsonObject.put("imgs", imgsArray);
            }
            jsonObject.put("album_id", albumId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
