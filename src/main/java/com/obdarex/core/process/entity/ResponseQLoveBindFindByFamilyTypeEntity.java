/*
 * Result object under fixed event id 40996 that pairs a JyQLoveDeviceInfo list with an int
 * familyType; the list getter returns the stored reference, not a copy.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;

import java.util.List;

public class ResponseQLoveBindFindByFamilyTypeEntity extends ResponseEntity {
	
	private List<JyQLoveDeviceInfo> mDataList;
	
	/**
	 * Reads 0 until setFamilyType is called.
	 */
	private int familyType;
	
	public ResponseQLoveBindFindByFamilyTypeEntity() {
        super(40996);
    }

	public int getFamilyType() {
		return familyType;
	}

	public void setFamilyType(int familyType) {
		this.familyType = familyType;
	}

	public List<JyQLoveDeviceInfo> getmDataList() {
		return mDataList;
	}

	public void setmDataList(List<JyQLoveDeviceInfo> mDataList) {
		this.mDataList = mDataList;
	}
	
	
}
