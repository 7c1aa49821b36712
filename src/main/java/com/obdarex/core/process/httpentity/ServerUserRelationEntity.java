/*
 * Copies the fields toUid, status, verifyContent, isIgnore and toStatus out of one JSON object
 * into a plain holder whose setters allow later changes.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class ServerUserRelationEntity {
    private String verifyContent;
    private int isIgnore;
    private long toUid;
    private int status;
    private int toStatus;

    /**
     * dataObj is dereferenced directly, so it must not be null. optInt and optLong return 0 for
     * missing or non-numeric keys, so an absent field cannot be told apart from a real 0.
     */
    public ServerUserRelationEntity(JSONObject dataObj) {
        this.toUid = dataObj.optLong("toUid");
        this.status = dataObj.optInt("status");
        this.verifyContent = JsonUtils.jsonObjOptString(dataObj, "verifyContent");
        this.isIgnore = dataObj.optInt("isIgnore");
        this.toStatus = dataObj.optInt("toStatus");
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    public int getIsIgnore() {
        return isIgnore;
    }

    public void setIsIgnore(int isIgnore) {
        this.isIgnore = isIgnore;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getToStatus() {
        return toStatus;
    }

    public void setToStatus(int toStatus) {
        this.toStatus = toStatus;
    }
}
