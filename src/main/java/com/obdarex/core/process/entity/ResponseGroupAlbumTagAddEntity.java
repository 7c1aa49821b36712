/*
 * Ties one JyAlbumTag to a photo id, a gid and a feed id under the fixed code 28681, all plain
 * fields with no checks between them.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumTag;

public class ResponseGroupAlbumTagAddEntity extends ResponseEntity {

    private long photoId;
    /**
     * Stored by reference and null until set; the three long ids read 0 until their setters run,
     * so a 0 may mean the value was never set.
     */
    private JyAlbumTag jyAlbumTag;
    private long gid;
    private long feedId;

    public ResponseGroupAlbumTagAddEntity() {
        super(28681);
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

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }
}
