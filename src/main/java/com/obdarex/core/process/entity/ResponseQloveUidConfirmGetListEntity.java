/*
 * Wraps the notification list of a uid-confirmation query; the list is the same object passed in
 * and stays null, not empty, when setNotifications was never called, so readers have to test for
 * null.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQloveNotification;

import java.util.List;

/**
 * Response entity with event id 40999 carrying the uid confirmations.
 */
public class ResponseQloveUidConfirmGetListEntity extends ResponseEntity {

    private List<JyQloveNotification> mNotifications;

    public ResponseQloveUidConfirmGetListEntity() {
        super(40999);
    }

    public List<JyQloveNotification> getNotifications() {
        return mNotifications;
    }

    public void setNotifications(List<JyQloveNotification> notifications) {
        this.mNotifications = notifications;
    }
}
