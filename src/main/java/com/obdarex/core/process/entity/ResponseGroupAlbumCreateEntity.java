/*
 * Wraps a single JyGroupAlbum under the fixed code 28673; the album is null until setAlbumEntity
 * runs and is handed out by reference.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupAlbum;

public class ResponseGroupAlbumCreateEntity extends ResponseEntity {

    private JyGroupAlbum albumEntity;

    public ResponseGroupAlbumCreateEntity() {
        super(28673);
    }

    public JyGroupAlbum getAlbumEntity() {
        return albumEntity;
    }

    public void setAlbumEntity(JyGroupAlbum albumEntity) {
        this.albumEntity = albumEntity;
    }

}
