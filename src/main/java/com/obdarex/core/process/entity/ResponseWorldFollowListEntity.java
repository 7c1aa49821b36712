package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyWorldFollow;

import java.util.List;

/**
 * Response carrying the follow list under event id 36868.
 */
public class ResponseWorldFollowListEntity extends ResponseEntity{

    private List<JyWorldFollow> mFollowList;

    public ResponseWorldFollowListEntity() {
        super(36868);
    }

    public List<JyWorldFollow> getFollowList() {
        return mFollowList;
    }

    public void setFollowList(List<JyWorldFollow> followList) {
        mFollowList = followList;
    }

}
