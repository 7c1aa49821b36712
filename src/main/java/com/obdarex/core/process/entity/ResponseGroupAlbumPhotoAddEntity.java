/*
 * Wraps one JyGroupAlbumPhoto under the fixed code 28677; the getter returns the same object the
 * setter stored, or null if none was set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;

public class ResponseGroupAlbumPhotoAddEntity extends ResponseEntity {

    private JyGroupAlbumPhoto jyGroupAlbumPhoto;

    public ResponseGroupAlbumPhotoAddEntity() {
        super(28677);
    }

    public JyGroupAlbumPhoto getJyGroupAlbumPhoto() {
        return jyGroupAlbumPhoto;
    }

    public void setJyGroupAlbumPhoto(JyGroupAlbumPhoto jyGroupAlbumPhoto) {
        this.jyGroupAlbumPhoto = jyGroupAlbumPhoto;
    }
}
