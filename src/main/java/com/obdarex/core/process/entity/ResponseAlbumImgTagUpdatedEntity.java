/*
 * Holds a notice that an album image's tags changed, naming the target by type and id plus the
 * image sequence and its tag list.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumTag;

import java.util.List;

public class ResponseAlbumImgTagUpdatedEntity extends ResponseEntity{
	private int mToType;
	private long mToId;
	private long mImgSeq;
	private List<JyAlbumTag> mAlbumTags;

	/**
	 * The event id is fixed here, so every instance reports the same id through getEventId; the
	 * target fields stay 0 and the list stays null until set.
	 */
	public ResponseAlbumImgTagUpdatedEntity(){
		super(16388);
	}

	public int getToType() {
		return mToType;
	}

	public void setToType(int mToType) {
		this.mToType = mToType;
	}

	public long getToId() {
		return mToId;
	}

	public void setToId(long mToId) {
		this.mToId = mToId;
	}

	public long getImgSeq() {
		return mImgSeq;
	}

	public void setImgSeq(long mImgSeq) {
		this.mImgSeq = mImgSeq;
	}

	public List<JyAlbumTag> getAlbumTags() {
		return mAlbumTags;
	}

	public void setAlbumTags(List<JyAlbumTag> mAlbumTags) {
		this.mAlbumTags = mAlbumTags;
	}
}
