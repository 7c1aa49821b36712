/*
 * Result object under fixed event id 4132 holding a JyGroup list together with a string qloveUid;
 * both stay null until set, and the getters return the stored objects as they are.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroup;

import java.util.List;

public class ResponseGroupQLoveGetGroupsEntity extends ResponseEntity {
	
	private List<JyGroup> mGroups;

	private String qloveUid;

	public ResponseGroupQLoveGetGroupsEntity() {
		super(4132);
	}
	
	public List<JyGroup> getGroups() {
		return mGroups;
	}

	public void setGroups(List<JyGroup> groups) {
		this.mGroups = groups;
	}

	public String getQloveUid() {
		return qloveUid;
	}

	public void setQloveUid(String qloveUid) {
		this.qloveUid = qloveUid;
	}

}
