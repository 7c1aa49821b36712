/*
 * Holds one multipart upload item: the file path, the form field name and the content type, which
 * defaults to application/octet-stream.
 */
package com.obdarex.sdk.http;

/**
 * 基于Http Post multipart协议的文件上传项
 */
public class FormFile {
    /**
     * 要上传的文件路径(全路径)
     */
    private String mFilePath;

    /**
     * 上传文件的form表单名
     */
    private String mFormName;

    /**
     * 默认的上传头部参数：Content-Type
     */
    private String mContentType = "application/octet-stream";

    public FormFile(String filePath, String formname, String contentType) {
        this.mFilePath = filePath;
        this.mFormName = formname;
        // Only the constructor keeps the default when given null; setContentType stores null as
        // given.
        if (contentType != null) {
            this.mContentType = contentType;
        }
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public String getFormname() {
        return mFormName;
    }

    public void setFormname(String formname) {
        this.mFormName = formname;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String mContentType) {
        this.mContentType = mContentType;
    }

}
