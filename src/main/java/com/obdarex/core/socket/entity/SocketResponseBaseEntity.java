/*
 * Base class for decoded socket responses. decode parses the JSON envelope into the protocol code,
 * error code and message, uid and rid, and keeps the raw text. It then hands the "d" object to the
 * subclass hook decodeProtocolData.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket返回基类
 */

public abstract class SocketResponseBaseEntity {
    private int mProtocolCode;
    private int mErrorCode;
    private int mRid;
    private String mErrorMsg;
    private long mUid;
    private String data;

    public int getRid() {
        return mRid;
    }

    public int getProtocolCode() {
        return mProtocolCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    /**
     * If the text is not valid JSON, the exception is caught and every field, including the raw
     * data, keeps its previous value. Absent envelope keys read as 0 or empty defaults, and the
     * hook runs only when "d" is a JSON object.
     */
    public void decode(final String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            this.data = data;
            mProtocolCode = jsonObject.optInt("t");
            mErrorCode = jsonObject.optInt("c");
            mErrorMsg = jsonObject.optString("m");
            mUid = jsonObject.optLong("uid");
            mRid = jsonObject.optInt("rid");
            JSONObject dataObject = jsonObject.optJSONObject("d");
            if (dataObject != null) {
                decodeProtocolData(dataObject);
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }
    }

    protected abstract void decodeProtocolData(JSONObject jsonObject);

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public String getData() {
        return data;
    }
}
