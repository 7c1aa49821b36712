/*
 * Maps an image URL to the local file path where its cached copy is expected, without reading or
 * checking that file. Sticker URLs (message subtype 2) map to a SHA-1-named ".cnt" file in one of
 * 100 bucket folders under a fixed external-storage directory. Other URLs map to an MD5-named file
 * in the image cache directory of the parent helper. The constants give byte limits for disk and
 * memory caches.
 */
package com.obdarex.qcall.voip.cache;

import android.os.Environment;
import android.text.TextUtils;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.util.SecureHashUtil;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.qcall.utils.DigestUtils;
import com.obdarex.qcall.voip.imageloader.util.ImageLoadParam;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class CacheHelper extends com.obdarex.core.cache.CacheHelper {

    /**
     * Byte counts of 500, 300 and 150 MiB, e.g. 500 * 1024 * 1024 = 524288000.
     */
    public static final int MAX_DISK_CACHE_SIZE = 500 * 1024 * 1024;
    public static final int MAX_DISK_CACHE_LOW_SIZE = 300 * 1024 * 1024;
    public static final int MAX_DISK_CACHE_VERYLOW_SIZE = 150 * 1024 * 1024;
    private static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";
    private static final String DEFAULT_DISK_STORAGE_VERSION_PREFIX = "v2";
    private static final int VERSION = 1;
    private static final int SHARDING_BUCKET_COUNT = 100;

    private static final int MAX_HEAP_SIZE = //
            (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the heap limit, e.g. 64 MiB when maxMemory reports 256 MiB.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;

    /**
     * Null or empty URLs are returned unchanged. param is read only for remote non-sticker URLs,
     * so it must be non-null there.
     */
    public static String getRealImageFilePath(String url, ImageLoadParam param) {
        String path = url;
        if (!TextUtils.isEmpty(url)) {
            if (MsgConstantField.getMsgSubType(url) == 2) {//表情
                String magicicFilePath = ResourceUrlHelper.constructRealImageHttpUrlByThumnailType(0,url);
                SimpleCacheKey key = new SimpleCacheKey(magicicFilePath);
                String resourceId;
                try {
                    resourceId = SecureHashUtil.makeSHA1HashBase64(key.toString().getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Callers get null instead of a path if UTF-8 encoding is unavailable.
                    return null;
                }
                //不同的资源id计算出的文件夹可能相同
                String subdirectory = String.valueOf(Math.abs(resourceId.hashCode() % SHARDING_BUCKET_COUNT));
                // The bucket is the absolute remainder of the ID's hash by 100, so it is always 0
                // to 99: a hash of -1234 gives -34 and then folder "34".
                File dirFile = new File(getResourcePath() + File.separator + subdirectory, resourceId + ".cnt");
                path = dirFile.getAbsolutePath();
            }else{
                String baseIamgeDir = getImageCachePath();
                if(ResourceUrlHelper.isResouceUrlRemote(url)){
                    StringBuilder keyBuilder = new StringBuilder();
                    // Remote images add the thumbnail type to the key, so each size of the same
                    // URL gets its own file name.
                    keyBuilder.append(url).append("_").append(param.thumnailType);
                    File imageFile = new File(baseIamgeDir, DigestUtils.md5(keyBuilder.toString()));
                    keyBuilder.setLength(0);
                    path = imageFile.getAbsolutePath();
                }else{
                    File imageFile = new File(baseIamgeDir, DigestUtils.md5(url));
                    path = imageFile.getAbsolutePath();
                }
            }
        }

        return path;
    }

    /**
     * 获取表情文件路径
     */
    public static String getResourcePath() {
        // Formats to "v2.ols100.1" from the prefix, bucket count and version; the null Locale
        // applies no localization to the numbers.
        String dirName = //
                String.format((Locale) null, "%s.ols%d.%d", DEFAULT_DISK_STORAGE_VERSION_PREFIX, SHARDING_BUCKET_COUNT, VERSION);
        String path = Environment.getExternalStorageDirectory().getAbsoluteFile() + //
                File.separator + IMAGE_PIPELINE_CACHE_DIR + File.separator + //
                dirName + File.separator;
        File file = new File(path);
        // mkdir creates only the last folder, so it needs the parent cache folder to exist
        // already. Its result is not checked, and the path is returned either way.
        if (!file.exists()) {
            file.mkdir();
        }
        return path;
    }

}
