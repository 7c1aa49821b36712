package com.obdarex.core.process.entity;

import com.obdarex.core.process.httpentity.GroupSettingEntity;

public class ResponseConfigGroupEntity extends ResponseEntity {
	private GroupSettingEntity mGroupSettingEntity;
	
	public ResponseConfigGroupEntity() {		
		super(4105);
	}

	//getter methods
	public GroupSettingEntity getGroupSettingEntity() {
		// Null until setGroupSettingEntity is called. No default settings object is created.
		return mGroupSettingEntity;
	}


	/**
	 * Set the value of groupSettingEntity
	 * @param groupSettingEntity the groupSettingEntity to set
	 */
	public void setGroupSettingEntity(GroupSettingEntity groupSettingEntity) {
		this.mGroupSettingEntity = groupSettingEntity;
	}
	
}
