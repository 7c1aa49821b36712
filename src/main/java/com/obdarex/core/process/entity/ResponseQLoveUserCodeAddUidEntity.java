/*
 * Response entity built with the fixed id 40998, adding no fields.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.entity.ResponseEntity;

public class ResponseQLoveUserCodeAddUidEntity extends ResponseEntity {

	public ResponseQLoveUserCodeAddUidEntity() {
		super(40998);
	}

}
