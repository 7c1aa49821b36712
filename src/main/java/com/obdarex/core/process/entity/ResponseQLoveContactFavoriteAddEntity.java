/*
 * Adds no fields; its constructor only passes fixed event id 40988 to ResponseEntity.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactFavoriteAddEntity extends ResponseEntity {
	
	
	public ResponseQLoveContactFavoriteAddEntity() {
		super(40988);
	}

}
