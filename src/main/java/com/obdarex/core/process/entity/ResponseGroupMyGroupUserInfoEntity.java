/*
 * Carries a result holding long-keyed JyGroup entries and a list of JyGroupUser rows under fixed
 * event id 4126; a producer fills both through the setters, and the getters hand back the stored
 * references, not copies.
 */
package com.obdarex.core.process.entity;

import android.support.v4.util.LongSparseArray;

import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyGroupUser;

import java.util.List;

public class ResponseGroupMyGroupUserInfoEntity extends ResponseEntity{

	private LongSparseArray<JyGroup> groupList;

	private List<JyGroupUser> groupUsers;

	public ResponseGroupMyGroupUserInfoEntity() {
		super(4126);
	}

	public List<JyGroupUser> getGroupUsers() {
		return groupUsers;
	}

	public void setGroupUsers(List<JyGroupUser> groupUsers) {
		this.groupUsers = groupUsers;
	}


	public LongSparseArray<JyGroup> getGroupList() {
		return groupList;
	}

	public void setGroupList(LongSparseArray<JyGroup> groupList) {
		this.groupList = groupList;
	}
}
