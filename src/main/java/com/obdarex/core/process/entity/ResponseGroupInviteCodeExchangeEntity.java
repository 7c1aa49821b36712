/*
 * Pairs a code string with a JyInviteCodeExchangeInfo object under the fixed code 4134 passed to
 * ResponseEntity.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyInviteCodeExchangeInfo;

public class ResponseGroupInviteCodeExchangeEntity extends ResponseEntity {

    private String code;
    /**
     * Null until setExchangeInfo runs, as is the code string; neither is checked against the
     * other.
     */
    private JyInviteCodeExchangeInfo exchangeInfo;

    public ResponseGroupInviteCodeExchangeEntity() {
        super(4134);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public JyInviteCodeExchangeInfo getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(JyInviteCodeExchangeInfo exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }
}
