/*
 * Image-load parameters whose disk-cache file path callers set directly.
 */
package com.obdarex.qcall.voip.imageloader.util;

public class ResourceImageLoadParam extends ImageLoadParam {


    public void setDiskCacheFilePath(String path) {
        mDiskCacheFilePath = path;
    }


}
