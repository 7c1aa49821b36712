/*
 * Builds composite keys for settings and sorts socket requests into routing types by protocol
 * code.
 */
package com.obdarex.core.socket.helper;

import com.obdarex.core.socket.entity.SocketRequestBaseEntity;

public class QLoveUtils {

    public final static int TYPE_SYNC = 1;
    public final static int TYPE_SETTINGS = 2;
    public final static int TYPE_CTRL = 3;

    public static String getSettingKey(int requstType, long uid, int settingType) {
        // Joins the three parts with underscores, so type 2, uid 100 and setting 5 give "2_100_5".
        return requstType + "_" + uid + "_" + settingType;
    }

    public static int getRoutingKey(SocketRequestBaseEntity baseEntity) {
        int type = TYPE_SYNC;

        // Only codes 0x14, 0x16 and 0x18 route to TYPE_SETTINGS; every other code stays TYPE_SYNC,
        // and TYPE_CTRL is never returned here.
        switch (baseEntity.getProtocolCode()) {
            case 0x14:
            case 0x16:
            case 0x18:
                type = TYPE_SETTINGS;
                break;
        }

        return type;
    }
}
