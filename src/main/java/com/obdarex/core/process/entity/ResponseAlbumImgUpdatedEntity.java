/*
 * Holds a notice of updated album photos for a target given by type and id, with a pull type and
 * the photo list.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyAlbumPhoto;

import java.util.ArrayList;
import java.util.List;

public class ResponseAlbumImgUpdatedEntity extends ResponseEntity {
	private int mToType;
	private long mToId;
	private int mPullType;
	private List<JyAlbumPhoto> mAlbumPhotos;
	
	public ResponseAlbumImgUpdatedEntity(){
		super(16389);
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

	public int getPullType() {
		return mPullType;
	}

	public void setPullType(int mPullType) {
		this.mPullType = mPullType;
	}

	/**
	 * Each call builds a fresh ArrayList from the stored list, so callers editing the result leave
	 * this entity unchanged; an unset or null list still comes back as null.
	 */
	public List<JyAlbumPhoto> getAlbumPhotos() {
		return (mAlbumPhotos == null) ? null : new ArrayList<JyAlbumPhoto>(mAlbumPhotos);
	}

	/**
	 * The list is kept by reference, so the setter's caller can still change what later copies
	 * contain.
	 */
	public void setAlbumPhotos(List<JyAlbumPhoto> mAlbumPhotos) {
		this.mAlbumPhotos = mAlbumPhotos;
	}
	
	
}
