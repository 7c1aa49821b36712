/*
 * Holds feed notifications grouped by a long key, each key mapping to a list of JyFeedNotify
 * records.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedNotify;

import java.util.LinkedHashMap;
import java.util.List;

public class ResponseFeedAllNoticeEntity extends ResponseEntity{
    private LinkedHashMap<Long, List<JyFeedNotify>> notifyMap;

    public ResponseFeedAllNoticeEntity(){
        super(61461);
    }

    public LinkedHashMap<Long, List<JyFeedNotify>> getNotifyMap() {
        return notifyMap;
    }

    /**
     * Keeping a LinkedHashMap type preserves the insertion order of the keys for whoever iterates
     * the map.
     */
    public void setNotifyMap(LinkedHashMap<Long, List<JyFeedNotify>> notifyMap) {
        this.notifyMap = notifyMap;
    }
}
