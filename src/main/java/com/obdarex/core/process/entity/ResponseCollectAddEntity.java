/*
 * Holds the reply to a collect-add request: the favid and a time value, both 0 until their setters
 * run, under a fixed event id.
 */
package com.obdarex.core.process.entity;

public class ResponseCollectAddEntity extends ResponseEntity{
	private long favid;

	private long time;
	
	public ResponseCollectAddEntity(){
		super(36865);
	}

	public long getFavid() {
		return favid;
	}

	public void setFavid(long favid) {
		this.favid = favid;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
