package com.obdarex.sdk.utils;

import java.io.File;
import java.io.IOException;

/**
 * SHA-1 of a file for the resumable upload headers: File-SHA over the whole file, Chunk-SHA over
 * the part the server already holds (the bytes before the resume offset).
 */
public class SHAUtils {

    public static String getFileSHAString(File file) {
        return getFileSHAString(file, file.length());
    }

    /**
     * Null when the file cannot be read.
     */
    public static String getFileSHAString(File file, long length) {
        try {
            // length limits the digest to the file's first bytes, e.g. 1048576 covers only the
            // first 1 MiB. A missing SHA-1 provider still throws.
            return MD5Util.digestFile("SHA-1", file, length);
        } catch (IOException e) {
            return null;
        }
    }
}
