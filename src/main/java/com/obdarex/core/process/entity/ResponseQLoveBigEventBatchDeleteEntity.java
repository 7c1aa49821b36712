/*
 * Response entity built with the fixed id 41001 and no fields of its own.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.entity.ResponseEntity;

//批量清理大事件
public class ResponseQLoveBigEventBatchDeleteEntity extends ResponseEntity {

	public ResponseQLoveBigEventBatchDeleteEntity() {
		super(41001);
	}

}
