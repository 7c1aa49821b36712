package com.obdarex.qcall.voip.openvcall.model;

/**
 * One in-channel text message and the user it came from.
 */
public class Message {
    /**
     * Both fields are final, so a message never changes after construction.
     */
    private final User mSender;
    private final String mContent;

    public Message(User sender, String content) {
        mSender = sender;
        mContent = content;
    }

    public User getSender() {
        return mSender;
    }

    public String getContent() {
        return mContent;
    }
}
