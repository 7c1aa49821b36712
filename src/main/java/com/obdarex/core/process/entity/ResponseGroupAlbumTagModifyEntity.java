/*
 * Holds a photo id and one JyAlbumTag under the fixed code 28682, a narrower shape than
 * ResponseGroupAlbumTagAddEntity, which also carries a gid and a feed id.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumTag;

public class ResponseGroupAlbumTagModifyEntity extends ResponseEntity {

    private long photoId;
    private JyAlbumTag jyAlbumTag;

    public ResponseGroupAlbumTagModifyEntity() {
        super(28682);
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public JyAlbumTag getJyAlbumTag() {
        return jyAlbumTag;
    }

    public void setJyAlbumTag(JyAlbumTag jyAlbumTag) {
        this.jyAlbumTag = jyAlbumTag;
    }
}
