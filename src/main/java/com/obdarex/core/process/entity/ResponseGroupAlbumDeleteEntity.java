/*
 * Holds one album id under the fixed code 28676, reading 0 until setAlbumId runs.
 */
package com.obdarex.core.process.entity;

public class ResponseGroupAlbumDeleteEntity extends ResponseEntity{

    private long albumId;

    public ResponseGroupAlbumDeleteEntity() {
        super(28676);
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }
}
