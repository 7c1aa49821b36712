package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupTag;
import com.obdarex.core.process.db.entity.JyWorldTop;

import java.util.List;

/**
 * Response entity with event id 36870 carrying a top list and its tags; id is the list asked for.
 */
public class ResponseWorldTopListEntity extends ResponseEntity {

    private List<JyWorldTop> mTopList;

    private List<JyGroupTag> mTagList;

    /**
     * The id of the list that was asked for; 0 until setId is called. It is set apart from both
     * lists, and nothing here checks that the tags belong to the top list.
     */
    private long mId;

    public ResponseWorldTopListEntity() {
        super(36870);
    }

    public List<JyWorldTop> getTopList() {
        return mTopList;
    }

    public void setTopList(List<JyWorldTop> topList) {
        this.mTopList = topList;
    }

    public List<JyGroupTag> getTagList() {
        return mTagList;
    }

    public void setTagList(List<JyGroupTag> tagList) {
        this.mTagList = tagList;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }
}
