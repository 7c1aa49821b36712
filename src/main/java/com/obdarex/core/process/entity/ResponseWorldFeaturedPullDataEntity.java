/*
 * Result holder for code 36872 bundling a page number, a list of JyFeedAllEntity items, one
 * JyWorldActivityEntitys object and a list of group choices. None of the fields has an
 * initializer, so page reads 0 and the rest null until set, and each setter keeps the reference it
 * is given.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;
import com.obdarex.core.process.db.entity.JyWorldActivityEntitys;
import com.obdarex.core.process.db.entity.JyWorldSubGroupChoicesEntity;

import java.util.List;

public class ResponseWorldFeaturedPullDataEntity extends ResponseEntity{
    private int page;
    private List<JyFeedAllEntity> dataList;
    private JyWorldActivityEntitys activityEntity;
    /**
     * 推荐小组列表
     */
    private List<JyWorldSubGroupChoicesEntity> groupChoicesList;
    public ResponseWorldFeaturedPullDataEntity() {
        super(36872);
    }

    public int getPage() {
        return page;
    }

    /**
     * Takes any int; nothing here checks that the page is positive or that it matches dataList.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public List<JyFeedAllEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<JyFeedAllEntity> dataList) {
        this.dataList = dataList;
    }

    public JyWorldActivityEntitys getActivityEntity() {
        return activityEntity;
    }

    public void setActivityEntity(JyWorldActivityEntitys activityEntity) {
        this.activityEntity = activityEntity;
    }

    public List<JyWorldSubGroupChoicesEntity> getGroupChoicesList() {
        return groupChoicesList;
    }

    public void setGroupChoicesList(List<JyWorldSubGroupChoicesEntity> groupChoicesList) {
        this.groupChoicesList = groupChoicesList;
    }
}
