/*
 * Bundles a list of JyWorldActivityEntity as one JyFeedBaseEntity, so the whole list can be used
 * wherever a single feed entity is accepted.
 */
package com.obdarex.core.process.db.entity;

import java.util.List;

public class JyWorldActivityEntitys extends JyFeedBaseEntity {
    private static final long serialVersionUID = 844749734566850377L;
    private List<JyWorldActivityEntity> activityList;

    public JyWorldActivityEntitys(List<JyWorldActivityEntity> list) {
        // Stores the given list itself, not a copy.
        this.activityList = list;
    }

    public List<JyWorldActivityEntity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<JyWorldActivityEntity> activityList) {
        this.activityList = activityList;
    }
}
