/*
 * Request with id 393217 describing one file upload: an id, a source path, a resource type from
 * MsgConstantField, extra headers and an UploadRunnable, each held in a plain field with a getter
 * and setter. Nothing here checks or copies these values; the Map and the runnable are kept by
 * reference, so changes the caller makes to them later are seen through the getters.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.sdk.http.UploadRunnable;

import java.util.Map;

public class RequestUploadEntity extends RequestEntity {

    /**
     * Null until setUploadId is called; nothing in this class generates it.
     */
    private String mUploadId;
    private String mUploadPath;// 上传的原文件路径
    private MsgConstantField.UploadResourceType mUploadResourceType;// 文件上传资源类型
    private Map<String, String> mExtraHeader;// 除通用header
    private UploadRunnable mUploadRunnable; // 断点续传对象

    public RequestUploadEntity() {
        super(393217);
    }

    public String getUploadId() {
        return mUploadId;
    }

    public void setUploadId(String uploadId) {
        this.mUploadId = uploadId;
    }

    public String getUploadPath() {
        return mUploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.mUploadPath = uploadPath;
    }

    public MsgConstantField.UploadResourceType getUploadResourceType() {
        return mUploadResourceType;
    }

    public void setUploadResourceType(MsgConstantField.UploadResourceType uploadResourceType) {
        this.mUploadResourceType = uploadResourceType;
    }

    public Map<String, String> getExtraHeader() {
        return mExtraHeader;
    }

    public void setExtraHeader(Map<String, String> extraHeader) {
        this.mExtraHeader = extraHeader;
    }

    public UploadRunnable getUploadRunnable() {
        return mUploadRunnable;
    }

    public void setUploadRunnable(UploadRunnable uploadRunnable) {
        this.mUploadRunnable = uploadRunnable;
    }

}
