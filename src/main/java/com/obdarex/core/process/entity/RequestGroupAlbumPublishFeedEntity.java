package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.List;

/**
 * Request 28685: publish album photos (their image ids) as a feed; the gid goes in the Bundle as
 * key_gid.
 */
public class RequestGroupAlbumPublishFeedEntity extends RequestEntity {

    private List<Long> imgIdList;
    private JyFeedAllEntity entity;

    public RequestGroupAlbumPublishFeedEntity() {
        // The request code 28685 is fixed for the class. The gid is not a field here.
        super(28685);
    }

    public List<Long> getImgIdList() {
        return imgIdList;
    }

    /**
     * Holds the list by reference, as given, and it stays null until set.
     */
    public void setImgIdList(List<Long> imgIdList) {
        this.imgIdList = imgIdList;
    }

    public JyFeedAllEntity getEntity() {
        return entity;
    }

    public void setEntity(JyFeedAllEntity entity) {
        this.entity = entity;
    }
}
