/*
 * Adds no fields; its constructor only passes fixed event id 41003 to ResponseEntity.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactFavoritePositionEntity extends ResponseEntity {
	
	
	public ResponseQLoveContactFavoritePositionEntity() {
		super(41003);
	}
	

}
