/*
 * Result object under fixed event id 40977 that carries one guid string, null until setGuid is
 * called.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveBigEventDeleteEntity extends ResponseEntity {
	private String guid;
	
	public ResponseQLoveBigEventDeleteEntity() {
		super(40977);
	}
	
	public String getGuid() {
		return guid;
	}
	
	public void setGuid(String guid) {
		this.guid = guid;
	}
}
