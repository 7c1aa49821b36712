/*
 * Computes MD5 of a UTF-8 string or of a file and writes each digest byte as two lower-case hex
 * digits. digestFile streams a file into any named algorithm and is shared with SHAUtils, which
 * passes SHA-1.
 */
package com.obdarex.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5Util {

    public static String getMD5String(String s) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")));
        } catch (Exception e) {
            // Any failure gives null instead of an exception, and that includes a null string,
            // whose getBytes throws inside the try.
            return null;
        }
    }

    public static String getFileMD5String(File file) throws IOException {
        return digestFile("MD5", file, file.length());
    }

    /**
     * Digest of the first length bytes of the file (shared with SHAUtils).
     */
    static String digestFile(String algorithm, File file, long length) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is rethrown unchecked, so callers only have to handle
            // IOException.
            throw new IllegalStateException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long left = length;
            int count;
            // Each read asks for no more than the bytes still wanted, so nothing past length is
            // hashed. For example, a length of 10000 reads 8192 bytes and then 1808. A file
            // shorter than length simply ends the loop early.
            while (left > 0 && (count = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                digest.update(buffer, 0, count);
                left -= count;
            }
            return toHex(digest.digest());
        } finally {
            in.close();
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
