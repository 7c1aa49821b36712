package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig: the constants the app reads (the library's values).
 */
public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
