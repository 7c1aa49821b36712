package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Stand-in for the modified Universal-Image-Loader's DisplayImageOptions: not final, built from a
 * Builder by subclasses, changed later through setters, and asked for the memory cache key and
 * disc cache file (null means: the loader's own key "uri_WxH" and the configured disc cache).
 */
public class DisplayImageOptions {

    boolean cacheInMemory;
    boolean cacheOnDisk;
    boolean considerExifParams;
    boolean resetViewBeforeLoading;
    int imageResOnLoading;
    int exactWidth;
    int exactHeight;
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    Object extraForDownloader;
    BitmapProcessor preProcessor;
    BitmapProcessor postProcessor;

    public DisplayImageOptions(Builder builder) {
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        considerExifParams = builder.considerExifParams;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
    }

    public String getMemCacheKey() {
        return null;
    }

    public String getDiskCacheFilePath() {
        return null;
    }

    /** Handed to the downloader; a Map is sent as request headers. */
    public void setExtraForDownloader(Object extra) {
        extraForDownloader = extra;
    }

    /** Runs on the decoded bitmap before it goes to the memory cache. */
    public void setPreProcessor(BitmapProcessor processor) {
        preProcessor = processor;
    }

    /** Runs on the bitmap after the memory cache, before it is shown. */
    public void setPostProcessor(BitmapProcessor processor) {
        postProcessor = processor;
    }

    public void setBitmapConfigRGB(Bitmap.Config config) {
        bitmapConfig = config;
    }

    /** Shown while the image loads; 0 for none. */
    public void setImageResOnLoading(int resId) {
        imageResOnLoading = resId;
    }

    public void setCacheInMemory(boolean cacheInMemory) {
        this.cacheInMemory = cacheInMemory;
    }

    public void setCacheOnDisk(boolean cacheOnDisk) {
        this.cacheOnDisk = cacheOnDisk;
    }

    /** With both exact sides set, the image is decoded to fit inside them. */
    public void setExactWidth(int width) {
        exactWidth = width;
    }

    public void setExactHeight(int height) {
        exactHeight = height;
    }

    public static class Builder {
        boolean cacheInMemory;
        boolean cacheOnDisk;
        boolean considerExifParams;
        boolean resetViewBeforeLoading;

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        /** Rotates images by their EXIF orientation. */
        public Builder considerExifParams(boolean considerExifParams) {
            this.considerExifParams = considerExifParams;
            return this;
        }

        /** Clears the view before loading when no loading image is set. */
        public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
            this.resetViewBeforeLoading = resetViewBeforeLoading;
            return this;
        }
    }
}
