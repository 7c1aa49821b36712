package com.obdarex.core.process.entity;

import java.util.List;

/**
 * Response entity with event id 36869 carrying the hot search words.
 */
public class ResponseWorldSearchHotwordsEntity extends ResponseEntity {

    /**
     * Null until setHotwordList is called; the list is stored by reference, not copied.
     */
    private List<String> mHotwordList;

    public ResponseWorldSearchHotwordsEntity() {
        super(36869);
    }

    public List<String> getHotwordList() {
        return mHotwordList;
    }

    public void setHotwordList(List<String> hotwordList) {
        this.mHotwordList = hotwordList;
    }
}
