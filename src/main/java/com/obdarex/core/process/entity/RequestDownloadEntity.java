/*
 * Carries what a download request needs: an id, a source URL, a cache path and a resource type, on
 * top of the request id held by RequestEntity.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.constant.MsgConstantField;

public class RequestDownloadEntity extends RequestEntity {
    private String mDownloadId;
    private String mDownloadUrl;
    private String mDownloadCachePath;
    /**
     * All four fields stay null until their setters are called; the constructor sets none of them.
     */
    private MsgConstantField.DownloadResourceType mDownloadResourceType;

    /**
     * The request id comes from the caller and goes straight to RequestEntity, unlike
     * RequestConfigGroupEntity, which fixes its own.
     */
    public RequestDownloadEntity(int requestId) {
        super(requestId);
    }

    public String getDownloadId() {
        return mDownloadId;
    }

    public void setDownloadId(String mDownloadId) {
        this.mDownloadId = mDownloadId;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String mDownloadUrl) {
        this.mDownloadUrl = mDownloadUrl;
    }

    public String getDownloadCachePath() {
        return mDownloadCachePath;
    }

    public void setDownloadCachePath(String mDownloadCachePath) {
        this.mDownloadCachePath = mDownloadCachePath;
    }

    public MsgConstantField.DownloadResourceType getDownloadResourceType() {
        return mDownloadResourceType;
    }

    public void setDownloadResourceType(MsgConstantField.DownloadResourceType mDownloadResourceType) {
        this.mDownloadResourceType = mDownloadResourceType;
    }
}
