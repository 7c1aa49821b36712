/*
 * Result holder for code 40968 carrying a qloveUid and a userCode string.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactUidAddEntity extends ResponseEntity{

    private long qloveUid;
    private String userCode;

    public ResponseQLoveContactUidAddEntity() {
        super(40968);
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.qloveUid = qloveUid;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * The value passed as tarUid is what lands in userCode, and getUserCode returns it unchanged.
     */
    public void setUserCode(String tarUid) {
        this.userCode = tarUid;
    }
}
