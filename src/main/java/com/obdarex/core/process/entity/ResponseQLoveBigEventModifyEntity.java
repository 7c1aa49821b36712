/*
 * Result object under fixed event id 40976 holding a single guid string, null until setGuid is
 * called.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveBigEventModifyEntity extends ResponseEntity {
	private String guid;
	
	public ResponseQLoveBigEventModifyEntity() {
		super(40976);
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
