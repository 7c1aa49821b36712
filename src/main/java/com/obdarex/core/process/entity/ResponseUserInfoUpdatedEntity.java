/*
 * Result holder for code 8193 carrying a LongSparseArray of JyUser records keyed by long.
 */
package com.obdarex.core.process.entity;

import android.support.v4.util.LongSparseArray;

import com.obdarex.core.process.db.entity.JyUser;

public class ResponseUserInfoUpdatedEntity extends ResponseEntity {

    private LongSparseArray<JyUser> mUpdatedUsersInfo;

    public LongSparseArray<JyUser> getUpdatedUsersInfo() {
        return mUpdatedUsersInfo;
    }

    /**
     * Keeps the given array reference; passing null clears it, and getUpdatedUsersInfo then
     * returns null.
     */
    public void setUpdatedUsersInfo(LongSparseArray<JyUser> updatedUsersInfo) {
        mUpdatedUsersInfo = updatedUsersInfo;
    }

    public ResponseUserInfoUpdatedEntity() {
        super(8193);
    }
}
