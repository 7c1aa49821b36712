/*
 * Holds one resource category as parsed from a JSON object, including three optional attached
 * resources (small, big, zip) that arrive as nested JSON strings. parseResourceClassify fills
 * every field through the setters, and the three resource-data setters immediately parse their
 * strings into JyResourceItem objects, so those items exist only when a string was set through a
 * setter. The parsed category is then turned into a ResourceClassify or a ResourceBaseItem, which
 * copy different subsets of the fields and derive local file names through ResourceManager. Child
 * categories can be collected in resources via addJyResourceClassify.
 */
package com.obdarex.core.resource.data.entity;

import android.text.TextUtils;

import com.obdarex.core.resource.ResourceManager;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JyResourceClassify implements Serializable {
	private static final long serialVersionUID = -7182119827769464692L;

	private long id;
	private String name;
	private String description;
	private int type;
	private int subType;
	private int status;
	private int orderId;//排序ID

	private long pid;

	private long smallResId;
	private long bigResId;
	private long zipResId;

	private int isZipNode;//标识该节点可作为特殊的压缩包

	private String smallResData;
	private String bigResData;
	private String zipResData;

	private long createTime;
	private long updateTime;
	private long publishTime;

	private String data;//业务相关数据

	private JyResourceItem smallResource;
	private JyResourceItem bigResource;
	private JyResourceItem zipResource;

	/**
	 * Stays null until the first addJyResourceClassify or setResources call.
	 */
	private List<JyResourceClassify> resources;//叶子资源分类

	/**
	 * Returns null for a null input; otherwise every missing key falls back to the opt defaults (0
	 * for numbers), and string fields go through JsonUtils.jsonObjOptString. The id and the three
	 * time fields are read with optLong, while pid and the three resource ids are read with optInt
	 * and widened to long.
	 */
	public static JyResourceClassify parseResourceClassify(JSONObject category) {
		JyResourceClassify classify = null;
		if (category != null) {
			classify = new JyResourceClassify();
			classify.setId(category.optLong("id"));
			classify.setName(JsonUtils.jsonObjOptString(category, "name"));
			classify.setDescription(JsonUtils.jsonObjOptString(category, "description"));
			classify.setType(category.optInt("type"));
			classify.setSubType(category.optInt("subType"));
			classify.setStatus(category.optInt("status"));
			classify.setOrderId(category.optInt("orderId"));

			classify.setPid(category.optInt("pid"));

			classify.setSmallResId(category.optInt("smallResId"));
			classify.setBigResId(category.optInt("bigResId"));
			classify.setZipResId(category.optInt("zipResId"));

			classify.setIsZipNode(category.optInt("isZipNode"));

			// Calling these setters also parses the nested JSON into smallResource, bigResource
			// and zipResource, so this step is what populates the items that the convert methods
			// read.
			classify.setSmallResData(JsonUtils.jsonObjOptString(category, "smallResource"));
			classify.setBigResData(JsonUtils.jsonObjOptString(category, "bigResource"));
			classify.setZipResData(JsonUtils.jsonObjOptString(category, "zipResource"));

			classify.setCreateTime(category.optLong("createTime"));
			classify.setUpdateTime(category.optLong("updateTime"));
			classify.setPublishTime(category.optLong("publishTime"));

			classify.setData(JsonUtils.jsonObjOptString(category, "data"));
		}

		return classify;
	}

	/**
	 * Copies id, name, type, status, order and times into a ResourceClassify; description, pid and
	 * the big resource are not carried over. Any exception during the copy is printed and turns
	 * the result into null, so callers must handle a null return.
	 */
	public ResourceClassify convert2ResourceClassify() {
		ResourceClassify classify = null;
		try {
			classify = new ResourceClassify();

			classify.setId(getId());
			classify.setResourceClassifyName(getName());

			classify.setType(getType());
			classify.setSubType(getSubType());
			classify.setStatus(getStatus());

			classify.setPublishTime(getPublishTime());
			classify.setCreateTime(getCreateTime());
			classify.setUpdateTime(getUpdateTime());
			classify.setOrderId(getOrderId());

			// Small resource fields are set only when the nested JSON parsed into an item;
			// otherwise they keep ResourceClassify's defaults. The local file name is derived from
			// the id and URL just copied, so those two setters must run first.
			if (smallResource != null) {
				classify.setSmallResId(smallResource.getId());
				classify.setSmallResName(smallResource.getName());

				classify.setSmallUrl(smallResource.getUrl());

				classify.setSmallResLocalFileName(
						ResourceManager.getResourceLocalFileName(classify.getSmallResId(), classify.getSmallUrl()));
			}

			// The zip id comes from this object's zipResId field (the JSON "zipResId" key), while
			// the URL comes from the parsed zipResource item.
			if (zipResource != null) {
				classify.setZipResId(zipResId);
				classify.setZipUrl(zipResource.getUrl());
			}

			classify.setData(getData());

		} catch (Exception e) {
			e.printStackTrace();
			classify = null;
		}

		return classify;
	}

	/**
	 * Maps this category onto a ResourceBaseItem, with pid becoming the item's classifyId; the zip
	 * resource is not carried over. As with convert2ResourceClassify, any exception yields null.
	 */
	public ResourceBaseItem convert2ResourceBaseItem() {
		ResourceBaseItem item = null;
		try {
			item = new ResourceBaseItem();

			item.setId(getId());
			item.setName(getName());
			item.setDescription(getDescription());

			item.setResourceType(getType());
			item.setSubType(getSubType());

			item.setStatus(getStatus());

			item.setClassifyId(getPid());

			item.setPublishTime(getPublishTime());
			item.setCreateTime(getCreateTime());
			item.setUpdateTime(getUpdateTime());
			item.setOrderId(getOrderId());

			// Each of the small and big blocks runs only when its nested item exists; the local
			// file name is computed from the id and URL set just above, so their order matters.
			if (smallResource != null) {
				item.setSmallResId(smallResource.getId());

				item.setSmallUrl(smallResource.getUrl());

				item.setSmallLocalFileName(ResourceManager.getResourceLocalFileName(item.getSmallResId(), item.getSmallUrl()));
			}

			if (bigResource != null) {
				item.setBigResId(bigResource.getId());

				item.setBigUrl(bigResource.getUrl());

				item.setBigLocalFileName(ResourceManager.getResourceLocalFileName(item.getBigResId(), item.getBigUrl()));
			}

			item.setData(getData());
		} catch (Exception e) {
			e.printStackTrace();
			item = null;
		}

		return item;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public long getSmallResId() {
		return smallResId;
	}

	public void setSmallResId(long smallResId) {
		this.smallResId = smallResId;
	}

	public long getBigResId() {
		return bigResId;
	}

	public void setBigResId(long bigResId) {
		this.bigResId = bigResId;
	}

	public long getZipResId() {
		return zipResId;
	}

	public void setZipResId(long zipResId) {
		this.zipResId = zipResId;
	}

	public int getIsZipNode() {
		return isZipNode;
	}

	public void setIsZipNode(int isZipNode) {
		this.isZipNode = isZipNode;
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

	public long getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public JyResourceItem getSmallResource() {
		return smallResource;
	}

	public void setSmallResource(JyResourceItem smallResource) {
		this.smallResource = smallResource;
	}

	public JyResourceItem getBigResource() {
		return bigResource;
	}

	public void setBigResource(JyResourceItem bigResource) {
		this.bigResource = bigResource;
	}

	public JyResourceItem getZipResource() {
		return zipResource;
	}

	public void setZipResource(JyResourceItem zipResource) {
		this.zipResource = zipResource;
	}

	public List<JyResourceClassify> getResources() {
		return resources;
	}

	public void setResources(List<JyResourceClassify> resources) {
		this.resources = resources;
	}

	public String getSmallResData() {
		return smallResData;
	}

	/**
	 * Stores the raw string first and then, if it is non-empty, parses it into smallResource;
	 * malformed JSON is only printed, leaving the raw string stored and smallResource at whatever
	 * it held before. A null or empty string also leaves smallResource unchanged rather than
	 * clearing it.
	 */
	public void setSmallResData(String smallResData) {

		this.smallResData = smallResData;
		try {
			if (!TextUtils.isEmpty(this.smallResData)) {
				setSmallResource(JyResourceItem.parseResourceItem(new JSONObject(this.smallResData)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getBigResData() {
		return bigResData;
	}

	/**
	 * Same pattern as setSmallResData, feeding bigResource, which convert2ResourceBaseItem reads.
	 */
	public void setBigResData(String bigResData) {
		this.bigResData = bigResData;
		try {
			if (!TextUtils.isEmpty(this.bigResData)) {
				setBigResource(JyResourceItem.parseResourceItem(new JSONObject(this.bigResData)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getZipResData() {
		return zipResData;
	}

	/**
	 * Same pattern as setSmallResData, feeding zipResource, which convert2ResourceClassify reads
	 * for the zip URL.
	 */
	public void setZipResData(String zipResData) {
		this.zipResData = zipResData;
		try {
			if (!TextUtils.isEmpty(this.zipResData)) {
				setZipResource(JyResourceItem.parseResourceItem(new JSONObject(this.zipResData)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the child list on first use, then appends; duplicates and null entries are appended
	 * as given.
	 */
	public void addJyResourceClassify(JyResourceClassify resourceClassify) {
		if (resources == null) {
			resources = new ArrayList<>();
		}
		resources.add(resourceClassify);
	}

	/**
	 * Two categories are equal when their ids match; every other field, including name and
	 * children, is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		if ( obj instanceof JyResourceClassify) {
			JyResourceClassify classify = (JyResourceClassify)obj;
			ret = id == classify.getId() ? true : false;
		}

		return ret;
	}

	/**
	 * Includes the nested items and the whole child list recursively; the trailing newline
	 * separates entries when several are printed together.
	 */
	@Override
	public String toString() {
		return "JyResourceClassify{" +
				"id=" + id +
				", name='" + name + '\'' +
				", description='" + description + '\'' +
				", type=" + type +
				", subType=" + subType +
				", status=" + status +
				", orderId=" + orderId +
				", pid=" + pid +
				", smallResId=" + smallResId +
				", bigResId=" + bigResId +
				", zipResId=" + zipResId +
				", isZipNode=" + isZipNode +
				", smallResData='" + smallResData + '\'' +
				", bigResData='" + bigResData + '\'' +
				", zipResData='" + zipResData + '\'' +
				", createTime=" + createTime +
				", updateTime=" + updateTime +
				", publishTime=" + publishTime +
				", data='" + data + '\'' +
				", smallResource=" + smallResource +
				", bigResource=" + bigResource +
				", zipResource=" + zipResource +
				", resources=" + resources +
				"}\n";
	}
}
