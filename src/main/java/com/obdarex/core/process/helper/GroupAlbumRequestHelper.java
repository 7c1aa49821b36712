/*
 * Builds group album, photo and photo tag requests and sends them through
 * LoginUserManager.getInstance().getCorePC().doRequest. Each method wraps its own fixed numeric
 * value, from 28673 to 28684, in a RequestEntity. It fills a new Bundle with ids under keys such
 * as key_gid, key_groupalbumid and key_imageid and attaches it before sending. Photo and tag
 * objects travel as Parcelables, and sets of photo ids travel as long arrays. Adding photos is the
 * one method that can send more than once per call, one request per photo; nothing is cached or
 * returned.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;
import com.obdarex.core.process.entity.RequestEntity;

import java.util.ArrayList;

/**
 * GroupAlbum模块请求帮助类
 */
public class GroupAlbumRequestHelper {

    /**
     * 创建群相册网络请求
     */
    public static void makeGroupAlbumCreateRequest(long gid, String title) {
        RequestEntity reqEntity = new RequestEntity(28673);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        // title is stored under key_groupalbumname, the same key the update request uses for the
        // new name.
        mRequestParam.putString("key_groupalbumname", title);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 获取群相册网络请求
     */
    public static void makeGroupAlbumListRequest(long gid) {
        RequestEntity reqEntity = new RequestEntity(28674);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 群相册更新请求
     */
    public static void makeGroupAlbumUpdateRequest(long albumId, String title, long gid) {
        // The parameters come in the order albumId, title, gid; create takes gid first, so check
        // the order when calling.
        RequestEntity reqEntity = new RequestEntity(28675);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_groupalbumid", albumId);
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putString("key_groupalbumname", title);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);

    }

    /**
     * 删除群相册网络请求
     */
    public static void makeGroupAlbumDeleteRequest(long albumId, long gid) {
        RequestEntity reqEntity = new RequestEntity(28676);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_groupalbumid", albumId);
        mRequestParam.putLong("key_gid", gid);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 添加图片到群相册网络请求
     */
    public static void makeGroupAlbumPhotoAddRequest(long gid, long albumId, ArrayList<JyGroupAlbumPhoto> photoList) {
        // The process center adds one photo a request (key_groupalbumphoto_entity), so each photo goes on its own.
        for (JyGroupAlbumPhoto photo : photoList) {
        // A new RequestEntity and Bundle are built on every pass, so the requests never share
        // parameters. An empty list sends nothing, and a null list throws NullPointerException at
        // the for-each before any request is sent.
        RequestEntity reqEntity = new RequestEntity(28677);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_groupalbumid", albumId);
        // putParcelable requires JyGroupAlbumPhoto to implement Parcelable; each Bundle carries
        // exactly one photo.
        mRequestParam.putParcelable("key_groupalbumphoto_entity", photo);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
        }
    }


    /**
     * 获取群相册所有图片网络请求
     */
    public static void makeGroupAlbumPhotoListRequest(long gid, long albumId, long size, long time, long type) {
        RequestEntity reqEntity = new RequestEntity(28678);
        Bundle mRequestParam = new Bundle();

        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_groupalbumid", albumId);
        // All five values, including size and type, are stored as longs, so a reader must use
        // getLong; Bundle.getInt on these keys would return its default instead.
        mRequestParam.putLong("key_groupalbum_photo_size", size);
        mRequestParam.putLong("key_groupalbum_photo_time", time);
        mRequestParam.putLong("key_groupalbum_photo_type", type);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);

    }

    /**
     * 删除群相册图片网络请求
     */
    public static void makeGroupAlbumPhotoDeleteRequest(long gid, long albumId, long[] photoIdArr) {
        RequestEntity reqEntity = new RequestEntity(28679);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_groupalbumid", albumId);
        // The whole id set goes in one request as a long array, unlike photo adds, which are sent
        // one per request.
        mRequestParam.putLongArray("key_groupalbumphotoidarr", photoIdArr);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 群相册图片移动网络请求
     */
    public static void makeGroupAlbumPhotoMoveRequest(long gid,
                                                      long albumId, long toAlbumId,
                                                      long[] photoIdArr) {
        RequestEntity reqEntity = new RequestEntity(28680);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_groupalbumid", albumId);
        // The source album goes under key_groupalbumid and the target under key_grouptoalbumid.
        // Both are longs, so swapping albumId and toAlbumId still compiles.
        mRequestParam.putLong("key_grouptoalbumid", toAlbumId);
        mRequestParam.putLongArray("key_groupalbumphotoidarr", photoIdArr);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    /**
     * 添加群相册图片标签网络请求
     */
    public static void makeGroupAlbumTagAddRequest(long imgId, JyAlbumTag jyAlbumTag, long gid, long feedId) {
        RequestEntity reqEntity = new RequestEntity(28681);
        Bundle mRequestParam = new Bundle();

        mRequestParam.putLong("key_imageid", imgId);
        mRequestParam.putParcelable("key_tag_entity", jyAlbumTag);
        mRequestParam.putLong("key_gid", gid);
        // This is the only tag request here that also carries a feed id under key_feedid.
        mRequestParam.putLong("key_feedid", feedId);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 群相册图片标签编辑网络请求
     */
    public static void makeGroupAlbumTagModifyRequest(long gid, long photoId, JyAlbumTag jyAlbumTag) {
        RequestEntity reqEntity = new RequestEntity(28682);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_imageid", photoId);
        // Modify sends the whole JyAlbumTag object, while delete names the tag only by a long id
        // under key_tagtagid.
        mRequestParam.putParcelable("key_tag_entity", jyAlbumTag);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);

    }

    /**
     * 群相册图片标签删除网络请求
     */
    public static void makeGroupAlbumTagDelRequest(long photoId, long tagid, long gid) {
        RequestEntity reqEntity = new RequestEntity(28683);
        Bundle mRequestParam = new Bundle();
        // The tag id goes under key_tagtagid and the photo under key_imageid. Both are longs, like
        // gid, so all three must be passed in order: photoId, tagid, gid.
        mRequestParam.putLong("key_tagtagid", tagid);
        mRequestParam.putLong("key_imageid", photoId);
        mRequestParam.putLong("key_gid", gid);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 群相册获取图片标签列表网络请求
     */
    public static void makeGroupAlbumTagListRequest(long gid, long imgid) {
        RequestEntity reqEntity = new RequestEntity(28684);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_imageid", imgid);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }
}
