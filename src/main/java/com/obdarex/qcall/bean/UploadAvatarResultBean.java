package com.obdarex.qcall.bean;

/**
 * <pre>
 * 上传头像结果bean
 * <p>
 * </pre>
 */
public class UploadAvatarResultBean {

    /**
     * Holds the upload result value from the response.
     */
    public String u;
}
