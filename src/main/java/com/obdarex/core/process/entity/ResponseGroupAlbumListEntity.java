/*
 * Response carrying a gid and its album list, with event id 28674 fixed in the constructor.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupAlbum;

import java.util.List;

/**
 * Response entity with event id 28674 carrying the albums of a group.
 */
public class ResponseGroupAlbumListEntity extends ResponseEntity {

    private long mGid;

    /**
     * The list is kept by reference as it was set, and getAlbumList returns null on a fresh object
     * until setAlbumList is called.
     */
    private List<JyGroupAlbum> mAlbumList;

    public ResponseGroupAlbumListEntity() {
        super(28674);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public List<JyGroupAlbum> getAlbumList() {
        return mAlbumList;
    }

    public void setAlbumList(List<JyGroupAlbum> albumList) {
        this.mAlbumList = albumList;
    }
}
