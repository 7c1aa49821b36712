/*
 * Holds the reply to deleting tags from an album image. It pairs the image sequence with a tag
 * list, has the same fields as the add-tag reply, and passes its own fixed event id.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumTag;

import java.util.List;

public class ResponseAlbumDelTagEntity extends ResponseEntity{
	
	private long imgSeq;
	private List<JyAlbumTag> tagList;
	
	public ResponseAlbumDelTagEntity(){
		super(16390);
	}

	public long getImgSeq() {
		return imgSeq;
	}

	public void setImgSeq(long imgSeq) {
		this.imgSeq = imgSeq;
	}

	public List<JyAlbumTag> getTagList() {
		return tagList;
	}

	public void setTagList(List<JyAlbumTag> tagList) {
		this.tagList = tagList;
	}
	
}
