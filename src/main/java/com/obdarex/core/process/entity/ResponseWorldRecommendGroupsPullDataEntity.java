/*
 * Result holder for code 36875 carrying a list of JyWorldGroupEntity items and a url string.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyWorldGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索热门公会
 */
public class ResponseWorldRecommendGroupsPullDataEntity extends ResponseEntity{
    /**
     * 小组列表
     */
    private List<JyWorldGroupEntity> groups = new ArrayList<>();

    /**
     * Null until setUrl runs, unlike groups, which starts as an empty list.
     */
    private String url;

    public ResponseWorldRecommendGroupsPullDataEntity() {
        super(36875);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<JyWorldGroupEntity> getGroups() {
        return groups;
    }

    /**
     * Replaces the initial empty list; passing null makes getGroups return null.
     */
    public void setGroups(List<JyWorldGroupEntity> groups) {
        this.groups = groups;
    }
}
