/*
 * Holds the reply to modifying tags on an album image: the image sequence and the resulting tag
 * list, with the same shape as the add and delete replies and its own fixed event id.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumTag;

import java.util.List;

public class ResponseAlbumModifyTagEntity extends ResponseEntity{
	
	private long imgSeq;
	private List<JyAlbumTag> tagList;
	
	public ResponseAlbumModifyTagEntity(){
		super(16391);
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
