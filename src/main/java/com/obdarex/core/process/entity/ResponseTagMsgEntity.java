/*
 * Message holder whose code is chosen by the caller rather than fixed, so one class serves any
 * event id passed in; the JyMessage is null until set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyMessage;

public class ResponseTagMsgEntity extends ResponseEntity {

    private JyMessage mMessage;

    public ResponseTagMsgEntity(int eventId) {
        super(eventId);
    }

    public JyMessage getMessage() {
        return mMessage;
    }

    public void setMessage(JyMessage message) {
        mMessage = message;
    }

}
