/*
 * Adds no fields; its constructor only passes fixed event id 40987 to ResponseEntity.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactDeleteBatchEntity extends ResponseEntity {
	
	
	public ResponseQLoveContactDeleteBatchEntity() {
		super(40987);
	}

}
