package com.obdarex.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and directory helpers. Paths are plain strings; failures give false/null/0 instead of an
 * exception.
 */
public class FileUtil {

    /**
     * A writable directory for the app's own files, ending with a separator: the app's external
     * files directory when external storage is mounted, else its internal files directory.
     */
    public static String createCanUseFileDir(Context context) {
        File dir = null;
        // External storage is tried only when mounted. getExternalFilesDir can still give null,
        // which falls back to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (dir == null) {
            return null;
        }
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly, e.g. dir +
        // "prop.properties".
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean isFileExist(String path) {
        // A null or empty path counts as absent.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static long getFileSize(String path) {
        // File.length also gives 0 for a missing file, so 0 does not prove the file is empty.
        return TextUtils.isEmpty(path) ? 0 : new File(path).length();
    }

    /**
     * Creates the directory itself (and its parents).
     */
    public static boolean makeDirectDirs(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        // An existing directory counts as success, since mkdirs alone returns false for it.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Creates the parent directories of a file path, e.g. ".../property/" for
     * ".../property/prop.properties".
     */
    public static boolean makeDirs(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File parent = new File(filePath).getParentFile();
        // A bare file name has no parent and needs no directory, so it counts as success.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles is null for a plain file, which ends the recursion. Children go first because
        // File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child's failure is not reported on its own; the final delete of the then
                // non-empty directory returns false.
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean renameFile(String srcPath, String destPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
            return false;
        }
        // renameTo does not create the target's folders, so they are made first. The result still
        // depends on renameTo, which can fail, e.g. across file systems.
        makeDirs(destPath);
        return new File(srcPath).renameTo(new File(destPath));
    }

    public static boolean copyFile(String srcPath, String destPath) {
        if (!isFileExist(srcPath) || TextUtils.isEmpty(destPath)) {
            return false;
        }
        makeDirs(destPath);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(destPath);
            byte[] buffer = new byte[8192];
            int count;
            // The loop ends when read returns -1 at end of file.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * The image type named by the file's first bytes: "jpg", "png", "gif", "bmp" or "webp"; null
     * when the file cannot be read or the header is none of these.
     */
    public static String getFileTypeByHeader(String path) {
        byte[] h = new byte[12];
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // A file shorter than 12 bytes gives null, since the webp test reads bytes 8 and 9.
            if (in.read(h) < h.length) {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
        // Masking with 0xFF compares the unsigned value; Java bytes above 0x7F are negative.
        if ((h[0] & 0xFF) == 0xFF && (h[1] & 0xFF) == 0xD8) {
            return "jpg";
        } else if ((h[0] & 0xFF) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') {
            return "png";
        } else if (h[0] == 'G' && h[1] == 'I' && h[2] == 'F') {
            return "gif";
        } else if (h[0] == 'B' && h[1] == 'M') {
            return "bmp";
        } else if (h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F' && h[8] == 'W' && h[9] == 'E') {
            return "webp";
        }
        return null;
    }

    /**
     * Close failures are ignored so they cannot replace the result already chosen.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }
}
