/*
 * Result object pairing a long gid with a list of JyGroupUser rows under fixed event id 4098.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupUser;

import java.util.ArrayList;
import java.util.List;

public class ResponseGroupUsersUpdatedEntity extends ResponseEntity {

	private long mGid;

	private List<JyGroupUser> mGroupUsers;

	public ResponseGroupUsersUpdatedEntity() {
		super(4098);
	}

	public long getGid() {
		return mGid;
	}

	public void setGid(long mGid) {
		this.mGid = mGid;
	}

	public List<JyGroupUser> getGroupUsers() {
		// Returns a fresh ArrayList copy, so callers can add or remove entries without touching
		// the stored list; the JyGroupUser objects inside are shared, and null passes through as
		// null.
		return mGroupUsers == null ? null : new ArrayList<JyGroupUser>(mGroupUsers);
	}

	public void setGroupUsers(List<JyGroupUser> mGroupUsers) {
		this.mGroupUsers = mGroupUsers;
	}

}
