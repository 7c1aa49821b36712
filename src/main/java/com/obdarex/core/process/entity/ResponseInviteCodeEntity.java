package com.obdarex.core.process.entity;

/**
 * Response entity with event id 4102 echoing the invite code that was sent.
 */
public class ResponseInviteCodeEntity extends ResponseEntity {

    /**
     * Null until setCode is called; the code is kept as a String.
     */
    private String mCode;

    public ResponseInviteCodeEntity() {
        super(4102);
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }
}
