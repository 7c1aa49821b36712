package com.obdarex.core.process.entity;

/**
 * Response entity with event id 28683 naming the tag deleted from a photo.
 */
public class ResponseGroupAlbumTagDelEntity extends ResponseEntity {

    /**
     * Both ids stay 0 until set, so a response that was never filled reports tag and photo id 0.
     */
    private long mTagId;

    private long mPhotoId;

    public ResponseGroupAlbumTagDelEntity() {
        super(28683);
    }

    public long getTagId() {
        return mTagId;
    }

    public void setTagId(long tagId) {
        this.mTagId = tagId;
    }

    public long getPhotoId() {
        return mPhotoId;
    }

    public void setPhotoId(long photoId) {
        this.mPhotoId = photoId;
    }
}
