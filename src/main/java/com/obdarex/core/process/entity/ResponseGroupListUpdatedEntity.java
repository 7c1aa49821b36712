/*
 * Wraps a list of JyGroup rows under the fixed code 4097.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroup;

import java.util.ArrayList;
import java.util.List;

public class ResponseGroupListUpdatedEntity extends ResponseEntity {

    private List<JyGroup> mGroups;

    public ResponseGroupListUpdatedEntity() {
        super(4097);
    }

    public List<JyGroup> getGroups() {
        // Returns null when unset, otherwise a shallow copy, so edits to the result leave the
        // stored list untouched while the JyGroup objects stay shared.
        return mGroups == null ? null : new ArrayList<>(mGroups);
    }

    public void setGroups(List<JyGroup> mGroups) {
        this.mGroups = mGroups;
    }
}
