package com.obdarex.qcall.voip.utils;

/**
 * The file store's DES helper: the same cipher as the sdk's DesUtils (DES/ECB/PKCS5 with the
 * caller's key, hex cipher text).
 */
public class DesUtils extends com.obdarex.sdk.utils.DesUtils {
    /**
     * The key goes straight to the sdk class, and any setup failure reaches the caller.
     */
    public DesUtils(String key) throws Exception {
        super(key);
    }
}
