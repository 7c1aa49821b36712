/*
 * Chooses one cache root when the class first loads and builds subfolder paths under it for
 * upgrade packages and resources. Each getter appends a fixed suffix to that root. It then asks
 * FileUtil to make the directories before returning the path string.
 */
package com.obdarex.core.upgrade.rely;

import android.os.Environment;
import android.text.TextUtils;

import com.obdarex.core.CoreApplication;
import com.obdarex.sdk.utils.FileUtil;

import java.io.File;

public class CacheHelper {
    /**
     * Set once by the static block below and shared by every getter, so all cache paths hang off
     * the same directory.
     */
    public static File Root_CachePath;

    static {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Root_CachePath = CoreApplication.getCoreApplication().getExternalCacheDir();
            // External storage can report mounted yet still yield no usable directory, so a null
            // or empty path drops to the internal cache.
            if (Root_CachePath == null || TextUtils.isEmpty(Root_CachePath.getPath())) {
                Root_CachePath = CoreApplication.getCoreApplication().getCacheDir();
            }
        } else {
            Root_CachePath = CoreApplication.getCoreApplication().getCacheDir();
        }
    }

    public static String getAppUpgradeCachePath(){
        String finalPath = Root_CachePath.getAbsolutePath() + "/upgrade";
        FileUtil.makeDirectDirs(finalPath);
        return finalPath;
    }

    public static String getResourcesCachePath(){
        String finalPath = Root_CachePath.getAbsolutePath() + "/resource/";
        FileUtil.makeDirectDirs(finalPath);
        return finalPath;
    }

    public static String getResourcesFileCachePath(long resourceType, long smallType){
        // Example: resourceType 2 and smallType 7 give root + "/resource/2/7/", ending in a slash
        // unlike the upgrade path.
        String finalPath = Root_CachePath.getAbsolutePath() + "/resource/" + resourceType + "/" + smallType +"/";
        FileUtil.makeDirectDirs(finalPath);
        return finalPath;
    }
}
