/*
 * Request with id 131076 holding a device id, mobile, smscode, country code and uid in its own
 * fields. getMobile, getCountryCode and getUid override the base versions, so values put in the
 * Bundle under key_mobile, key_country or key_uid are ignored through these getters. getDeviceId
 * and getSmscode exist only here.
 */
package com.obdarex.core.process.entity;

public class RequestLoginUserUpdateMobileEntity extends RequestEntity {

    private String mDeviceId;
    private String mMobile;
    private String mSmscode;
    private String mCountryCode;
    private long mUid;

    public RequestLoginUserUpdateMobileEntity() {
        super(131076);
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    @Override
    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getSmscode() {
        return mSmscode;
    }

    public void setSmscode(String smscode) {
        this.mSmscode = smscode;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    @Override
    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }
}
