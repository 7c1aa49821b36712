/*
 * Describes a chat video by file URL, file size and file length. It converts to and from a JSON
 * string and an Android Parcel. The String constructor and constructionJsonBody use the same three
 * keys, so a body built by one is read back by the other.
 */
package com.obdarex.core.process.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JyChatVideo implements Parcelable {

    private String fileurl;
    private int filesize;
    private int filelen;

    public JyChatVideo() {
    }

    public JyChatVideo(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Null or empty content, or text that is not valid JSON, leaves all fields at their defaults
     * of null and 0. Missing size or length keys read as 0.
     */
    public JyChatVideo(String content) {
        if (!TextUtils.isEmpty(content)) {
            JSONObject src = null;
            try {
                src = new JSONObject(content);
                this.fileurl = JsonUtils.jsonObjOptString(src, "fileurl");
                this.filesize = src.optInt("filesize");
                this.filelen = src.optInt("filelen");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null fileurl drops that key from the body, because org.json put removes null values.
     */
    public String constructionJsonBody() {
        JSONObject object = new JSONObject();
        try {
            object.put("fileurl", fileurl);
            object.put("filesize", filesize);
            object.put("filelen", filelen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The order here must match readFromParcel: the string first, then the two ints.
        out.writeString(fileurl);
        out.writeInt(filesize);
        out.writeInt(filelen);
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public int getFilelen() {
        return filelen;
    }

    public void setFilelen(int filelen) {
        this.filelen = filelen;
    }

    public void readFromParcel(Parcel in) {
        this.fileurl = in.readString();
        this.filesize = in.readInt();
        this.filelen = in.readInt();
    }


    /**
     * Rebuilds videos through the Parcel constructor, which delegates to readFromParcel.
     */
    public static final Creator<JyChatVideo> CREATOR = new Creator<JyChatVideo>() {
        public JyChatVideo[] newArray(int size) {
            return new JyChatVideo[size];
        }

        public JyChatVideo createFromParcel(Parcel source) {
            return new JyChatVideo(source);
        }
    };
}
