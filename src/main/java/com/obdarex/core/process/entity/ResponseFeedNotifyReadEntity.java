/*
 * Marks a feed notification read reply, which carries nothing beyond the base fields.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedNotifyReadEntity extends ResponseEntity{
	public ResponseFeedNotifyReadEntity(){
		super(61457);
	}
}
