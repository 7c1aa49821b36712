/*
 * Result object holding a JyGroupTag list under fixed event id 4125; the getter returns the same
 * list that was set, or null before that.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupTag;

import java.util.List;

public class ResponseGroupTagListEntity extends ResponseEntity{
	private List<JyGroupTag> tagList;

	public ResponseGroupTagListEntity() {
		super(4125);
	}

	public List<JyGroupTag> getTagList() {
		return tagList;
	}

	public void setTagList(List<JyGroupTag> tagList) {
		this.tagList = tagList;
	}
}
