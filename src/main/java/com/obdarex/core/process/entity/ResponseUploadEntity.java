/*
 * Reports upload status under a code chosen by the caller: an upload id, a percentage, an error
 * code and message, an UploadState and a result url. Fields start at null, 0 or 0.0, and no setter
 * clears any other field, so each holds whatever was last stored whatever the state says.
 */
package com.obdarex.core.process.entity;

public class ResponseUploadEntity extends ResponseEntity {

    private String mUploadId;
    private double mUploadPercent;
    private int mErrorCode;
    private String mErrorMsg;
    private UploadState mUploadState;
    private String mUploadUrl;

    public ResponseUploadEntity(int eventId) {
        super(eventId);
    }

    public UploadState getUploadState() {
        return mUploadState;
    }

    public void setUploadState(UploadState uploadState) {
        mUploadState = uploadState;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    public double getUploadPercent() {
        return mUploadPercent;
    }

    /**
     * Stored exactly as given with no clamping or rounding, so the scale of the value is set by
     * whoever fills it in.
     */
    public void setUploadPercent(double uploadPercent) {
        mUploadPercent = uploadPercent;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public String getUploadUrl() {
        return mUploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        mUploadUrl = uploadUrl;
    }

    /**
     * Three states; a new instance holds null, not Progress, until setUploadState is called.
     */
    public static enum UploadState {
        Progress,Finished,Failed
    }

}
