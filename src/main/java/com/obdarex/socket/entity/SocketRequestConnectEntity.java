/*
 * Builds the connect request, whose payload is a UTF-8 JSON object with token, devid, device_type,
 * network_type and a nested attrs object holding sync_ver. The setters must run before the base
 * class's getSendBytes, which encrypts this payload and adds the protocol version byte for this op
 * type. getSendStr gives a shorter JSON with only token and devid.
 */
package com.obdarex.socket.entity;

import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Connect;

import android.annotation.TargetApi;
import android.os.Build;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class SocketRequestConnectEntity extends SocketRequestBaseEntity {

    private String mToken;
    private String mDevId;
    private String mDeviceType;
    private String mNetworkType;
    private int mSyncVer;

    public SocketRequestConnectEntity() {
        super(OpType_Connect);
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setDevId(String deviceId) {
        mDevId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setNetworkType(String networkType) {
        this.mNetworkType = networkType;
    }

    public void setSyncVer(int syncVer) {
        this.mSyncVer = syncVer;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public byte[] getSendData() {
        // Starting empty means a JSONException leaves a zero-length payload, which the base class
        // then sends without encryption.
        byte[] data = {};
        try {
            JSONObject jsonObject = new JSONObject();

            // JSONObject.put with a null value removes the key, so unset string fields are left
            // out of the JSON rather than written as null.
            jsonObject.put("token", mToken);
            jsonObject.put("devid", mDevId);
            jsonObject.put("device_type", mDeviceType);
            jsonObject.put("network_type", mNetworkType);
            JSONObject attrsJSON = new JSONObject();
            // sync_ver is 0 when setSyncVer was never called.
            attrsJSON.put("sync_ver", mSyncVer);
            jsonObject.put("attrs", attrsJSON);

            String jsonStr = jsonObject.toString();
            // Charset.forName avoids the checked UnsupportedEncodingException that the overload
            // taking a charset name declares.
            data = jsonStr.getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public String getSendStr() {
        String jsonStr = "";
        try {
            // Only token and devid go into this string, unlike the full payload from getSendData;
            // on a JSONException the empty string is returned.
            JSONStringer js = new JSONStringer();
            js = js.object();
            js.key("token").value(mToken);
            js.key("devid").value(mDevId);
            js = js.endObject();
            jsonStr = js.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

}
