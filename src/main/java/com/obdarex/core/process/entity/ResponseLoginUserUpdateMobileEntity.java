/*
 * Result object under fixed event id 8199 holding one mobile string; the setter stores whatever
 * string it gets, and the getter returns it, or null before that.
 */
package com.obdarex.core.process.entity;

public class ResponseLoginUserUpdateMobileEntity extends ResponseEntity {
    private String mMobile;

    public ResponseLoginUserUpdateMobileEntity() {
        super(8199);
    }
    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String email) {
        this.mMobile = email;
    }
}
