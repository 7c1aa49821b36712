/*
 * Request entity that carries one GroupSettingEntity, null until setGroupSettingEntity is called.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.httpentity.GroupSettingEntity;

public class RequestConfigGroupEntity extends RequestEntity {

    private GroupSettingEntity mGroupSettingEntity;

    public RequestConfigGroupEntity() {
        // Each instance passes the same fixed request id, 65544, to RequestEntity.
        super(65544);
    }

	public GroupSettingEntity getGroupSettingEntity() {
		return mGroupSettingEntity;
	}

	public void setGroupSettingEntity(GroupSettingEntity groupSettingEntity) {
		this.mGroupSettingEntity = groupSettingEntity;
	}

    
}
