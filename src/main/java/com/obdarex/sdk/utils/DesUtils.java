/*
 * Encrypts and decrypts UTF-8 text with one DES key. Encrypt renders cipher bytes as hex through
 * MD5Util.toHex, and decrypt parses that hex back into bytes before deciphering.
 */
package com.obdarex.sdk.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) of UTF-8 text with the caller's key (its first 8 bytes); the cipher
 * text is written as lower-case hex.
 */
public class DesUtils {

    private final Cipher mEncryptCipher;
    private final Cipher mDecryptCipher;

    /**
     * Both ciphers are built once here from the same key and reused by every encrypt and decrypt
     * call.
     */
    public DesUtils(String key) throws Exception {
        javax.crypto.SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        mEncryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        mEncryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);
        mDecryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        mDecryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
    }

    public String encrypt(String text) throws Exception {
        return MD5Util.toHex(mEncryptCipher.doFinal(text.getBytes("UTF-8")));
    }

    public String decrypt(String hex) throws Exception {
        // Each pair of hex characters becomes one byte, so "0aff" gives 0x0a and 0xff. Because the
        // length is halved with integer division, an odd last character is never read.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(mDecryptCipher.doFinal(data), "UTF-8");
    }
}
