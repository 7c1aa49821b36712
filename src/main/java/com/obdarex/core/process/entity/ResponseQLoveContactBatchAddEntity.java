/*
 * Adds no fields; its constructor only passes fixed event id 40994 to ResponseEntity.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactBatchAddEntity extends ResponseEntity {
	

	public ResponseQLoveContactBatchAddEntity() {
		super(40994);
	}

}
