/*
 * Marks a generic error reply with its own fixed event id and no extra fields.
 */
package com.obdarex.core.process.entity;

public class ResponseCommonErrorEntity extends ResponseEntity{
	public ResponseCommonErrorEntity() {
		super(2);
	}
}
