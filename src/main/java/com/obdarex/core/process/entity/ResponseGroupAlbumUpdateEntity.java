/*
 * Holds the id and new name of an album for the rename response; both stay at their defaults, 0
 * and null, until the setters run, and nothing here checks them.
 */
package com.obdarex.core.process.entity;

/**
 * Response entity with event id 28675 naming the album that was renamed.
 */
public class ResponseGroupAlbumUpdateEntity extends ResponseEntity {

    private long mAlbumId;

    private String mAlbumName;

    public ResponseGroupAlbumUpdateEntity() {
        super(28675);
    }

    public long getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(long albumId) {
        this.mAlbumId = albumId;
    }

    public String getAlbumName() {
        return mAlbumName;
    }

    public void setAlbumName(String albumName) {
        this.mAlbumName = albumName;
    }
}
