/*
 * Result holder for code 36874 carrying a list of JyWorldRecommendEntity items and one
 * JyWorldRecommendActivityEntitys object.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyWorldRecommendActivityEntitys;
import com.obdarex.core.process.db.entity.JyWorldRecommendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索热门小组 返回
 */
public class ResponseWorldRecommendPullDataEntity extends ResponseEntity{
    /**
     * 小组列表
     */
    private List<JyWorldRecommendEntity> recommendEntitys = new ArrayList<>();

    /**
     * Starts null, whereas recommendEntitys starts as an empty ArrayList, so a fresh instance
     * returns null here but an empty list from getRecommendEntitys.
     */
    private JyWorldRecommendActivityEntitys activityEntitys;


    public ResponseWorldRecommendPullDataEntity() {
        super(36874);
    }

    public JyWorldRecommendActivityEntitys getActivityEntitys() {
        return activityEntitys;
    }

    public void setActivityEntitys(JyWorldRecommendActivityEntitys activityEntitys) {
        this.activityEntitys = activityEntitys;
    }

    public List<JyWorldRecommendEntity> getRecommendEntitys() {
        return recommendEntitys;
    }

    /**
     * Replaces the list reference outright instead of merging into or copying from the initial
     * ArrayList; null is accepted.
     */
    public void setRecommendEntitys(List<JyWorldRecommendEntity> recommendEntitys) {
        this.recommendEntitys = recommendEntitys;
    }
}
