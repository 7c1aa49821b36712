/*
 * Holds a photo's tag list next to that photo's id as one ResponseEntity; it does no parsing or
 * checking, so whoever builds it fills both fields through the setters.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumTag;

import java.util.List;

/**
 * Response entity with event id 28684 carrying the tags of a photo.
 */
public class ResponseGroupAlbumTagListEntity extends ResponseEntity {

    /**
     * Null until setTagList runs; the list is kept by reference, not copied, so later changes to
     * the caller's list show here.
     */
    private List<JyAlbumTag> mTagList;

    private long mPhotoId;

    public ResponseGroupAlbumTagListEntity() {
        super(28684);
    }

    public List<JyAlbumTag> getTagList() {
        return mTagList;
    }

    public void setTagList(List<JyAlbumTag> tagList) {
        this.mTagList = tagList;
    }

    public long getPhotoId() {
        return mPhotoId;
    }

    public void setPhotoId(long photoId) {
        this.mPhotoId = photoId;
    }
}
