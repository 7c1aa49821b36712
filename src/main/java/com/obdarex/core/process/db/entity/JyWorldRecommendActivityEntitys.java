/*
 * Bundles a list of JyWorldActivityEntity as one WorldRecommendBaseEntity, so it can stand beside
 * JyWorldRecommendEntity items and carries the inherited uiType.
 */
package com.obdarex.core.process.db.entity;

import java.util.List;

public class JyWorldRecommendActivityEntitys extends WorldRecommendBaseEntity {
    private static final long serialVersionUID = 344797834566850377L;
    private List<JyWorldActivityEntity> activityList;

    public JyWorldRecommendActivityEntitys(List<JyWorldActivityEntity> list) {
        // Keeps the caller's list itself, so later changes to that list show through
        // getActivityList.
        this.activityList = list;
    }

    public List<JyWorldActivityEntity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<JyWorldActivityEntity> activityList) {
        this.activityList = activityList;
    }
}
