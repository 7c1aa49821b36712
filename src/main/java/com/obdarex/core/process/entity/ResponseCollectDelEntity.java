/*
 * Holds the reply to a collect-delete request, carrying only the favid, which stays 0 until set.
 */
package com.obdarex.core.process.entity;

public class ResponseCollectDelEntity extends ResponseEntity{
	private long favid;

	public ResponseCollectDelEntity(){
		super(36866);
	}

	public long getFavid() {
		return favid;
	}

	public void setFavid(long favid) {
		this.favid = favid;
	}
}
