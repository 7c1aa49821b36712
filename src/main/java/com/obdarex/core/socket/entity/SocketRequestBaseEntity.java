/*
 * Gives every socket message a shared JSON envelope: t holds the protocol code, v the version,
 * then rid and uid, with the subclass-specific payload under d. Subclasses set the code and
 * version and supply encodeProtocolData and decodeProtocolData. encode and decode call those
 * methods only for the d part.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SocketRequestBaseEntity {

    protected int mProtocolCode;
    protected int mProtocolVersion;

    public int getProtocolCode() {
        return mProtocolCode;
    }

    protected abstract JSONObject encodeProtocolData();

    protected abstract void decodeProtocolData(JSONObject jsonObject);

    /**
     * Returns "" if any put throws. d is left out entirely when the subclass returns null.
     */
    public String encode(){
        String result = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("t", mProtocolCode);
            jsonObject.put("v", mProtocolVersion);
            jsonObject.put("rid", mRid);
            jsonObject.put("uid", mUid);
            JSONObject protocolDataObject = encodeProtocolData();
            if(null != protocolDataObject){
                jsonObject.put("d", protocolDataObject);
            }
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private long mRid;
    private long mUid;

    public long getRid() {
        return mRid;
    }

    public void setRid(long mRid) {
        this.mRid = mRid;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    /**
     * A string that does not parse as a JSON object throws before any field is assigned, so the
     * object keeps its previous state. Missing envelope keys read as 0, and decodeProtocolData
     * runs only when d is an object.
     */
    public void decode(String string){
        try {
            JSONObject jsonObject = new JSONObject(string);
            mProtocolCode = jsonObject.optInt("t");
            mProtocolVersion = jsonObject.optInt("v");
            mRid = jsonObject.optLong("rid");
            mUid = jsonObject.optLong("uid");
            JSONObject protocolDataObject = jsonObject.optJSONObject("d");
            if(null != protocolDataObject){
                decodeProtocolData(protocolDataObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
