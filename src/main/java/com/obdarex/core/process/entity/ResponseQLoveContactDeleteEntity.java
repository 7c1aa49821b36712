/*
 * Result object under fixed event id 40972 holding one guid string, which stays null until setGuid
 * is called.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactDeleteEntity extends ResponseEntity {
	private String guid;
	
	public ResponseQLoveContactDeleteEntity() {
		super(40972);
	}
	
	public String getGuid() {
		return guid;
	}
	
	public void setGuid(String guid) {
		this.guid = guid;
	}
}
