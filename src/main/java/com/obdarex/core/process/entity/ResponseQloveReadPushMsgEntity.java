/*
 * Has no fields; the code 41004 passed to ResponseEntity is its whole content.
 */
package com.obdarex.core.process.entity;

public class ResponseQloveReadPushMsgEntity extends ResponseEntity{

    public ResponseQloveReadPushMsgEntity() {
        super(41004);
    }
}
