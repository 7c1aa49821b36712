/*
 * A serializable bean for one leaf classify: its own ids, texts, times and counters, plus two
 * parallel groups of fields for its small and its big resource, each holding a resource id, a url
 * and a local file name. Nothing is parsed or computed here; every field is set from outside and
 * read back unchanged. The only behaviour is ResourceItemComparator, which orders items by
 * orderId.
 */
package com.obdarex.core.resource.data.entity;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Display item of a resource classify (a leaf classify), with the ids, urls and local file names of
 * its small and big resources.
 */
public class ResourceBaseItem implements Serializable {

    private long id;
    private String name;
    private long classifyId;
    private String data;
    private String description;
    private long createTime;
    private long updateTime;
    private long publishTime;
    /**
     * Sort key for ResourceItemComparator; lower values come first, and an item that was never
     * given one reads 0.
     */
    private int orderId;
    private int status;
    private int subType;
    private int resourceType;
    /**
     * The small group and the big group below are set through separate setters, so a caller
     * changing one resource has to set its id, url and local file name together to keep them in
     * step.
     */
    private long smallResId;
    private String smallUrl;
    private String smallLocalFileName;
    private long bigResId;
    private String bigUrl;
    private String bigLocalFileName;

    /**
     * Fixed serialVersionUID; changing it makes items serialized under the old value fail to read
     * back with InvalidClassException.
     */
    private static final long serialVersionUID = -4410625021794384263L;

    /**
     * 按排序ID（orderId）升序
     */
    public static Comparator<ResourceBaseItem> ResourceItemComparator = new Comparator<ResourceBaseItem>() {
        @Override
        public int compare(ResourceBaseItem lhs, ResourceBaseItem rhs) {
            // Compares explicitly instead of subtracting, so extreme values cannot overflow: for
            // orderId Integer.MIN_VALUE against 1, subtraction would wrap to a positive number,
            // while this returns -1. Equal orderIds return 0, so a stable sort such as
            // Collections.sort keeps their incoming order.
            return lhs.orderId < rhs.orderId ? -1 : (lhs.orderId == rhs.orderId ? 0 : 1);
        }
    };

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

    public long getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public long getSmallResId() {
        return smallResId;
    }

    public void setSmallResId(long smallResId) {
        this.smallResId = smallResId;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getSmallLocalFileName() {
        return smallLocalFileName;
    }

    public void setSmallLocalFileName(String smallLocalFileName) {
        this.smallLocalFileName = smallLocalFileName;
    }

    public long getBigResId() {
        return bigResId;
    }

    public void setBigResId(long bigResId) {
        this.bigResId = bigResId;
    }

    public String getBigUrl() {
        return bigUrl;
    }

    public void setBigUrl(String bigUrl) {
        this.bigUrl = bigUrl;
    }

    public String getBigLocalFileName() {
        return bigLocalFileName;
    }

    public void setBigLocalFileName(String bigLocalFileName) {
        this.bigLocalFileName = bigLocalFileName;
    }
}
