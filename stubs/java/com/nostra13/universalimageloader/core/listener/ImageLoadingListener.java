package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Stand-in for the modified Universal-Image-Loader's ImageLoadingListener (the fork adds
 * onDiskCacheComplete). All callbacks but onDiskCacheComplete run on the main thread.
 */
public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /** Called on the loading thread after a downloaded image was written to the disc cache. */
    void onDiskCacheComplete(String imageUri, String diskCachePath);

    void onLoadingCancelled(String imageUri, View view);
}
