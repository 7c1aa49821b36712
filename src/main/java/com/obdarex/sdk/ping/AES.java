package com.obdarex.sdk.ping;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a key given as text. The report's key is not in the code, and none
 * is made up here: getInstance() has no key, and with an empty key the data passes through
 * unchanged.
 */
public class AES {

    private static AES sInstance;
    private final byte[] mKey;

    protected AES(String key) {
        byte[] k = null;
        try {
            k = key == null || key.isEmpty() ? null : key.getBytes("UTF-8");
        } catch (Exception e) {
        }
        mKey = k;
    }

    public static synchronized AES getInstance() {
        if (sInstance == null) {
            sInstance = new AES(null);
        }
        return sInstance;
    }

    public byte[] encrypt(byte[] data) {
        return run(Cipher.ENCRYPT_MODE, data);
    }

    public byte[] decrypt(byte[] data) {
        return run(Cipher.DECRYPT_MODE, data);
    }

    private byte[] run(int mode, byte[] data) {
        if (mKey == null || data == null) {
            return data;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key bytes must be 16, 24 or 32 long; any other length makes init throw, and that
            // is rethrown below.
            cipher.init(mode, new SecretKeySpec(mKey, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Failures surface unchecked, so callers never get null or the plain data back from a
            // failed cipher.
            throw new IllegalStateException(e);
        }
    }
}
