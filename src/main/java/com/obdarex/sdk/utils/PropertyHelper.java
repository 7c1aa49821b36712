/*
 * Stores string key/value pairs for one user id in a properties file at
 * <filesDir>/<uniqueId>/property/prop.properties. getInstance hands out one shared helper and
 * replaces it when a different id is asked for. The file is read into mProp on the first get, set
 * or remove. After that mProp is the working copy, and each set or remove rewrites the whole file
 * from it. While ISJIAMI is true, values pass through DesUtils.encrypt on write and
 * DesUtils.decrypt on read, and keys are stored as given.
 */
package com.obdarex.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 属性配置文件读取
 */
public class PropertyHelper {
    private static final String TAG = PropertyHelper.class.getSimpleName();
    private String mPropertyFileName;
    private Properties mProp;
    private long mUniqueId; // 对于包含uid信息的需要做
    private static PropertyHelper sInstance;
    private static boolean ISJIAMI = true;

    private static final String DES_KEY = "changeme";

    /**
     * Only derives and prepares the path; contents are not read until initProperty. Example:
     * uniqueId 42 gives <filesDir>/42/property/prop.properties. A failed createNewFile is only
     * logged.
     */
    private PropertyHelper(final Context context, long uniqueId) {
        this.mUniqueId = uniqueId;
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append("/").append(mUniqueId).append("/");
        sb.append("property/prop.properties");
        mPropertyFileName = sb.toString();

        FileUtil.makeDirs(mPropertyFileName);
        File f = new File(mPropertyFileName);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps one instance, tied to the last requested id: calling with 5 and then 7 builds a new
     * helper for 7. A later call with 5 builds yet another helper, which re-reads the file for 5.
     * The context is used only when a helper is built, and callers holding an older instance keep
     * using its file.
     */
    public static PropertyHelper getInstance(final Context context, long uniqueId) {
        synchronized (PropertyHelper.class) {
            if (sInstance != null) {// 用户切换
                if (sInstance.mUniqueId != uniqueId) {// 防止切换时旧对象未被释放，所以置空
                    sInstance = null;
                }
            }
            if (sInstance == null) {
                sInstance = new PropertyHelper(context, uniqueId);
            }
        }
        return sInstance;
    }

    /**
     * Loads at most once per instance, so later changes to the file from elsewhere are not seen.
     * Open or read failures are only logged, leaving mProp with whatever was read, possibly
     * nothing.
     */
    private void initProperty() {
        if (mProp == null) {
            mProp = new Properties();
            InputStream in = null;
            try {
                in = new FileInputStream(mPropertyFileName);
                mProp.load(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setKeyValue(String key, String value) {
        synchronized (TAG) {
            initProperty();

            OutputStream out = null;
            try {
                // If encrypt throws, the value is stored unencoded rather than dropped.
                if (ISJIAMI) {
                    try {
                        DesUtils desUtil = new DesUtils(DES_KEY);
                        value = desUtil.encrypt(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mProp.setProperty(key, value);
                // FileOutputStream truncates the file and store writes every entry of mProp. If
                // the write fails, the new value stays in memory but may be missing on disk.
                out = new FileOutputStream(mPropertyFileName);
                mProp.store(out, "");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void removeKey(String key) {
        synchronized (TAG) {
            initProperty();

            OutputStream out = null;
            try {
                // The key leaves memory first, so if the rewrite fails the file may still hold it.
                mProp.remove(key);
                out = new FileOutputStream(mPropertyFileName);
                mProp.store(out, "");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public String getKeyValue(String key, String defaultVal) {
        synchronized (TAG) {
            initProperty();

            // The default is substituted only inside the ISJIAMI branch, for a null or empty
            // stored value. With ISJIAMI false the raw property, possibly null, is returned.
            String result = mProp.getProperty(key);
            if (ISJIAMI) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        DesUtils desUtil = new DesUtils(DES_KEY);
                        // If decrypt throws, the stored encoded text is returned as is.
                        result = desUtil.decrypt(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    result = defaultVal;
                }
            }
            return result;
        }
    }

}
