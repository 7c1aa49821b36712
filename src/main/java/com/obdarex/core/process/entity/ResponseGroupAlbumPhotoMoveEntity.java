package com.obdarex.core.process.entity;

/**
 * Response entity with event id 28680 naming the photos moved out of an album.
 */
public class ResponseGroupAlbumPhotoMoveEntity extends ResponseEntity {

    private long mAlbumId;

    /**
     * Null until setPhotoIdArr is called, so an entity built by the constructor alone reports no
     * photo array.
     */
    private long[] mPhotoIdArr;

    public ResponseGroupAlbumPhotoMoveEntity() {
        super(28680);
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
        this.mPhotoIdArr = photoIdArr;
    }
}
