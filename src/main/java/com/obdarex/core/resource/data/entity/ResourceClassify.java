/*
 * Holds a resource category in the form the rest of the app uses, together with its list of
 * ResourceBaseItem entries. It is filled from outside, for example by
 * JyResourceClassify.convert2ResourceClassify, and items are merged in through addResourceItems,
 * which keeps the list sorted. ResourceClassifyComparator orders categories by orderId, then
 * newest first, and getSmallResLocalPath asks ResourceManager where the small resource lives on
 * disk.
 */
package com.obdarex.core.resource.data.entity;

import android.text.TextUtils;

import com.obdarex.core.resource.ResourceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ResourceClassify implements Serializable {
	private long id;
	private String mResourceClassifyName;
	private int type;
	private int subType;
	private int status;

	private long zipResId;
	private String zipUrl;

	private long smallResId;
	private String smallResName;
	private String smallUrl;
	private String smallResLocalFileName;

	private int orderId;
	private long publishTime;
	private long createTime;
	private long updateTime;

	private String data;//业务相关数据

	/**
	 * Starts as an empty list, but setResource and setmResource can replace it with null;
	 * addResourceItems recreates it in that case. Both getters return this same live list, not a
	 * copy.
	 */
	private List<ResourceBaseItem> mResource = new ArrayList<>();

	/**
	 * Named constants for values of the type field.
	 */
	public static class ResourceType {
		public static final int PIC = 4;
		public static final int MOOD = 5;
		public static final int GIF = 6;
		public static final int MUSIC = 8;
	}

	// orderId ascending, then createTime and id descending
	public static Comparator<ResourceClassify> ResourceClassifyComparator = new Comparator<ResourceClassify>() {

		// Worked example: orderId 1 vs 2 gives -1, so lhs sorts first; with equal orderId,
		// createTime 200 vs 100 gives -1, so the newer one sorts first; only when both tie does
		// the larger id come first. The differences are used only for their sign.
		@Override
		public int compare(ResourceClassify lhs, ResourceClassify rhs) {
			int ret_code = 0;
			long result;

			if ((result = lhs.orderId - rhs.orderId) > 0) {
				ret_code = 1;
			} else if (result < 0) {
				ret_code = -1;
			} else {
				if ((result = lhs.createTime - rhs.createTime) > 0) {
					ret_code = -1;
				} else if (result < 0) {
					ret_code = 1;
				} else {
					if ((result = lhs.id - rhs.id) > 0) {
						ret_code = -1;
					} else if (result < 0) {
						ret_code = 1;
					} else {
						ret_code = 0;
					}
				}
			}

			return ret_code;
		}
	};

	public String getResourceClassifyName() {
		return mResourceClassifyName;
	}

	public void setResourceClassifyName(String _mResourceClassifyName) {
		this.mResourceClassifyName = _mResourceClassifyName;
	}

	public List<ResourceBaseItem> getResource() {
		return mResource;
	}

	public void setResource(List<ResourceBaseItem> mResource) {
		this.mResource = mResource;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getZipUrl() {
		return zipUrl;
	}

	public void setZipUrl(String zipUrl) {
		this.zipUrl = zipUrl;
	}

	public List<ResourceBaseItem> getmResource() {
		return mResource;
	}

	public void setmResource(List<ResourceBaseItem> mResource) {
		this.mResource = mResource;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getZipResId() {
		return zipResId;
	}

	public void setZipResId(long zipResId) {
		this.zipResId = zipResId;
	}

	public long getSmallResId() {
		return smallResId;
	}

	public void setSmallResId(long smallResId) {
		this.smallResId = smallResId;
	}

	public String getSmallResName() {
		return smallResName;
	}

	public void setSmallResName(String smallResName) {
		this.smallResName = smallResName;
	}

	public String getSmallUrl() {
		return smallUrl;
	}

	public void setSmallUrl(String smallUrl) {
		this.smallUrl = smallUrl;
	}

	public String getSmallResLocalFileName() {
		return smallResLocalFileName;
	}

	public void setSmallResLocalFileName(String smallResLocalFileName) {
		this.smallResLocalFileName = smallResLocalFileName;
	}

	/**
	 * The result is ResourceManager's path for type, id and smallUrl in either branch;
	 * smallResLocalFileName itself is not passed, only checked.
	 */
	public String getSmallResLocalPath() {
		String localPath = "";
		if (!TextUtils.isEmpty(smallResLocalFileName)) {
			localPath = ResourceManager.getResourceLocalPath(type, id, smallUrl);
		} else {
			localPath = ResourceManager.getResourceLocalPath(type, id, smallUrl);
		}

		return localPath;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Null or empty input changes nothing. Otherwise the items are appended and the whole list,
	 * old and new entries, is re-sorted with ResourceBaseItem.ResourceItemComparator, so the list
	 * stays in that order after every call; duplicates are not removed.
	 */
	public void addResourceItems(List<ResourceBaseItem> items) {
		if (items != null && !items.isEmpty()) {
			if (mResource == null) {
				mResource = new ArrayList<>();
			}
			mResource.addAll(items);
			Collections.sort(mResource, ResourceBaseItem.ResourceItemComparator);
		}
	}

	/**
	 * Equality depends only on id, as in JyResourceClassify, so a converted category equals
	 * another with the same id regardless of its items.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		if ( obj instanceof ResourceClassify) {
			ResourceClassify classify = (ResourceClassify)obj;
			ret = id == classify.getId() ? true : false;
		}

		return ret;
	}

	/**
	 * Prints the item list recursively and ends with a newline.
	 */
	@Override
	public String toString() {
		return "ResourceClassify{" +
				"id=" + id +
				", mResourceClassifyName='" + mResourceClassifyName + '\'' +
				", type=" + type +
				", subType=" + subType +
				", status=" + status +
				", zipResId=" + zipResId +
				", zipUrl='" + zipUrl + '\'' +
				", smallResId=" + smallResId +
				", smallResName='" + smallResName + '\'' +
				", smallUrl='" + smallUrl + '\'' +
				", smallResLocalFileName='" + smallResLocalFileName + '\'' +
				", orderId=" + orderId +
				", publishTime=" + publishTime +
				", createTime=" + createTime +
				", updateTime=" + updateTime +
				", data='" + data + '\'' +
				", mResource=" + mResource +
				"}\n";
	}
}
