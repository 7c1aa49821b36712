/*
 * Builds the control request, protocol 24 version 1. Its d payload names a method string chosen by
 * the type of the attached QLoveCtrlEntity. For some methods it also adds params taken from the
 * time, Wi-Fi or Bluetooth sub-entity. setCtrlEntity has to be called before encode, because
 * encodeProtocolData reads the entity's type first.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketRequestCtrlEntity extends SocketRequestBaseEntity {

    private QLoveCtrlEntity ctrlEntity;

    public SocketRequestCtrlEntity() {
        mProtocolCode = 24;
        mProtocolVersion = 1;
    }

    @Override
    protected JSONObject encodeProtocolData() {
        JSONObject requestObject = new JSONObject();
        try {
            // Types 1 to 10 each map to one method. Any other type leaves requestObject empty, and
            // since it is still non-null, encode emits "d":{}. Example: type 5 with a Wi-Fi
            // sub-entity whose ssid is "home" gives
            // {"method":"wifi:disconnect","params":{"ssid":"home"}}.
            switch (ctrlEntity.getType()) {
                case 1:
                    requestObject.put("method", "time:get");
                    break;
                case 2:
                    requestObject.put("method", "time:set");
                    // params is added only when the sub-entity exists; without it the request
                    // carries just the method.
                    if (null != ctrlEntity && null != ctrlEntity.getTimeEntity()) {
                        requestObject.put("params", ctrlEntity.getTimeEntity().encode());
                    }
                    break;
                case 3:
                    requestObject.put("method", "wifi:get");
                    break;
                case 4:
                    requestObject.put("method", "wifi:connect");
                    if (null != ctrlEntity && null != ctrlEntity.getWifiEntity()) {
                        requestObject.put("params", ctrlEntity.getWifiEntity().encode());
                    }
                    break;
                case 5:
                    requestObject.put("method", "wifi:disconnect");
                    if (null != ctrlEntity && null != ctrlEntity.getWifiEntity()) {
                        // disconnect and forget send only the ssid, not the fully encoded Wi-Fi
                        // entity that connect sends.
                        QLoveCtrlEntity.QLoveCtrlWifiEntity wifiEntity = ctrlEntity.getWifiEntity();
                        JSONObject tempObject = new JSONObject();
                        tempObject.put("ssid", wifiEntity.getSsid());
                        requestObject.put("params", tempObject);
                    }
                    break;
                case 6:
                    requestObject.put("method", "wifi:forget");
                    if (null != ctrlEntity && null != ctrlEntity.getWifiEntity()) {
                        QLoveCtrlEntity.QLoveCtrlWifiEntity wifiEntity = ctrlEntity.getWifiEntity();
                        JSONObject tempObject = new JSONObject();
                        tempObject.put("ssid", wifiEntity.getSsid());
                        requestObject.put("params", tempObject);
                    }
                    break;
                case 7:
                    requestObject.put("method", "bluetooth:get");
                    break;
                case 8:
                    requestObject.put("method", "bluetooth:disconnect");
                    if (null != ctrlEntity && null != ctrlEntity.getBlueToothEntity()) {
                        QLoveCtrlEntity.QLoveCtrlBlueToothEntity blueToothEntity = ctrlEntity.getBlueToothEntity();
                        JSONObject tempObject = new JSONObject();
                        tempObject.put("mac_address", blueToothEntity.getMacAddress());
                        requestObject.put("params", tempObject);
                    }
                    break;
                case 9:
                    requestObject.put("method", "bluetooth:discover");
                    break;
                case 10:
                    requestObject.put("method", "appcache:clear");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject;
    }

    /**
     * Left empty, so decode on this class fills only the envelope fields and ignores d.
     */
    @Override
    protected void decodeProtocolData(JSONObject jsonObject) {
    }

    public QLoveCtrlEntity getCtrlEntity() {
        return ctrlEntity;
    }

    public void setCtrlEntity(QLoveCtrlEntity ctrlEntity) {
        this.ctrlEntity = ctrlEntity;
    }
}
