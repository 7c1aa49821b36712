/*
 * Holds the action and extra keys for the bind-status broadcast. It also holds permission request
 * codes, each offset from one base value so that no two codes are the same.
 */
package com.obdarex.qcall.constants;

/**常量
 *
 */
public class Constants {
    /**
     * 绑定状态广播 action
     */
    public static final String OBDAREX_TXSDK_BIND_STATUS = "obdarex.com.aicore.action.txsdk.bind_status";
    /**
     * 绑定状态 extra
     */
    public static final String EXTRA_BIND_STATUS = "bind_status";
    public static final String EXTRA_UNBIND_ACTION = "unbind_action";
    /**
     * The base is 0x0001, so the record-audio, camera and external-storage request codes come out
     * as 2, 3 and 4.
     */
    public static final int BASE_VALUE_PERMISSION = 0x0001;
    /*request */
    public static final int PERMISSION_REQ_ID_RECORD_AUDIO = BASE_VALUE_PERMISSION + 1;
    public static final int PERMISSION_REQ_ID_CAMERA = BASE_VALUE_PERMISSION + 2;
    public static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = BASE_VALUE_PERMISSION + 3;
}
