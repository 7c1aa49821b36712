/*
 * Carries a list of JyGroupAlbumPhoto rows and a pullTime under the fixed code 28678.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;

import java.util.List;

public class ResponseGroupAlbumPhotoListEntity extends ResponseEntity {

    /**
     * The list is stored and returned by reference and stays null until set, while pullTime
     * defaults to 0.
     */
    private List<JyGroupAlbumPhoto> photoList;
    private long pullTime;

    public ResponseGroupAlbumPhotoListEntity() {
        super(28678);
    }

    public List<JyGroupAlbumPhoto> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<JyGroupAlbumPhoto> photoList) {
        this.photoList = photoList;
    }

    public long getPullTime() {
        return pullTime;
    }

    public void setPullTime(long pullTime) {
        this.pullTime = pullTime;
    }
}
