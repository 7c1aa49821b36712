/*
 * Request with id 196609 carrying one JyMessage, a list of JyMessage and two flags, share and
 * in-call. getMessage overrides the base version, so the Bundle's key_message entry is not read
 * for this type.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyMessage;

import java.util.List;

public class RequestSendMsgEntity extends RequestEntity {

    private JyMessage mMessage;
    private List<JyMessage> mMessages;
    private boolean mIsShare;
    /**
     * Starts false; the setter for it is named setIsIncalling.
     */
    private boolean isIncalling = false;

    public boolean isIncalling() {
        return isIncalling;
    }

    public void setIsIncalling(boolean isIncalling) {
        this.isIncalling = isIncalling;
    }

    public RequestSendMsgEntity() {
        super(196609);
    }

    @Override
    public JyMessage getMessage() {
        return mMessage;
    }

    public void setMessage(JyMessage message) {
        this.mMessage = message;
    }

    /**
     * Null until setMessages is called and kept by reference, so later edits to the list show
     * here.
     */
    public List<JyMessage> getMessages() {
        return mMessages;
    }

    public void setMessages(List<JyMessage> messages) {
        this.mMessages = messages;
    }

    public boolean getIsShare() {
        return mIsShare;
    }

    public void setIsShare(boolean isShare) {
        this.mIsShare = isShare;
    }
}
