/*
 * Result object pairing a long gid with a JyGroup under fixed event id 4104; the two are set
 * independently, and nothing here ties the gid to the group it carries.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroup;

/**
 * 群信息被更新
 */
public class ResponseGroupUpdatedEntity extends ResponseEntity {

	private long mGid;

	private JyGroup mGroup;

	public ResponseGroupUpdatedEntity() {
		super(4104);
	}

	public long getGid() {
		return mGid;
	}

	public void setGid(long mGid) {
		this.mGid = mGid;
	}

	public JyGroup getGroup() {
		return mGroup;
	}

	public void setGroup(JyGroup group) {
		this.mGroup = group;
	}
}
