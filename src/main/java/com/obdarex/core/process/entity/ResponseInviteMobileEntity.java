/*
 * Result object holding one mobile-number string under fixed event id 4100; getMobile returns null
 * until setMobile runs.
 */
package com.obdarex.core.process.entity;

public class ResponseInviteMobileEntity extends ResponseEntity {
    private String mMobile;

    public ResponseInviteMobileEntity() {
        super(4100);
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }
}
