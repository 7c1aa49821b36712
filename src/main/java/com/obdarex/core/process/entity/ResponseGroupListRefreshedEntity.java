/*
 * Carries a list of Long gids under the fixed code 4119, stored and returned by reference and null
 * until set.
 */
package com.obdarex.core.process.entity;

import java.util.List;

public class ResponseGroupListRefreshedEntity extends ResponseEntity {

    private List<Long> mGids;

    public ResponseGroupListRefreshedEntity() {
        super(4119);
    }

    public List<Long> getGids() {
        return mGids;
    }

    public void setGids(List<Long> mGids) {
        this.mGids = mGids;
    }
}
