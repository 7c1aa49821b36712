package com.obdarex.core.process.entity;

/**
 * Response entity with event id 28679 naming the photos deleted from an album.
 */
public class ResponseGroupAlbumPhotoDeleteEntity extends ResponseEntity {

    private long mAlbumId;

    private long[] mPhotoIdArr;

    public ResponseGroupAlbumPhotoDeleteEntity() {
        super(28679);
    }

    public long getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(long albumId) {
        this.mAlbumId = albumId;
    }

    public long[] getPhotoIdArr() {
        return mPhotoIdArr;
    }

    public void setPhotoIdArr(long[] photoIdArr) {
        // Stores the caller's array itself, not a copy, so later changes to it show through
        // getPhotoIdArr; null is kept as is.
        this.mPhotoIdArr = photoIdArr;
    }
}
