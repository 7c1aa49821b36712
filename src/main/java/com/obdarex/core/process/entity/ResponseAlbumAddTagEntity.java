/*
 * Holds the reply to adding tags to an album image: which image sequence the change applies to and
 * the resulting tag list, under a fixed event id.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumTag;

import java.util.List;

public class ResponseAlbumAddTagEntity extends ResponseEntity{
	
	private long imgSeq;
	private List<JyAlbumTag> tagList;
	
	public ResponseAlbumAddTagEntity(){
		super(16385);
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
