/*
 * Adds no fields; its constructor only passes fixed event id 40995 to ResponseEntity.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactBatchUpdateEntity extends ResponseEntity {
	

	public ResponseQLoveContactBatchUpdateEntity() {
		super(40995);
	}
}
