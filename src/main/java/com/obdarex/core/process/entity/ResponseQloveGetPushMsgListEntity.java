/*
 * Response entity built with the fixed id 41002 that carries a list of system notifications
 * through a plain getter and setter. The list stays null until it is set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.httputils.JyQloveSysNotification;
import com.obdarex.core.process.entity.ResponseEntity;

import java.util.List;

public class ResponseQloveGetPushMsgListEntity extends ResponseEntity {
	
	
	private List<JyQloveSysNotification> notifications;

	public ResponseQloveGetPushMsgListEntity() {
		super(41002);
	}
	
	
	public List<JyQloveSysNotification> getNotifications() {
		return notifications;
	}


	public void setNotifications(List<JyQloveSysNotification> notifications) {
		this.notifications = notifications;
	}
	
	
}
