/*
 * Decodes the server's reply to connect by reading the payload as UTF-8 JSON and copying stat,
 * statmsg, keep_alive and user_id into fields. Missing keys fall back to defaults. Parse errors
 * are only printed, which leaves the fields unchanged.
 */
package com.obdarex.socket.entity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketResponseConnectRespEntity extends SocketResponseBaseEntity {

    private int mStat;
    private String mStatMsg;
    private int mKeepLive;
    private long mUserId;

    public int getStat() {
        return mStat;
    }

    public String getStatMsg() {
        return mStatMsg;
    }

    public int getKeepLive() {
        return mKeepLive;
    }

    public long getUserId() {
        return mUserId;
    }

    @Override
    public void parseBytes(byte[] bytes) {
        try {
            // A null or empty payload returns early, so the fields keep their Java defaults: 0,
            // null, 0 and 0.
            if (bytes == null || bytes.length == 0) {
                return;
            }
            JSONObject jsonObject = new JSONObject(new String(bytes, "UTF-8"));
            // optInt returns 0 and optString returns an empty string for absent keys.
            this.mStat = jsonObject.optInt("stat");
            this.mStatMsg = jsonObject.optString("statmsg");
            this.mKeepLive = jsonObject.optInt("keep_alive");
            // user_id falls back to -1 when missing, unlike the 0 that an empty payload leaves.
            this.mUserId = jsonObject.optLong("user_id", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
