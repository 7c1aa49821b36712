/*
 * Public string constants that serve as keys for the ip, port, sync version, device id, token and
 * device type values.
 */
package com.obdarex.socket.constant;

public class CommonConstant {

    public static final String KEY_IP = "key_ip";
    public static final String KEY_PORT = "key_port";
    public static final String KEY_SYNCVER = "key_syncver";
    public static final String KEY_DEVID = "key_deviceId";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_DEVTYPE = "key_devtype";
}
