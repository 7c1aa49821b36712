/*
 * Builds one album photo either from a JSON object or from a Parcel, and writes it back to a
 * Parcel so Android can rebuild it on the other side. Numeric ids fall back to 0 when their keys
 * are absent, because optLong returns 0. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: three longs, then two strings. A Parcel carries no field names, so
 * order is the only thing that pairs them. CREATOR is the hook Android uses to rebuild single
 * instances and typed arrays.
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Photo of a group album (/feed/photo/*). Parcelable, so lists of it travel in a request Bundle.
 */
public class JyGroupAlbumPhoto implements Parcelable {

    private long photoId;
    private long albumId;
    private long feedId;
    private String url;
    private String size;

    public JyGroupAlbumPhoto() {
    }

    public JyGroupAlbumPhoto(JSONObject jsonObj) {
        this.photoId = jsonObj.optLong("photo_id");
        this.albumId = jsonObj.optLong("album_id");
        // feedId is read from the key "news_id", not from a key that matches the field name.
        this.feedId = jsonObj.optLong("news_id");
        this.url = JsonUtils.jsonObjOptString(jsonObj, "photo_url");
        this.size = JsonUtils.jsonObjOptString(jsonObj, "size");
    }

    /**
     * Reads in exactly the order writeToParcel writes: photoId, albumId, feedId, url, size. A new
     * field must go at the same position in both methods, or every later value is read shifted
     * into the wrong field.
     */
    protected JyGroupAlbumPhoto(Parcel in) {
        photoId = in.readLong();
        albumId = in.readLong();
        feedId = in.readLong();
        url = in.readString();
        size = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(photoId);
        out.writeLong(albumId);
        out.writeLong(feedId);
        out.writeString(url);
        out.writeString(size);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only longs and strings are written and no file descriptors.
        return 0;
    }

    /**
     * Android finds this through reflection, so it must stay public static final and keep the name
     * CREATOR. newArray is used when a typed array of photos is unparcelled.
     */
    public static final Creator<JyGroupAlbumPhoto> CREATOR = new Creator<JyGroupAlbumPhoto>() {
        public JyGroupAlbumPhoto createFromParcel(Parcel in) {
            return new JyGroupAlbumPhoto(in);
        }

        public JyGroupAlbumPhoto[] newArray(int size) {
            return new JyGroupAlbumPhoto[size];
        }
    };

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
