/*
 * Result holder for code 41006 carrying one JyUser record, which is null until setJyUser stores
 * it.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyUser;

public class ResponseQloveGetUserInfoByUidEntity extends ResponseEntity{

    private JyUser jyUser;

    public JyUser getJyUser() {
        return jyUser;
    }

    public void setJyUser(JyUser jyUser) {
        this.jyUser = jyUser;
    }

    public ResponseQloveGetUserInfoByUidEntity() {
        super(41006);
    }

}
