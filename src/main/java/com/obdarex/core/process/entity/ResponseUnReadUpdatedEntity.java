/*
 * Result holder for code 57345 carrying a list of JyUnRead records; the list starts null and is
 * stored by reference.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyUnRead;

import java.util.List;

public class ResponseUnReadUpdatedEntity extends ResponseEntity {

    private List<JyUnRead> mUnRead;

    public List<JyUnRead> getUnRead() {
        return mUnRead;
    }

    public void setUnRead(List<JyUnRead> unRead) {
        mUnRead = unRead;
    }

    public ResponseUnReadUpdatedEntity() {
        super(57345);
    }

}
