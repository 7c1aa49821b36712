/*
 * Holds a search keyword, one list of matching results and a total count; the count is a separate
 * long that nothing here ties to the list's size, so the two can differ.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyWorldSearchResult;

import java.util.List;

/**
 * Response entity with event id 36865 carrying the results of a world search.
 */
public class ResponseWorldSearchResultEntity extends ResponseEntity {

    private String mKeyWorld;

    private List<JyWorldSearchResult> mSearchList;

    /**
     * Set on its own through setTotalNum and 0 until then; it is not derived from mSearchList.
     */
    private long mTotalNum;

    public ResponseWorldSearchResultEntity() {
        super(36865);
    }

    public String getKeyWorld() {
        return mKeyWorld;
    }

    public void setKeyWorld(String keyWorld) {
        this.mKeyWorld = keyWorld;
    }

    public List<JyWorldSearchResult> getSearchList() {
        return mSearchList;
    }

    public void setSearchList(List<JyWorldSearchResult> searchList) {
        this.mSearchList = searchList;
    }

    public long getTotalNum() {
        return mTotalNum;
    }

    public void setTotalNum(long totalNum) {
        this.mTotalNum = totalNum;
    }
}
