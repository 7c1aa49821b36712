/*
 * Builds per-account cache locations for video, audio and image files under one root directory.
 * The static block picks the root: the external cache directory when storage is mounted and that
 * directory is non-null with a non-empty path, otherwise the internal cache directory. Each
 * get*CachePath joins the root, the MD5 of the login uid as a string, and a media folder, then
 * creates the directories. Each getReal*FilePath puts a file named by the MD5 of its key into that
 * folder. The static block calls CoreApplication.getCoreApplication(), so this class must first be
 * used after the application's onCreate has set that instance.
 */
package com.obdarex.core.cache;

import android.os.Environment;
import android.text.TextUtils;

import com.obdarex.core.CoreApplication;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.MD5Util;

import java.io.File;

public class CacheHelper {
    /**
     * Assigned once by the static block below, and every cache path is built beneath it.
     */
    public static File Root_CachePath = null;

    public static final String VIDEOCACHE_DIR = "video";
    public static final String AUDIOCACHE_DIR = "audio";
    public static final String IMAGECACHE_DIR = "image";
    static {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Root_CachePath = CoreApplication.getCoreApplication().getExternalCacheDir();
            if (Root_CachePath == null || TextUtils.isEmpty(Root_CachePath.getPath())) {
                Root_CachePath = CoreApplication.getCoreApplication().getCacheDir();
            }
        } else {
            Root_CachePath = CoreApplication.getCoreApplication().getCacheDir();
        }
    }
    /*****************************************************
     *  获取缓存文件的绝对路径
     *********************************************************/
    public static String getRealVideoFilePath(String data) {
        // Null or empty input comes back unchanged and creates no directory. For any other input
        // the path depends only on the key's MD5 and the current uid, so the same key under the
        // same account always maps to the same file.
        if (!TextUtils.isEmpty(data)) {
            // md5
            String baseVideoDir = getVideoCachePath();
            File fileVideo = new File(baseVideoDir, MD5Util.getMD5String(data));
            data = fileVideo.getAbsolutePath();
        }

        return data;
    }

    public static String getRealAudioFilePath(String data) {
        if (!TextUtils.isEmpty(data)) {
            // md5
            String baseAudioDir = getAudioCachePath();
            File fileAudio = new File(baseAudioDir, MD5Util.getMD5String(data));
            data = fileAudio.getAbsolutePath();
        }

        return data;
    }

    public static String getRealImageFilePath(String data) {
        if (!TextUtils.isEmpty(data)) {
            // md5
            String baseIamgeDir = getImageCachePath();
            File fileImage = new File(baseIamgeDir, MD5Util.getMD5String(data));
            data = fileImage.getAbsolutePath();
        }

        return data;
    }

    /**
     * 按前缀区分不同帐号的缓存路径，路径如下：
     * path/md5(uid)/audio/xxxxxx
     * path/md5(uid)/video/xxxxxx
     * path/md5(uid)/image/xxxxxx
     */
    public static String getAudioCachePath() {
        // For example, with root /cache and uid 42 this gives /cache/<md5 of "42">/audio/, so each
        // account gets its own subtree.
        File audioPath = new File(Root_CachePath,
                MD5Util.getMD5String(String.valueOf(LoginUserManager.getInstance().getLoginUid())) +
                        File.separator +
                        AUDIOCACHE_DIR);
        String rootAudioPath = audioPath.getAbsolutePath() + File.separator;
        // Directories are created on every call, so the returned path's folder exists before
        // callers write into it.
        FileUtil.makeDirectDirs(rootAudioPath);
        return rootAudioPath;
    }

    public static String getImageCachePath() {
        File imagePath = new File(Root_CachePath,
                MD5Util.getMD5String(String.valueOf(LoginUserManager.getInstance().getLoginUid())) +
                        File.separator +
                        IMAGECACHE_DIR);
        String rootImagePath = imagePath.getAbsolutePath() + File.separator;
        FileUtil.makeDirectDirs(rootImagePath);
        return rootImagePath;
    }

    public static String getVideoCachePath() {
        File videoCachePath = new File(Root_CachePath,
                MD5Util.getMD5String(String.valueOf(LoginUserManager.getInstance().getLoginUid())) +
                        File.separator +
                        VIDEOCACHE_DIR);

        // Ends with a separator, like the audio and image variants, so callers can append a file
        // name directly.
        String rootVideoPath = videoCachePath.getAbsolutePath() + File.separator;
        FileUtil.makeDirectDirs(rootVideoPath);
        return rootVideoPath;
    }
}
