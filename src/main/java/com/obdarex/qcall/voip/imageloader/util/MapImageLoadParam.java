/*
 * Load options for a static map image at a longitude and latitude: the memory key is an MD5 of the
 * position and bubble mode, and the download url is a static map request built from position,
 * zoom, size, markers and key. ImageLoaderUtil asks for that url only for map sources, after it
 * has filled in the size.
 */
package com.obdarex.qcall.voip.imageloader.util;

import android.text.TextUtils;

import com.obdarex.qcall.utils.DigestUtils;

public class MapImageLoadParam extends ImageLoadParam {

    public boolean isRepeatCreator;
    public int needNinepatchForBubble = 0;   // 用于聊天的气泡图片
    public String key;
    public int zoom;
    public String markers; // 地理位置标注文案


    public double mLatitude;
    public double mLongitude;


    // 获取当前位置信息
    public String getLocation() {
        return mLongitude + "," + mLatitude;
    }

    public String downloadUrl;

    /**
     * True only for 1 or 2, the BUBBLE_LEFT and BUBBLE_RIGHT codes; 0 and any other value mean no
     * bubble.
     */
    public Boolean needBubble() {
        return needNinepatchForBubble >= BUBBLE_LEFT && needNinepatchForBubble <= BUBBLE_RIGHT;
    }

    public MapImageLoadParam() {
        super();
    }


    @Override
    public String getMemCacheKey() {
        if(TextUtils.isEmpty(mMemoryCacheKey)){
            StringBuilder result = new StringBuilder();
            if (needBubble()) {
                result.append("map://").append(needNinepatchForBubble).append("_").append(mLongitude).append(",").append(mLatitude);
            } else{
                result.append("map://").append(mLongitude).append(",").append(mLatitude);
            }
            mMemoryCacheKey = DigestUtils.md5(result.toString());
        }
        return mMemoryCacheKey;
    }

    @Override
    public String getDownLoadUrl() {
        // Built once and kept in downloadUrl; with a 512 by 512 size the request carries
        // size=512*512, and the location lists longitude before latitude.
        if (TextUtils.isEmpty(downloadUrl)) {
            StringBuilder result = new StringBuilder();
            result.append("https://restapi.amap.com/v3/staticmap?")
                    .append("location=").append(mLongitude).append(",").append(mLatitude).append("&")
                    .append("zoom=").append(zoom).append("&")
                    .append("size=").append(mCacheWidth).append("*").append(mCacheHeight).append("&")
                    .append("markers=").append(markers).append("&")
                    .append("key=").append(key);
            downloadUrl = result.toString();
        }
        return  downloadUrl;
    }


}
