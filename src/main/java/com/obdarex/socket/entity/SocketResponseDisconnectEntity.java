/*
 * Decodes a disconnect notice from UTF-8 JSON, taking reason (0 if absent) and msg (empty string
 * if absent). A null or empty payload, or malformed JSON, leaves the fields at their defaults, and
 * JSON errors are only printed.
 */
package com.obdarex.socket.entity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketResponseDisconnectEntity extends SocketResponseBaseEntity {

    private int mReason;
    private String mMsg;

    public int getReason() {
        return mReason;
    }

    public String getMsg() {
        return mMsg;
    }

    @Override
    public void parseBytes(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return;
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(new String(bytes, "UTF-8"));
            this.mReason = jsonObj.optInt("reason");
            this.mMsg = jsonObj.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
